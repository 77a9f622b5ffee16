/*
 * Holds one target object and an integer opcode so that one of twelve actions can be posted as a
 * Runnable and performed later. run() casts the target to the type its branch expects and makes a
 * single call on it. Opcodes 0 to 10 each pick a case, and every other value goes to the default
 * branch. Both fields are final and are set only by the constructor, so the caller must pair each
 * opcode with a target of the matching type. A non-null target of another type makes run() throw
 * ClassCastException.
 */
package app.callbacks;

import widget.DragHelper;

import com.faceunity.activity.OooOO0_2$OooO0o;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.OooOo;
import com.hjq.http.callback.DownloadCallback;
import com.hjq.http.callback.NormalCallback;
import com.navigation.androidx.StackFragment;
import com.navigation.androidx.TabBarFragment;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.video.camera.CameraVideoChannel;

import app.animation.dispatch.FloatValueReceiver;

import mediasource.PlaybackPeriod;
import mediasource.ProgressivePeriod;

// Runs one of several deferred actions on a single target, selected by opcode.
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(); a value outside 0 to 10, such as 11 or -1, reaches the default
     * branch.
     */
    public final int opcode;
    /**
     * The receiver of the action; its runtime type must match the cast in the branch that the
     * opcode selects.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (opcode) {
            case 0: {
                DeferredTask resumeRunnable = (DeferredTask) target;
                resumeRunnable.perform();
                return;
            }

            case 1: {
                ProgressivePeriod uploadThumbnailTask = (ProgressivePeriod) target;
                // The callback is told to continue loading only while the period is not released;
                // a released period is skipped without any call.
                if (!uploadThumbnailTask.released) {
                    PlaybackPeriod.Callback prepareListener = uploadThumbnailTask.callback;
                    // getClass() throws NullPointerException here if the callback is null, before
                    // any listener method runs.
                    prepareListener.getClass();
                    prepareListener.onContinueLoadingRequested(uploadThumbnailTask);
                }
                return;
            }

            case 2: {
                FloatValueReceiver receiver = (FloatValueReceiver) target;
                receiver.setState(2);
                return;
            }

            case 3: {
                OooOO0_2$OooO0o listener = (OooOO0_2$OooO0o) target;
                listener.this$0.showMsg("视频太短啦！");
                return;
            }

            // The flag OooO0O0 is cleared before either call below is made.
            case 4: {
                SideSheetBehavior.OooO0OO_2 savedState = (SideSheetBehavior.OooO0OO_2) target;
                savedState.OooO0O0 = false;
                SideSheetBehavior sideSheetBehavior = savedState.this$0;
                DragHelper viewDragHelper = sideSheetBehavior.OooO;
                // While the drag helper is still settling, the stored value is passed back to
                // OooO00o on this object. With no drag helper, or once settling is over, OooOOoo
                // on the behavior receives it instead, but only when the behavior's OooO0oo field
                // is 2; otherwise nothing more happens.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    savedState.OooO00o(savedState.OooO00o);
                } else if (sideSheetBehavior.OooO0oo == 2) {
                    sideSheetBehavior.OooOOoo(savedState.OooO00o);
                }
                return;
            }

            case 5: {
                MaterialTimePicker timePicker = (MaterialTimePicker) target;
                ((OooOo) timePicker.OooOO0O).OooO0O0();
                return;
            }

            case 6: {
                DownloadCallback callback = (DownloadCallback) target;
                DownloadCallback.OooO0o(callback);
                return;
            }

            case 7: {
                NormalCallback callback = (NormalCallback) target;
                NormalCallback.OooO0o0(callback);
                return;
            }

            case 8: {
                StackFragment fragment = (StackFragment) target;
                fragment.popToRootFragment();
                return;
            }

            case 9: {
                TabBarFragment fragment = (TabBarFragment) target;
                if (fragment.isAdded()) {
                    // The visibility is 8 (View.GONE) when the tab bar is hidden and 0 (View.VISIBLE)
                    // otherwise, and it changes only while the fragment is added.
                    fragment.tabBar.setVisibility(fragment.tabBarHidden ? 8 : 0);
                }
                return;
            }

            case 10: {
                VideoChannel videoChannel = (VideoChannel) target;
                VideoChannel.OooO0Oo(videoChannel);
                return;
            }

            // Every opcode outside 0 to 10 lands here, so the target must then be a
            // CameraVideoChannel.
            default: {
                CameraVideoChannel videoChannel = (CameraVideoChannel) target;
                CameraVideoChannel.OooO(videoChannel);
                return;
            }
        }
    }

    public ActionRunnable(int opcode, Object target) {
        this.opcode = opcode;
        this.target = target;
    }
}
