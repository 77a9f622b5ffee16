package app.callbacks;

import app.helper.UserHelper;

/** Kind 9 hands a tip dialog's answer on to the caller's callback, when there is one. */
public final class DialogCallbackDispatcher implements UserHelper.BooleanCallback {
    public final int kind;
    public final Object target;

    public DialogCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(boolean confirmed) {
        // kind is not read here. With a null target the answer is dropped.
        if (target != null) ((UserHelper.BooleanCallback) target).onResult(confirmed);
    }
}
