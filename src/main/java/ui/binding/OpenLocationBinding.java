/*
 * Wraps an inflated view tree so callers reach its one text view through a typed field instead of
 * repeated lookups. The constructor is private, so bind is the only way to build one.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;

/** View binding of layout open_location: the button that turns location on. */
public final class OpenLocationBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvOpenLocation;

    private OpenLocationBinding(LinearLayout rootView, TextView tvOpenLocation) {
        this.rootView = rootView;
        this.tvOpenLocation = tvOpenLocation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static OpenLocationBinding bind(View view) {
        TextView tvOpenLocation = view.findViewById(R.id.tv_open_location);
        // This check fails at bind time and names the layout, rather than letting a null field
        // fail later at first use.
        if (tvOpenLocation == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.open_location));
        }
        // The cast assumes the given view is a LinearLayout root; any other view type throws
        // ClassCastException here.
        return new OpenLocationBinding((LinearLayout) view, tvOpenLocation);
    }
}
