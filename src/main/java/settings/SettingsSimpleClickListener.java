package settings;

/** A settings dialog's confirmation. */
public interface SettingsSimpleClickListener {
    void confirm();
}
