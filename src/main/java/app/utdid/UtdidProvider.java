/*
 * Reads or creates an id kept in the "utdid" preferences file.
 */
package app.utdid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This install's device id: made once, then kept in the app's preferences. */
public final class UtdidProvider {
    private UtdidProvider() {
    }

    /**
     * Synchronized so that two first calls cannot each make and store a different id.
     */
    public static synchronized String getUtdid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("utdid", Context.MODE_PRIVATE);
        String id = prefs.getString("utdid", null);
        if (id == null) {
            // With its dashes removed, the UUID is 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("utdid", id).apply();
        }
        return id;
    }
}
