package dialog;

/** The message dialog's confirm button. */
public final class MessageDialog {
    private MessageDialog() {
    }

    public interface OnConfirmListener {
        void confirm();
    }
}
