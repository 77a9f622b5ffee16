/*
 * Inflates frag_community and finds the tab_pager container. Inside that container it looks up the
 * tab strip and the ViewPager2, and it wraps all three in a TabPagerBinding held next to the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.binding.TabPagerBinding;
import com.google.android.material.tabs.TabLayout;
import com.heituwangl.www.R;

/** View binding of layout frag_community: a title bar over tabs and their pages. */
public final class CommunityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TabPagerBinding tabPager;

    private CommunityBinding(LinearLayout rootView, TabPagerBinding tabPager) {
        this.rootView = rootView;
        this.tabPager = tabPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CommunityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // With attachToParent false, the layout root comes back unattached, and the caller adds it
        // to a parent.
        View root = inflater.inflate(R.layout.frag_community, parent, false);
        RelativeLayout pager = root.findViewById(R.id.tab_pager);
        // The tabs and the pages are searched only within tab_pager, not across the whole layout.
        TabLayout tabs = pager.findViewById(R.id.tab_layout);
        ViewPager2 pages = pager.findViewById(R.id.view_pager);
        // The layout's root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        return new CommunityBinding((LinearLayout) root, new TabPagerBinding(pager, tabs, pages));
    }
}
