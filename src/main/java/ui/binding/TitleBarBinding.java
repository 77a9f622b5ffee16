/*
 * Binds a RelativeLayout title bar with a back image and a title text. Bind finds the two views by
 * id, rejects the tree if either is missing and builds the instance through the private
 * constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.heituwangl.www.R;

/** View binding of layout title_bar: a page's title bar with its back button and title. */
public final class TitleBarBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * Holds the same object as rootView, so titleBar and getRoot() return the identical view.
     */
    public final RelativeLayout titleBar;
    public final ImageView backButton;
    public final TextView titleText;

    private TitleBarBinding(RelativeLayout rootView, ImageView backButton, TextView titleText) {
        this.rootView = rootView;
        // Aliases the root rather than looking up a separate child, which is why the constructor
        // needs no titleBar parameter.
        this.titleBar = rootView;
        this.backButton = backButton;
        this.titleText = titleText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * The view must be a RelativeLayout root. Both child lookups must succeed, or the call throws
     * with the layout's name.
     */
    public static TitleBarBinding bind(View view) {
        RelativeLayout rootView = (RelativeLayout) view;
        ImageView backButton = rootView.findViewById(R.id.title_back);
        TextView titleText = rootView.findViewById(R.id.title_text);
        if (backButton == null || titleText == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.title_bar));
        }
        return new TitleBarBinding(rootView, backButton, titleText);
    }
}
