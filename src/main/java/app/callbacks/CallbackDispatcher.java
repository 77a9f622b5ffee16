/*
 * Adapts player events, list refresh, navigation, dialog, observer and user-helper callbacks to
 * one stored target, with each method casting target to the type it needs. Kind is read only in
 * invoke and onRefresh; the other methods cast target without looking at kind. An instance
 * therefore works only for the callbacks whose target type matches the object it was built with,
 * and any other call throws ClassCastException.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.lifecycle.Observer;

import app.callback.ListCallback;
import app.helper.ResultCallback;
import app.helper.UserHelper;

import com.lordalia.chatproject.TfFragment.FengList.FengJinListFragment;
import com.lordalia.chatproject.TfFragment.Mingxi.MingXiFragment;
import com.lordalia.chatproject.TfFragment.Settings.DaShanYuFragment;
import com.lordalia.chatproject.TfFragment.Team.TeamBaseListFragment;
import com.lordalia.chatproject.TfFragment.Wallet.MyShouYiFragment;
import com.lordalia.chatproject.activity.LoginSmsActivity;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.fragment.IMConversationListFragment;
import com.lordalia.chatproject.trtc.extensions.recents.RecentCallsFragment;
import com.lordalia.chatproject.view.NavigationBar;
import com.lordalia.chatproject.view.OnItemClickListener;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomListDialog;
import com.lordalia.chatproject.view.bottomdialog.MessageBottomDialog;

import java.util.List;

import me.jingbin.library.ByRecyclerView;


public final class CallbackDispatcher implements ListenerGroup.Event, ByRecyclerView.OnRefreshListener, NavigationBar.OnClickBackListener,
        UserHelper.ConfirmListener, UserHelper.UserInfoListener,
        MessageBottomDialog.OnItemSwitchListener,
        Observer, CustomBottomListDialog.OnItemClickListener,
        UserHelper.BooleanCallback, ResultCallback,
        ListCallback {

    /**
     * In invoke, 0 means a player-state event and any other value a metadata event; in onRefresh,
     * 2 means FengJinListFragment and any other value TeamBaseListFragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) t;
                ((PlayerContract.Listener) listener).onPlayerStateChanged(snapshot.playWhenReady, snapshot.playbackState);
                break;
            default:
                PlayerEngine.InternalListener engineListener = (PlayerEngine.InternalListener) t;
                ((PlayerContract.Listener) listener).onMediaMetadataChanged(engineListener.this$0.mediaMetadata);
                break;
        }
    }

    @Override
    public final void onResult(boolean z) {
        UserHelper.ConfirmListener confirmListener = (UserHelper.ConfirmListener) this.target;
        // A false result does nothing; only true calls confirm on the target listener.
        if (z) confirmListener.confirm();
    }

    @Override
    public final void onListLoaded(int i, List optionItems) {
        // The index and list swap places here: showOptionsPicker takes the list before the index.
        LoginSmsActivity.showOptionsPicker((LoginSmsActivity) this.target, optionItems, i);
    }

    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void callBack(Object ignored) {
        Activity a = (Activity) target;
        // Marks the user as logged in globally before starting MainActivity, then finishes the
        // current activity so back navigation does not return to it.
        Constants.isLogin = true;
        a.startActivity(new Intent(a, MainActivity.class));
        a.finish();
    }
    @Override
    public final void onRefresh() {
        switch (kind) {
            case 2: {
                FengJinListFragment f = (FengJinListFragment) target;
                FengJinListFragment.onRefresh(f);
                break;
            }
            default: {
                TeamBaseListFragment t = (TeamBaseListFragment) target;
                TeamBaseListFragment.loadFirstPage(t);
                break;
            }
        }
    }
    @Override
    public final void confirm() {
        DaShanYuFragment.onTextDeleteConfirmed((DaShanYuFragment) target);
    }
    @Override
    public final void onChanged(Object notBoolean) {
        // The observed value is cast to List, so this observer must only be attached to data that
        // carries a List.
        RecentCallsFragment.updateRecentCalls((RecentCallsFragment) target, (List) notBoolean);
    }
    /**
     * Passes the chosen string unchanged to the target, which must itself be an
     * OnItemClickListener.
     */
    @Override
    public final void click(String item) {
        ((OnItemClickListener) target).onClick(item);
    }
    @Override
    public final void onClick(Dialog dialog, CompoundButton buttonView) {
        IMConversationListFragment.setConversationTopClick((IMConversationListFragment) target, dialog, buttonView);
    }
    @Override public final void onClickBack() {
        MingXiFragment.handleBackClick((MingXiFragment) target);
    }
    @Override public final void onUserInfo(UserInfoUserInfoBean d) {
        MyShouYiFragment.showWalletInfo((MyShouYiFragment) target, d);
    }
}
