package dialog;

/** A dialog's confirmation. */
public interface DialogListener {
    void confirm();
}
