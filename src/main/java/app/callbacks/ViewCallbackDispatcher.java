/*
 * Adapts one target object to a player or session event, a corner-size transform, and list,
 * navigation, dialog and boolean callbacks, casting target in each method. Only invoke reads kind:
 * 0 reports track selection parameters, and anything else resets a session listener. An instance
 * works only for the callbacks that match its target's type.
 */
package app.callbacks;

import player.PlayerContract;
import player.TrackSelectionSettings;

import util.ListenerGroup;

import android.app.Dialog;
import android.graphics.RectF;
import android.view.View;

import app.helper.ResultCallback;
import app.helper.UserHelper;

import com.lordalia.chatproject.TfFragment.GuestFragment.GuestListFragment;
import com.lordalia.chatproject.activity.ChongZhiActivity;
import com.lordalia.chatproject.base.BaseFragment;
import com.lordalia.chatproject.fragment.MessageBaseListFragment;
import com.lordalia.chatproject.view.NavigationBar;
import com.lordalia.chatproject.view.bottomdialog.MessageBottomDialog;

import me.jingbin.library.ByRecyclerView;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import session.SessionEventListener;

public final class ViewCallbackDispatcher implements ListenerGroup.Event, ShapeAppearanceModel.CornerSizeUnaryOperator,
        ByRecyclerView.OnLoadMoreListener, NavigationBar.OnClickListener,
        NavigationBar.OnClickBackListener, MessageBottomDialog.OnDelChatListener,
        UserHelper.BooleanCallback {

    public final int kind;
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        switch (kind) {
            case 0:
                TrackSelectionSettings parameters = (TrackSelectionSettings) target;
                ((PlayerContract.Listener) listener).onTrackSelectionParametersChanged(parameters);
                break;
            default:
                ((SessionEventListener) listener).onSessionReset();
                break;
        }
    }
    @Override public final CornerSize apply(CornerSize shape) {
        // Target must be the bounds RectF, and a corner that is already relative is returned
        // unchanged; for example, an absolute 20 px corner on 200 by 100 bounds becomes a relative
        // size of 20 / 100 = 0.2.
        RectF bounds = (RectF) target;
        // Converts an absolute corner into one relative to the shorter side of the bounds.
        return shape instanceof RelativeCornerSize ? (RelativeCornerSize) shape
                : new RelativeCornerSize(shape.getCornerSize(bounds) / Math.min(bounds.width(), bounds.height()));
    }
    @Override public final void onResult(boolean z) {
        ResultCallback c = (ResultCallback) target;
        // A null target or a false result does nothing; otherwise the target's callBack receives
        // the string OK.
        if (z && c != null) c.callBack("OK");
    }

    public ViewCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onLoadMore() {
        GuestListFragment.loadMoreListData((GuestListFragment) target);
    }
    @Override public final void onClick() {
        ChongZhiActivity.onNavigationBarClick((ChongZhiActivity) target);
    }
    /**
     * Target must be a BaseFragment, and back only dismisses it.
     */
    @Override public final void onClickBack() {
        ((BaseFragment) target).dismissFragment();
    }
    @Override public final void onClick(Dialog dialog, View v) {
        MessageBaseListFragment.forwardDelChatConfirm((MessageBaseListFragment) target, dialog, v);
    }
}
