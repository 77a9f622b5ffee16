package com.lordalia.chatproject.trtc.extensions.recents;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** One recent call: what it was, and the button to call back. */
public class RecentCallsItemHolder extends RecyclerView.ViewHolder {
    public final TextView title;
    /**
     * Only the button calls back; a tap on the rest of the row just marks it chosen.
     */
    public final TextView callButton;

    /**
     * The adapter builds the views and passes them in, so the holder looks nothing up.
     */
    public RecentCallsItemHolder(@NonNull View itemView, TextView title, TextView callButton) {
        super(itemView);
        this.title = title;
        this.callButton = callButton;
    }
}
