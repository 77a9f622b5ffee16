package dialog;

/** A yes or no answer. */
public interface ChoiceListener {
    void onResult(boolean confirmed);
}
