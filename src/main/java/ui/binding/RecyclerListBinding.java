/*
 * Binds a layout whose FrameLayout root holds one ByRecyclerView. Control goes from inflate,
 * through the optional attach to the parent, into bind. Bind then finds the list, checks it is
 * there and calls the private constructor, so every instance has a non-null list.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.heituwangl.www.R;
import me.jingbin.library.ByRecyclerView;

/** View binding of layout recycler_list: a list page with pull-down refresh and load-more. */
public final class RecyclerListBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ByRecyclerView recyclerView;

    private RecyclerListBinding(FrameLayout rootView, ByRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with attachToParent false, so the caller adds the root
     * to a parent itself.
     */
    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the parent supply layout params.
        // The explicit addView below then decides whether the root is attached.
        View root = inflater.inflate(R.layout.recycler_list, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View view) {
        // The cast comes before the lookup, so a view whose root is not a FrameLayout throws
        // ClassCastException before the id check runs.
        FrameLayout rootView = (FrameLayout) view;
        ByRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.recycler_list));
        }
        return new RecyclerListBinding(rootView, recyclerView);
    }
}
