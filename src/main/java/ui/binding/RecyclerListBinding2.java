/*
 * Looks up six views inside a LinearLayout root and packages them as typed fields. Bind finds each
 * view by id, rejects the tree if any one is missing, and only then calls the private constructor.
 * So every instance has all six fields set, and callers never need null checks on them.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.heituwangl.www.R;

/** View binding of layout frag_chat_head: the other user's card at the top of a chat: their photos, signature and tags. */
public final class RecyclerListBinding2 implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvQm;
    public final TextView tvTagHeight;
    public final TextView tvTagAge;
    public final TextView tvTagJob;
    public final TextView tvMore;
    public final RecyclerView list;

    private RecyclerListBinding2(LinearLayout rootView, TextView tvQm, TextView tvTagHeight, TextView tvTagAge, TextView tvTagJob, TextView tvMore, RecyclerView list) {
        this.rootView = rootView;
        this.tvQm = tvQm;
        this.tvTagHeight = tvTagHeight;
        this.tvTagAge = tvTagAge;
        this.tvTagJob = tvTagJob;
        this.tvMore = tvMore;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The view must be the LinearLayout root itself; a different view type throws
     * ClassCastException at the cast.
     */
    public static RecyclerListBinding2 bind(View view) {
        LinearLayout rootView = (LinearLayout) view;
        // Each lookup searches the root and its descendants. A missing id gives null here, and the
        // check below catches it.
        TextView tvQm = rootView.findViewById(R.id.tv_qm);
        TextView tvTagHeight = rootView.findViewById(R.id.tv_tag_height);
        TextView tvTagAge = rootView.findViewById(R.id.tv_tag_age);
        TextView tvTagJob = rootView.findViewById(R.id.tv_tag_job);
        TextView tvMore = rootView.findViewById(R.id.tv_more);
        RecyclerView list = rootView.findViewById(R.id.list);
        // A single missing view fails the whole bind. For example, if only tv_more is absent, the
        // other five lookups succeed but the exception is still thrown. Its message names the
        // layout, not the missing id.
        if (tvQm == null || tvTagHeight == null || tvTagAge == null || tvTagJob == null || tvMore == null || list == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.frag_chat_head));
        }
        // This is reached only when all six views are non-null.
        return new RecyclerListBinding2(rootView, tvQm, tvTagHeight, tvTagAge, tvTagJob, tvMore, list);
    }

}
