/*
 * Shows one tab's beauty items as icon-and-name rows and keeps track of one selected item. Each
 * bound row gets a ListClickListener that carries this adapter, the code 3 and the row's bean. The
 * static onItemClick is where a tap lands: it records the selection, redraws every row so that
 * only the chosen one shows as selected, and then tells the OnItemClickListener if one is set.
 */
package com.lordalia.chatproject.facebeauty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.faceunity.data.FaceBeautyBean;
import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyFriend.ListClickListener;

import java.util.List;

/** The beauty items of one tab in a row; the tapped one is marked and handed to the listener. */
public class FaceBeautyAdapter extends RecyclerView.Adapter<FaceBeautyAdapter.Holder> {
    public interface OnItemClickListener {
        void onClick(FaceBeautyBean bean);
    }

    private final Context context;
    private final List<FaceBeautyBean> beans;
    private OnItemClickListener listener;
    /**
     * Compared by reference when rows are bound, so it must be one of the objects in beans. It is
     * null until the first tap, so at first no row shows as selected.
     */
    private FaceBeautyBean selected;

    public FaceBeautyAdapter(Context context, List<FaceBeautyBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public FaceBeautyBean getSelectedBean() {
        return selected;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_beauty, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        FaceBeautyBean bean = beans.get(position);
        holder.icon.setImageResource(bean.getIconRes());
        holder.name.setText(bean.getDesc());
        // This is reference equality, so a bean with the same content but a different identity
        // would not show as selected.
        holder.itemView.setSelected(bean == selected);
        holder.itemView.setOnClickListener(new ListClickListener(this, 3, bean));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    /** An item tapped, for the shared click listener. */
    public static void onItemClick(FaceBeautyAdapter adapter, FaceBeautyBean bean, View view) {
        adapter.selected = bean;
        // Redraws every row, because the position of the earlier selection is not kept and that
        // row must be cleared too.
        adapter.notifyDataSetChanged();
        // The selection is already updated when the listener runs, so getSelectedBean returns this
        // same bean inside the callback.
        if (adapter.listener != null) adapter.listener.onClick(bean);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.beauty_icon);
            name = itemView.findViewById(R.id.beauty_name);
        }
    }
}
