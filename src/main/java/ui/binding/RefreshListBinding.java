/*
 * Binds a FrameLayout root that contains a list, a SmartRefreshLayout and a StateLayout. Bind
 * resolves all three by id, throws if any is missing, and passes them to the private constructor.
 * So an instance always has every field filled and can drive refreshing, the list and the state
 * view together.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.heituwangl.www.R;
import com.lordalia.chatproject.view.StateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** View binding of layout common_list: a list with pull-down refresh and load-more, and a state view for loading, empty and error. */
public final class RefreshListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;
    public final StateLayout loadingView;

    private RefreshListBinding(FrameLayout rootView, RecyclerView list, SmartRefreshLayout refreshLayout, StateLayout loadingView) {
        this.rootView = rootView;
        this.list = list;
        this.refreshLayout = refreshLayout;
        this.loadingView = loadingView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The view passed in must be the FrameLayout root; any other type fails at the cast on the
     * next line.
     */
    public static RefreshListBinding bind(View view) {
        FrameLayout rootView = (FrameLayout) view;
        // The RecyclerView field is named list but is looked up under the id recycler_view. Code
        // searching by id must use recycler_view.
        RecyclerView list = rootView.findViewById(R.id.recycler_view);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
        StateLayout loadingView = rootView.findViewById(R.id.loading_view);
        // All three views are required. The message names the whole layout, so it does not say
        // which one of the three was missing.
        if (list == null || refreshLayout == null || loadingView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.common_list));
        }
        return new RefreshListBinding(rootView, list, refreshLayout, loadingView);
    }

}
