/*
 * Implements player event delivery, codec scoring, tab titles and several UI callbacks over one
 * target object, casting it in each method. Kind picks the branch in invoke (0 player error, 1
 * cues, anything else session restored) and in onItemChildClick (6 versus everything else); the
 * other methods ignore it. An instance is valid only for the callbacks whose expected target type
 * matches the object it holds.
 */
package app.callbacks;


import player.PlayerContract;
import player.StreamFormat;

import text.CueBatch;

import util.ListenerGroup;

import android.view.View;

import app.helper.UserHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lordalia.chatproject.TfFragment.Mingxi.ShouZhiMingXiFragment;
import com.lordalia.chatproject.TfFragment.Settings.HeiMingDanListFragment;
import com.lordalia.chatproject.activity.ChongZhiActivity;
import com.lordalia.chatproject.entity.UserInfoUserInfoBean;
import com.lordalia.chatproject.fragment.MessageBaseListFragment;
import com.lordalia.chatproject.view.NavigationBar;

import me.jingbin.library.ByRecyclerView;

import codec.CodecDetails;
import codec.CodecLookup;

import app.chat.ui.CommonWordAdapter;

import session.SessionEventListener;

public final class PlayerEventDispatcher implements ListenerGroup.Event, CodecLookup.Scorer,
        NavigationBar.OnClickBackListener, ByRecyclerView.OnItemChildClickListener,
        UserHelper.UserInfoListener,
        UserHelper.BooleanCallback,
        TabLayoutMediator.TabConfigurationStrategy, CommonWordAdapter.ItemListener {

    public final int kind;
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        int k = this.kind;
        Object t = this.target;
        switch (k) {
            case 0:
                PlaybackSnapshot snapshot = (PlaybackSnapshot) t;
                ((PlayerContract.Listener) listener).onPlayerErrorChanged(snapshot.playerError);
                break;
            case 1:
                CueBatch cues = (CueBatch) t;
                ((PlayerContract.Listener) listener).onCues(cues);
                break;
            default:
                ((SessionEventListener) listener).onSessionRestored();
                break;
        }
    }
    /**
     * Passes the result unchanged to the target, which must itself be a BooleanCallback.
     */
    @Override public final void onResult(boolean z) {
        ((UserHelper.BooleanCallback) target)
                .onResult(z);
    }
    /**
     * Scores a decoder candidate against the target format: 0 when its MIME type matches neither
     * the format's own type nor the alternative from CodecLookup; otherwise 1 if isFormatSupported
     * accepts the format, else 0. For example, a candidate with the same MIME type that supports
     * the format scores 1.
     */
    @Override public final int score(Object track) {
        StreamFormat targetExoTrack = (StreamFormat) target;
        CodecDetails candidate = (CodecDetails) track;
        // equals is called on the candidate's mimeType, so the candidate must carry a non-null
        // MIME type, while a null on the target side simply fails to match.
        if (!candidate.mimeType.equals(targetExoTrack.mimeType)
                && !candidate.mimeType.equals(CodecLookup.alternativeMimeType(targetExoTrack)))
            return 0;
        return candidate.isFormatSupported(targetExoTrack, false) ? 1 : 0;
    }
    @Override public final void onConfigureTab(TabLayout.Tab tabItem, int position) {
        // Tab titles come from the target array by position, so it needs an entry for every tab.
        tabItem.setText(((String[]) target)[position]);
    }

    public PlayerEventDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onUserInfo(UserInfoUserInfoBean d) {
        ChongZhiActivity.showUserInfo(
                (ChongZhiActivity) target, d);
    }
    @Override public final void onClickBack() {
        ShouZhiMingXiFragment.handleBack((ShouZhiMingXiFragment) target);
    }
    @Override public final void onItemChildClick(View view, int position) {
        switch (kind) {
            // Kind 6 goes to the remove confirmation on HeiMingDanListFragment, and every other
            // kind goes to MessageBaseListFragment.
            case 6: HeiMingDanListFragment.showRemoveConfirm(
                    (HeiMingDanListFragment) target, view, position); break;
            default: MessageBaseListFragment.forwardItemChildClickSetup(
                    (MessageBaseListFragment) target, view, position); break;
        }
    }
}
