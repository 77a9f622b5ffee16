/*
 * Stores and reads settings in one preferences file, picking the typed putter or getter from the
 * runtime class of the value or the default; every write goes through EditorCompat.
 */
package app.helper;

import android.content.SharedPreferences;

import com.lordalia.chatproject.base.ChatApp;

import java.lang.reflect.Method;

/**
 * The app's settings file "share_data". A value is read back with the type of the default that
 * the caller passes.
 */
public final class PreferenceUtils {
    public static final String FILE_NAME = "share_data";

    private PreferenceUtils() {
    }

    private static SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return ChatApp.getApp().getSharedPreferences(FILE_NAME, 0);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Strings, Doubles and any other objects are stored as text, so a Double comes back
            // only as a String, through a Double or String default.
            editor.putString(key, value == null ? null : value.toString());
        }
        EditorCompat.apply(editor);
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    /**
     * The stored value of the key, or the default when there is none.
     */
    public static Object get(Object defaultValue, String key) {
        SharedPreferences sp = preferences();
        // As with SharedPreferences in general, reading a key with a default of another type than
        // the stored one throws ClassCastException; for example, get(0, key) on a stored String
        // throws.
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    /**
     * Saves with apply where the editor has it, else with commit.
     */
    public static final class EditorCompat {
        /**
         * Looked up once when the class loads; it is null when the editor has no apply method.
         */
        public static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    // An exception thrown inside apply arrives wrapped in
                    // InvocationTargetException, a ReflectiveOperationException, so it also falls
                    // through to commit.
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (ReflectiveOperationException | IllegalArgumentException e) {
                // falls back to commit below
            }
            // commit writes on the calling thread.
            editor.commit();
        }
    }
}
