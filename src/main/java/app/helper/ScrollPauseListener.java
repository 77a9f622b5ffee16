/*
 * Pauses Glide image requests for the given context while a RecyclerView is dragged or settling,
 * and resumes them once scrolling goes idle, so images load only when the list is at rest.
 */
package app.helper;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * 滚动暂停加载图片
 */
public final class ScrollPauseListener extends RecyclerView.OnScrollListener {

    /**
     * Held for the listener's whole lifetime and passed to Glide.with on every scroll state
     * change.
     */
    public final Context context;

    public ScrollPauseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                //恢复图片加载
                Glide.with(context).resumeRequests();
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
            case RecyclerView.SCROLL_STATE_SETTLING:
                //暂停图片加载
                Glide.with(context).pauseRequests();
                break;
            default:
                break;
        }
    }

}
