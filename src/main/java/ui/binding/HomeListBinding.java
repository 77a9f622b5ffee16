/*
 * Turns an inflated home_list layout into a binding, either through an inflater or from an
 * existing view. inflate builds the views and passes the result to bind, which looks up each child
 * by id, fails fast if any is missing, and only then calls the private constructor. The nested
 * location block is wrapped in its own OpenLocationBinding.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.heituwangl.www.R;
import com.lordalia.chatproject.view.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import me.jingbin.library.ByRecyclerView;

/**
 * View binding of layout home_list. Its users name the list recyclerView, listContainer or
 * ermrList, the refresh layout refreshLayout or ermrToLayout, and the state view stateLayout or
 * vmvLoadView: each pair or trio is one view.
 */
public final class HomeListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ByRecyclerView recyclerView;
    public final ByRecyclerView listContainer;
    public final ByRecyclerView ermrList;
    public final SmartRefreshLayout refreshLayout;
    public final SmartRefreshLayout ermrToLayout;
    public final StateLayout stateLayout;
    public final StateLayout vmvLoadView;
    public final View clOpenLocation;
    public final OpenLocationBinding llOpenLocation;

    /**
     * Private, so every instance comes from bind and therefore has all its views present.
     */
    private HomeListBinding(FrameLayout rootView, ByRecyclerView list, SmartRefreshLayout refresh, StateLayout state,
                            View clOpenLocation, OpenLocationBinding llOpenLocation) {
        this.rootView = rootView;
        // The assignments chain right to left and give all three fields one reference, so
        // recyclerView == ermrList holds for every instance.
        this.recyclerView = this.listContainer = this.ermrList = list;
        this.refreshLayout = this.ermrToLayout = refresh;
        this.stateLayout = this.vmvLoadView = state;
        this.clOpenLocation = clOpenLocation;
        this.llOpenLocation = llOpenLocation;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static HomeListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than parent, and
        // the caller decides when to add it.
        return bind(inflater.inflate(R.layout.home_list, parent, false));
    }

    public static HomeListBinding bind(View view) {
        ByRecyclerView list = view.findViewById(R.id.recycler_view);
        SmartRefreshLayout refresh = view.findViewById(R.id.refresh_layout);
        StateLayout state = view.findViewById(R.id.state_layout);
        View clOpenLocation = view.findViewById(R.id.cl_open_location);
        View llOpenLocation = view.findViewById(R.id.ll_open_location);
        // All five lookups must succeed; a single null throws NullPointerException naming the
        // layout resource, before the cast or the nested bind runs.
        if (list == null || refresh == null || state == null || clOpenLocation == null || llOpenLocation == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.home_list));
        }
        // The root must be a FrameLayout, or the cast throws ClassCastException.
        return new HomeListBinding((FrameLayout) view, list, refresh, state, clOpenLocation, OpenLocationBinding.bind(llOpenLocation));
    }
}
