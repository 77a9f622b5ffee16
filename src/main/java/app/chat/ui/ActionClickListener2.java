/*
 * One click listener serves two lists, and `type` decides what its untyped arguments are. Type 0
 * is a like box in a CommunityListAdapter row: arg1 is the CheckBox and arg2 the
 * CommunityListItemBean. That click posts the item id to the remove-like or add-like endpoint, and
 * the matching callback sets the box's final state. Any other type treats the arguments as
 * RecommendListAdapter, RecommendItemHolder and HomeListItemBean and forwards the click to the
 * adapter's chatClickListener.
 */
package app.chat.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordalia.chatproject.entity.CommunityListItemBean;
import com.lordalia.chatproject.entity.HomeListItemBean;
import com.lordalia.chatproject.view.OnViewClickListener;

import ui.holder.RecommendItemHolder;

public final class ActionClickListener2 implements View.OnClickListener {

    public final RecyclerView.Adapter adapter;
    public final Object arg1;
    public final Object arg2;
    /**
     * Callers must pass arguments of the classes the chosen branch casts to, or onClick throws
     * ClassCastException.
     */
    public final int type;

    public ActionClickListener2(RecyclerView.Adapter adapter, Object arg1, Object arg2, int type) {
        this.type = type;
        this.adapter = adapter;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void onClick(View v) {
        int type = this.type;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;
        RecyclerView.Adapter adapter = this.adapter;
        switch (type) {
            case 0:
                CommunityListAdapter communityListAdapter = (CommunityListAdapter) adapter;
                CheckBox checkBox = (CheckBox) arg1;
                CommunityListItemBean bean = (CommunityListItemBean) arg2;
                // The box has already toggled: unchecked means the like was withdrawn
                if (!checkBox.isChecked()) {
                    // The callback receives the same CheckBox, so it can set or restore the
                    // checked state once the server answers.
                    communityListAdapter.postIdRequest(bean.getId(),
                            new ThumbsDownCallback(communityListAdapter, checkBox), "api/Dynamic/delThumbs");
                } else {
                    communityListAdapter.postIdRequest(bean.getId(),
                            new ThumbsUpCallback(communityListAdapter, checkBox), "api/Dynamic/setThumbs");
                }
                break;
            // Every type other than 0 lands here, not only 1.
            default:
                RecommendListAdapter recommendListAdapter = (RecommendListAdapter) adapter;
                RecommendItemHolder itemHolder = (RecommendItemHolder) arg1;
                HomeListItemBean bean1 = (HomeListItemBean) arg2;
                OnViewClickListener<HomeListItemBean> listener = recommendListAdapter.chatClickListener;
                // If no chatClickListener is set on the recommend adapter, the click does nothing.
                if (listener != null) {
                    listener.onClick((TextView) itemHolder.textView, bean1);
                }
        }
    }
}
