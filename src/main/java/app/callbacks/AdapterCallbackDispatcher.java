/*
 * Routes callbacks from many unrelated interfaces to one stored target object, casting it to
 * whatever type each callback expects. An instance is built from a kind code and a target; most
 * methods ignore kind and cast target directly, while onLoadMore switches on kind to pick the
 * fragment. Every cast happens at call time, so an instance may only be registered for the
 * callbacks whose expected target type matches the object it holds; any other call throws
 * ClassCastException.
 */
package app.callbacks;

import player.PlayerContract;

import util.ListenerGroup;
import util.NumberUtil;


import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.chat.ui.ConversationAdapter;
import app.helper.ResultCallback;

import com.faceunity.data.FaceBeautyBean;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lordalia.chatproject.TfFragment.Mingxi.ShouZhiMingXiBaseListFragment;
import com.lordalia.chatproject.TfFragment.MyFriend.FansBaseListFragment;
import com.lordalia.chatproject.TfFragment.Settings.HeiMingDanListFragment;
import com.lordalia.chatproject.TfFragment.Team.TeamBaseListFragment;
import com.lordalia.chatproject.activity.MainActivity;
import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.facebeauty.FaceBeautyActivity;
import com.lordalia.chatproject.facebeauty.adapter.FaceBeautyAdapter;
import com.lordalia.chatproject.fragment.HomeBaseListFragment;
import com.lordalia.chatproject.view.NumberAddSubtractLayout;
import com.lordalia.chatproject.view.bottomdialog.GiftBottomDialog;

import me.jingbin.library.ByRecyclerView;

import extractor.SampleTable;
import extractor.SeekIndex;

public final class AdapterCallbackDispatcher implements ListenerGroup.Event, SeekIndex.Lookup,
        ByRecyclerView.OnLoadMoreListener, ByRecyclerView.OnItemChildClickListener,
        FaceBeautyAdapter.OnItemClickListener, ByRecyclerView.OnItemClickListener,
        ConversationAdapter.ConversationListener, ResultCallback, TabLayoutMediator.TabConfigurationStrategy,
        NumberAddSubtractLayout.onSendGiftListener {

    /**
     * Read only by onLoadMore: 3 and 4 each name a fragment, and every other value falls through
     * to HeiMingDanListFragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void invoke(Object listener) {
        // Target must be a PlayerEngine; its availableCommands are read when the event is
        // delivered and handed to one player listener.
        PlayerEngine engine = (PlayerEngine) target;
        ((PlayerContract.Listener) listener).onAvailableCommandsChanged(engine.availableCommands);
    }
    @Override
    public final long toSampleIndex(long timeUs) {
        SampleTable table = (SampleTable) target;
        // Converts microseconds to a sample number by multiplying by the sample rate and dividing
        // by one million, then passes it to NumberUtil.clamp with bounds 0 and the last sample
        // index; for example 1,500,000 us at 44,100 samples per second gives 66,150 before the
        // bound.
        return NumberUtil.clamp(
                timeUs * table.sampleRate / 1000000L, 0L, table.sampleCount - 1L);
    }
    @Override public final void onConfigureTab(TabLayout.Tab tabItem, int position) {
        // Target is an array of tab titles indexed by tab position, so it needs an entry for every
        // tab.
        tabItem.setText(((String[]) target)[position]);
    }

    public AdapterCallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onLoadMore() {
        switch (kind) {
            case 3: ShouZhiMingXiBaseListFragment.loadMoreAndStopRefresh(
                    (ShouZhiMingXiBaseListFragment) target); break;
            case 4: FansBaseListFragment.refreshList(
                    (FansBaseListFragment) target); break;
            default: HeiMingDanListFragment.loadMoreAndFinishRefresh(
                    (HeiMingDanListFragment) target); break;
        }
    }
    @Override public final void callBack(Object ignored) {
        Activity a = (Activity) target;
        // Sets the global login flag before opening MainActivity and finishing the current
        // activity; the result argument is not read.
        Constants.isLogin = true;
        a.startActivity(new Intent(a, MainActivity.class));
        a.finish();
    }
    @Override public final void onClick(FaceBeautyBean item) {
        FaceBeautyActivity.onBeautyItemClick(
                (FaceBeautyActivity) target, item);
    }
    @Override public final void onClick(View view, int position) {
        HomeBaseListFragment.onItemClick(
                (HomeBaseListFragment) target, view, position);
    }
    @Override public final void onItemChildClick(View view, int position) {
        TeamBaseListFragment.onItemChildClick(
                (TeamBaseListFragment) target, view, position);
    }
    @Override public final void onClick(int numberGift) {
        GiftBottomDialog.invokeSubmitNum(
                (GiftBottomDialog) target, numberGift);
    }
}
