package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Writes every key/value pair of the map as strings into the named
 * preference file and commits.
 */
public final class PrefsWriter {

   public static void writeAll(Context context, String name, HashMap values) {
      SharedPreferences.Editor editor = context.getSharedPreferences(name, 0).edit();
      if (editor != null) {
         Set keys = values.keySet();
         Iterator iterator = keys.iterator();

         while(iterator.hasNext()) {
            Object key = iterator.next();
            // Keys and values are cast to String; any other type throws before commit, so nothing
            // is saved.
            editor.putString((String)key, (String)values.get(key));
         }

         // commit() writes synchronously, and its result is ignored.
         editor.commit();
      }
   }
}
