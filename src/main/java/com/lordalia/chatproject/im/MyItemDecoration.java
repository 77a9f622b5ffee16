package com.lordalia.chatproject.im;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space between the messages of a chat: 6dp below each, and 12dp above the first. */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private final int gap;

    public MyItemDecoration(Context context) {
        // 6dp converted to pixels and rounded. At density 3 this gives 18px, and the first row
        // gets 36px above it.
        gap = Math.round(6 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // This is NO_POSITION (-1) for a view being removed; such a view gets only the bottom gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 2 * gap;
        }
        outRect.bottom = gap;
    }
}
