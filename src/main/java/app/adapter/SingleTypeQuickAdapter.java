package app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** A list whose rows all come from one layout and take items of any type. */
public abstract class SingleTypeQuickAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    public SingleTypeQuickAdapter(int layoutResId) {
        // Every row is inflated from layoutResId.
        super(layoutResId);
    }
}
