/*
 * Asks the security SDK for a device token and waits briefly for its asynchronous reply. call
 * passes tid and utdid to initToken, whose ApdidResultListener writes into a shared one-element
 * array and opens a condition variable that call blocks on.
 */
package app.device;

import android.content.Context;
import android.os.ConditionVariable;
import android.text.TextUtils;

import com.alipay.apmobilesecuritysdk.face.APSecuritySdk;

import java.util.HashMap;
import java.util.concurrent.Callable;

import EventReporter.ToastUtils;

import app.log.TrackerLogger;
import app.tracker.Tracker;

public final class ApdidCallable implements Callable {
    public final Context  context;
    public final Tracker tracker;
    public final String tid;
    public final String utdid;

    public ApdidCallable(Context context, Tracker tracker, String tid, String utdid) {
        this.tid = tid;
        this.utdid = utdid;
        this.context = context;
        this.tracker = tracker;
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public Object call() throws Exception {
        Tracker tracker = this.tracker;
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("tid", tid);
        paramsMap.put("utdid", utdid);
        // Starts empty so that a timeout or an exception yields an empty string, unless the
        // listener thread overwrites it.
        String[] result = new String[]{""};
        try {
            APSecuritySdk instance = APSecuritySdk.getInstance(context);
            ConditionVariable condition = new ConditionVariable();
            instance.initToken(0, paramsMap, new ApdidResultListener(result, condition));
            // Gives up after three seconds; a later callback still writes the array, but the value
            // has already been returned.
            condition.block(3000);
        } catch (Throwable t) {
            ToastUtils.report(t);
            final String errName = t.getClass().getName();
            TrackerLogger.logEvent(tracker, "third", "GetApdidEx", errName);
        }

        if (TextUtils.isEmpty(result[0])) {
            TrackerLogger.logEvent(tracker, "third", "GetApdidNull", "missing token");
        }

        return result[0];
    }
}
