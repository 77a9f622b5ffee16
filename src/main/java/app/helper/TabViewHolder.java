package app.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.heituwangl.www.R;

/** The views of a tab's custom layout (tab_view, tf_tab_view): its title and the mark under it. */
public final class TabViewHolder {
    public final TextView title;
    public final ImageView indicator;

    public TabViewHolder(View view) {
        // The layout must have tab_title and tab_indicator, or these are null.
        title = view.findViewById(R.id.tab_title);
        indicator = view.findViewById(R.id.tab_indicator);
    }
}
