/*
 * Wraps one named SharedPreferences file with a lazily created editor: removeKey queues removals
 * in that editor, flushAndReload commits them and fetches the file again, and getString reads
 * values. A null context leaves preferences null, so reads return "" and removals and commits do
 * nothing. The editor is kept after commit, so later removals reuse it.
 */
package app.prefs.store;

import android.content.Context;
import android.content.SharedPreferences;

import util.StringUtil;

public final class PrefsStore {
    public Context context = null;
    public SharedPreferences.Editor editor = null;
    public String prefsName = "";
    public SharedPreferences preferences = null;
    public boolean timeStamped = true;

    public PrefsStore(Context context, String str) {
        this.timeStamped = true;
        this.prefsName = str;
        this.context = context;
        if (context != null) {
            // Mode 0 is Context.MODE_PRIVATE.
            this.preferences = context.getSharedPreferences(str, 0);
        }
    }

    public final void flushAndReload() {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            // The timestamp is added only when timeStamped is false, so after setting it false a
            // flush stores the current time in milliseconds under "t" with the same commit.
            if (!this.timeStamped && this.preferences != null) {
                editor.putLong("t", currentTimeMillis);
            }
            this.editor.commit();
        }
        if (this.preferences != null && this.context != null) {
            // Fetches the preferences again by name, skipped when no file was opened.
            this.preferences = this.context.getSharedPreferences(this.prefsName, 0);
        }
    }

    public final String getString(String str) {
        String string;
        // Missing keys, stored empty values and an absent preferences file all come back as "".
        return (this.preferences == null || StringUtil.isEmpty(string = this.preferences.getString(str, ""))) ? "" : string;
    }

    public final void removeKey(String str) {
        // "t" holds the timestamp and is never removed
        if (!StringUtil.isEmpty(str) && !str.equals("t")) {
            // The editor is created on the first removal and reused by later removals and by
            // flushAndReload.
            if (this.editor == null && this.preferences != null) {
                this.editor = this.preferences.edit();
            }
            SharedPreferences.Editor editor = this.editor;
            if (editor != null) {
                editor.remove(str);
            }
        }
    }
}
