/*
 * Binds a LinearLayout that holds a search field and button, a RadioGroup, a TabLayout and a
 * ViewPager2. Bind finds the five views by id and calls the private constructor only if all are
 * present. Every instance is therefore complete, and the caller can link the tabs and pager and
 * read the search input without null checks.
 */
package ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.heituwangl.www.R;

/** View binding of layout tf_team_main: the team list's search row, date filter and tabbed pages. */
public final class SearchTabBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText searchInput;
    public final TextView searchButton;
    public final RadioGroup timeTabGroup;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, which ensures none of the five views is null.
     */
    private SearchTabBinding(LinearLayout rootView, EditText searchInput, TextView searchButton, RadioGroup timeTabGroup, TabLayout tabLayout, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.searchButton = searchButton;
        this.timeTabGroup = timeTabGroup;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the layout's own root. Passing a child view, or a root that is not a LinearLayout,
     * throws at the cast.
     */
    public static SearchTabBinding bind(View view) {
        // Lookups below run on the cast root and find views at any depth under it.
        LinearLayout rootView = (LinearLayout) view;
        EditText searchInput = rootView.findViewById(R.id.search_input);
        TextView searchButton = rootView.findViewById(R.id.search_button);
        RadioGroup timeTabGroup = rootView.findViewById(R.id.time_tab_group);
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        // If any of the five lookups returned null, binding stops here with a message naming the
        // layout rather than the missing id.
        if (searchInput == null || searchButton == null || timeTabGroup == null || tabLayout == null || viewPager == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.tf_team_main));
        }
        // This is reached only with all five views non-null.
        return new SearchTabBinding(rootView, searchInput, searchButton, timeTabGroup, tabLayout, viewPager);
    }

}
