/*
 * Stores string values in one preference file, encrypted with ChatCallbacks under a fixed key.
 * Both methods lock on the class, so a read never runs alongside a write. Writes go through
 * PrefsWriter as a single-entry map that is committed.
 */
package storage.prefs;

import chat.ChatCallbacks;

import android.content.Context;

import java.util.HashMap;

import message.MessageConverter;

/**
 * Reads and writes encrypted values in the "vkeyid_settings" preference file.
 * Any failure is swallowed; reads then return null.
 */
public final class SecurePrefs {

   public static String readEncrypted(Context context, String key) {
      String value;
      synchronized(SecurePrefs.class) {
         value = null;
         if (context != null && !MessageConverter.isEmpty("vkeyid_settings")) {
            // An empty key or an empty stored value returns null at once; the early return
            // releases the lock.
            if (MessageConverter.isEmpty(key)) {
               return null;
            }

            try {
               String stored = context.getSharedPreferences("vkeyid_settings", 0).getString(key, "");
               if (MessageConverter.isEmpty(stored)) {
                  return null;
               }

               // Decryption failures are swallowed, leaving value null.
               value = ChatCallbacks.decrypt(ChatCallbacks.getKey(), stored);
            } catch (Throwable ignored) {
               ;
            }
         }
      }

      return value;
   }

   public static void writeEncrypted(Context context, String key, String value) {
      synchronized(SecurePrefs.class) {
         if (!MessageConverter.isEmpty("vkeyid_settings") && !MessageConverter.isEmpty(key) && context != null) {

            try {
               // Encryption and write failures are swallowed, so the caller never learns that the
               // value was not saved.
               String encrypted = ChatCallbacks.encrypt(ChatCallbacks.getKey(), value);
               HashMap values = new HashMap();
               values.put(key, encrypted);
               PrefsWriter.writeAll(context, "vkeyid_settings", values);
            } catch (Throwable ignored) {
               ;
            }
         }
      }
   }
}
