package ui.binding;

import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of layout fm_team_search: the team lists searched from another page. */
public final class IncludedRowBinding implements ViewBinding {
    private final RelativeLayout rootView;
    /**
     * A nested binding; its views and root are reached through it, not through this class.
     */
    public final SearchTabBinding includedLayout;

    public IncludedRowBinding(RelativeLayout rootView, SearchTabBinding includedLayout) {
        this.rootView = rootView;
        this.includedLayout = includedLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }
}
