/*
 * ViewHolder that just wraps the given item view for HeaderFooterAdapter rows.
 */
package com.lordalia.chatproject.adapter.base;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(View itemView) {
        super(itemView);
        new SparseArray<View>();
    }
}
