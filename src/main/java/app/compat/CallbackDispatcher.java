/*
 * Lets one object stand in for many list, dialog, observer, player and picker callback interfaces,
 * passing each callback to a static handler along with the target it was built with. Methods that
 * serve several receivers switch on kind to choose the handler and cast target to that handler's
 * type, so a mismatched kind and target fails with ClassCastException only when the callback
 * fires. Methods with one receiver ignore kind.
 */
package app.compat;

import app.chat.ui.LabelAdapter;

import events.PlayerEventListener;

import app.helper.DialogHelper;
import app.helper.ResultCallback;
import app.helper.UserHelper;

import util.ListenerGroup;

import playback.PlaybackPlayer;


import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lordalia.chatproject.TfFragment.Mingxi.MingXiBaseListFragment;
import com.lordalia.chatproject.TfFragment.MyFriend.FriendBaseListFragment;
import com.lordalia.chatproject.TfFragment.MyFriend.GuanzhuBaseListFragment;
import com.lordalia.chatproject.TfFragment.SelfBind.SelfBindListFragment;
import com.lordalia.chatproject.TfFragment.Settings.DaShanYuFragment;
import com.lordalia.chatproject.TfFragment.Settings.YinSiSettingsFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.fragment.CommunityBaseListFragment;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsFragment;
import com.lordalia.chatproject.view.DoubleSlideSeekBar;
import com.lordalia.chatproject.view.TopDialogFragment;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomListDialog;

import java.util.List;

import me.jingbin.library.ByRecyclerView;

public final class CallbackDispatcher implements ListenerGroup.Event, ResultCallback, ByRecyclerView.OnLoadMoreListener,
        UserHelper.ConfirmListener, ByRecyclerView.OnItemChildClickListener, Observer,
        CustomBottomListDialog.OnItemClickListener, DoubleSlideSeekBar.onRangeListener, LabelAdapter.LabelCallback {
    /**
     * Any value no case matches falls to the default branch; for example, kind 3 in onLoadMore
     * reaches SelfBindListFragment.
     */
    public final int kind;
    /**
     * For invoke with kind 2 this holds the cue list, not a fragment.
     */
    public final Object target;

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void confirm() {
        // Only kind 8 goes to DaShanYuFragment; every other kind, including 0, is cast to
        // YinSiSettingsFragment.
        switch (kind) {
            case 8 -> DaShanYuFragment.onConfirmClicked((DaShanYuFragment) target);
            default -> YinSiSettingsFragment.onConfirmClicked((YinSiSettingsFragment) target);
        }
    }

    @Override
    public void callBack(Object result) {
        // The result argument is ignored, and target must be an Activity.
        Activity activity = (Activity) this.target;
        // Set before the launch, so it already reads true when MainActivity is created.
        Constants.isLogin = true;
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes this activity from the back stack, so Back from MainActivity does not
        // return to it.
        activity.finish();
    }

    @Override
    public void invoke(Object listener) {
        // With kind 2, every listener passed in gets the same cue list held in target; other kinds
        // call onEvent and leave target unused.
        switch (kind) {
            case 2:
                List cues = (List) target;
                ((PlaybackPlayer.Listener) listener).onCues(cues);
                return;
            default:
                ((PlayerEventListener) listener).onEvent();
                return;
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        CommunityBaseListFragment.onItemChildClick((CommunityBaseListFragment) this.target, view, position);
    }

    @Override
    public void onLoadMore() {
        // Kind 6 calls loadMoreList, while kinds 4, 5 and the default call handleListLoad.
        switch (kind) {
            case 4:
                MingXiBaseListFragment.handleListLoad((MingXiBaseListFragment) target);
                return;
            case 5:
                FriendBaseListFragment.handleListLoad((FriendBaseListFragment) target);
                return;
            case 6:
                GuanzhuBaseListFragment.loadMoreList((GuanzhuBaseListFragment) target);
                return;
            default:
                SelfBindListFragment.handleListLoad((SelfBindListFragment) target);
                return;
        }
    }

    @Override
    public void click(String option) {
        // A null target is allowed: the null checks turn both matches into no-ops, and an option
        // equal to neither constant does nothing.
        DialogHelper.PickerCallback callback = (DialogHelper.PickerCallback) target;
        // The first option picks from the album, the second one opens the camera
        if ("\u76f8\u518c".equals(option)) {
            if (callback != null) {
                callback.onFile();
            }
        } else if ("\u62cd\u6444".equals(option) && callback != null) {
            callback.onCamera();
        }
    }

    @Override
    public void onRange(float start, float end) {
        TopDialogFragment.onRangeChanged((TopDialogFragment) target, start, end);
    }

    @Override
    public void onChanged(Object o) {
        // The observed value must be a List or the cast fails.
        RecentCallsFragment.onRecentCallsChanged((RecentCallsFragment) target, (List) o);
    }
}
