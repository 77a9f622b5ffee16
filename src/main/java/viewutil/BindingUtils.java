package viewutil;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Lookups for hand-written view bindings: the view with the id inside the root, or null.
 */
public final class BindingUtils {
    private BindingUtils() {
    }

    @Nullable
    public static <T extends View> T findChildViewById(@IdRes int id, View rootView) {
        // Searches only the root's descendants, never the root itself; a root that is no ViewGroup
        // gives null. The cast to T is unchecked.
        return ViewBindings.findChildViewById(rootView, id);
    }

    @Nullable
    public static <T extends View> T findChildView(@IdRes int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    @Nullable
    public static <T extends View> T findChild(@IdRes int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
