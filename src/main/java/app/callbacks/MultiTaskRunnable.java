/*
 * Packs an opcode and two arguments into a Runnable so that one of nine actions can run later, for
 * example on a handler thread. Some branches forward playback events: keys loaded through a
 * registry's listener, a session event, or a decoder release. Others pass a result string to a
 * fragment or an activity, log a request's stack trace, report a failure to a callback, or
 * schedule a runnable on a StackFragment. Each branch casts arg1, and usually arg2, to its own
 * types, so the creator must match the arguments to the opcode.
 */
package app.callbacks;

import binding.NavFormBinding;

import util.DeviceInfo;

import android.util.Pair;

import com.lordalia.chatproject.TfFragment.VipFragment;
import com.lordalia.chatproject.activity.ChongZhiActivity;
import com.hjq.http.EasyLog;
import com.hjq.http.callback.NormalCallback;
import com.hjq.http.request.HttpRequest;
import com.navigation.androidx.StackFragment;

import events.SessionEventListener;

import mediasource.PlaybackSource;

import session.PlaybackSession;

import renderer.RendererEventListener;

// Runs one of several deferred actions, selected by opcode.
public final class MultiTaskRunnable implements Runnable {
    public final int opcode;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final void run() {
        // Opcodes 0 to 7 each pick a case, and every other value falls to the default branch, so
        // arg1 must then be a StackFragment.
        switch (opcode) {
            case 0: {
                MediaSourceRegistry.EventForwarder holder = (MediaSourceRegistry.EventForwarder) arg1;
                Pair pair = (Pair) arg2;
                // The window index and period key are unpacked from the Pair, which must hold an
                // Integer and a PeriodKey.
                holder.outer.eventListener.notifyKeysLoaded((Integer) pair.first, (PlaybackSource.PeriodKey) pair.second);
                return;
            }

            case 1: {
                SessionEventListener.Dispatcher holder = (SessionEventListener.Dispatcher) arg1;
                ((SessionEventListener) arg2).onSessionEvent(holder.windowIndex, holder.periodKey);
                return;
            }

            case 2: {
                // This path always ends in a NullPointerException.
                NavFormBinding.checkNotNull(arg1);
                int playerId = PlaybackSession.playerId;
                throw null;
            }

            case 3: {
                RendererEventListener.Dispatcher holder = (RendererEventListener.Dispatcher) arg1;
                String str = (String) arg2;
                // A null dispatcher throws NullPointerException here, before onDecoderReleased
                // runs.
                holder.getClass();
                int mediaPeriodId = DeviceInfo.sdkInt;
                holder.listener.onDecoderReleased(str);
                return;
            }

            case 4: {
                VipFragment fragment = (VipFragment) arg1;
                String result = (String) arg2;
                // The result string in arg2 goes to the fragment's static startAliPay together
                // with the fragment itself.
                VipFragment.startAliPay(fragment, result);
                return;
            }

            case 5: {
                ChongZhiActivity activity = (ChongZhiActivity) arg1;
                ChongZhiActivity.handleResult(activity, (String) arg2);
                return;
            }

            case 6: {
                HttpRequest request = (HttpRequest) arg1;
                // arg2 must be a StackTraceElement array; it is logged in the context of the
                // request in arg1.
                EasyLog.printStackTrace(request, (StackTraceElement[]) arg2);
                return;
            }

            case 7: {
                NormalCallback callback = (NormalCallback) arg1;
                // arg2 must be an Exception, which the callback's static dispatchFailure receives
                // together with the callback.
                NormalCallback.dispatchFailure(callback, (Exception) arg2);
                return;
            }

            default: {
                StackFragment stackFragment = (StackFragment) arg1;
                Runnable runnable = (Runnable) arg2;
                // The StackFragment receives arg2 through scheduleTaskAtStarted rather than
                // running it here.
                stackFragment.scheduleTaskAtStarted(runnable);
                return;
            }
        }
    }

    /**
     * The opcode is the middle parameter, so it is passed between the two arguments, not first or
     * last.
     */
    public MultiTaskRunnable(Object arg1, int opcode, Object arg2) {
        this.opcode = opcode;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
}
