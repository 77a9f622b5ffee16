/*
 * Holds one SharedPreferences.Editor, fixed at construction in a final field.
 */
package app.core;

import android.content.SharedPreferences;

public final class PrefsEditorHolder {
  public final SharedPreferences.Editor editor;

  public PrefsEditorHolder(SharedPreferences.Editor editor) {
    this.editor = editor;
  }
}
