package toast;

import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/** The chat's one recording toast and the screen it was made for, so a press can reuse it. */
public final class ToastHolder {
    /**
     * A weak reference, so holding the screen here does not keep it alive.
     */
    public static WeakReference<Context> contextRef;
    public static Toast toast;

    private ToastHolder() {
    }
}
