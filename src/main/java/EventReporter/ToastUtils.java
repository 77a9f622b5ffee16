/*
 * show reads the current activity from AppManager and makes a short toast on its application
 * context, doing nothing when the activity or the text is null. Every int overload goes through
 * postEvent(int), and every event is posted on EventBus's default instance, so all subscribers
 * share one bus. register and unregisterEventBus check the registration state first, so repeated
 * or unmatched calls do nothing.
 */
package EventReporter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.lordalia.chatproject.base.AppManager;
import com.lordalia.chatproject.entity.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Toasts, and the app's event-bus calls: registering, unregistering and posting MessageEvents.
 * A bare int posted here travels as a MessageEvent with that code and no data.
 */
public final class ToastUtils {
    /**
     * Used only by report, which logs the throwable at error level.
     */
    private static final String TAG = "ToastUtils";
    /** The image engine that the crop screens are given (uCrop's engine hook). */
    public static app.crop.CropCallback cropCallback;

    private ToastUtils() {
    }

    /**
     * Shows the text over the current activity; with no live activity there is nowhere to show it.
     */
    public static void show(String msg) {
        Context context = AppManager.getInstance().currentActivity();
        if (context != null && msg != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(String msg) {
        show(msg);
    }

    public static void showShort(String msg) {
        show(msg);
    }

    public static void show(int code) {
        postEvent(code);
    }

    public static void showToastHi(int code) {
        postEvent(code);
    }

    public static void postCode(int code) {
        postEvent(code);
    }

    public static void postEventCode(int code) {
        postEvent(code);
    }

    public static void reportCode(int code) {
        postEvent(code);
    }

    public static void postEvent(int code) {
        MessageEvent<Object> event = new MessageEvent<>();
        event.setCode(code);
        postEvent(event);
    }

    public static void postEvent(MessageEvent<?> event) {
        EventBus.getDefault().post(event);
    }

    public static void post(MessageEvent<?> event) {
        postEvent(event);
    }

    public static void register(Object subscriber) {
        // EventBus throws if an object registers twice; this check makes a second call do nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void release(Object subscriber) {
        unregisterEventBus(subscriber);
    }

    public static void report(Throwable t) {
        Log.e(TAG, "reported", t);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static void hideKeyboard(Activity activity) {
        // Without an activity or a focused view there is no window token, so nothing is hidden.
        View focus = activity == null ? null : activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
