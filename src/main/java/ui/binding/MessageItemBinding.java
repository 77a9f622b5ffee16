/*
 * Builds a binding for one item_message row, either by inflating the layout or by wrapping an
 * existing view. Both inflate overloads end in bind, which casts the root, looks up nine children
 * by id and refuses to build an instance if any of them is missing. Because the constructor is
 * private, every instance has passed that check.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.heituwangl.www.R;
import com.lordalia.chatproject.view.TfNickName;

/** View binding of layout item_message: one chat of the message list: avatar, nickname, last message, time and unread count. */
public final class MessageItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout pinnedView;
    public final ImageView head;
    public final View onlineView;
    public final View mergeView;
    public final TfNickName nicknameView;
    public final TextView contentView;
    public final TextView timeView;
    public final TextView msgCountView;
    public final View dividerView;

    private MessageItemBinding(LinearLayout rootView, LinearLayout pinnedView, ImageView head, View onlineView, View mergeView, TfNickName nicknameView, TextView contentView, TextView timeView, TextView msgCountView, View dividerView) {
        this.rootView = rootView;
        this.pinnedView = pinnedView;
        this.head = head;
        this.onlineView = onlineView;
        this.mergeView = mergeView;
        this.nicknameView = nicknameView;
        this.contentView = contentView;
        this.timeView = timeView;
        this.msgCountView = msgCountView;
        this.dividerView = dividerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Defaults attachToParent to false, which leaves the new row detached.
     */
    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MessageItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself rather than parent, while
        // parent still supplies the layout parameters; the row is added by hand below when asked.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageItemBinding bind(View view) {
        // The root must be a LinearLayout; any other view throws ClassCastException before any
        // lookup.
        LinearLayout rootView = (LinearLayout) view;
        LinearLayout pinnedView = rootView.findViewById(R.id.pinned_view);
        ImageView head = rootView.findViewById(R.id.img_head);
        View onlineView = rootView.findViewById(R.id.online_view);
        View mergeView = rootView.findViewById(R.id.merge_view);
        TfNickName nicknameView = rootView.findViewById(R.id.nickname_view);
        TextView contentView = rootView.findViewById(R.id.content_view);
        TextView timeView = rootView.findViewById(R.id.time_view);
        TextView msgCountView = rootView.findViewById(R.id.msg_count_view);
        View dividerView = rootView.findViewById(R.id.divider_view);
        // All nine children are required; one missing id throws NullPointerException naming the
        // item_message resource, so a layout edit that drops or renames an id fails here at bind
        // time.
        if (pinnedView == null || head == null || onlineView == null || mergeView == null || nicknameView == null || contentView == null || timeView == null || msgCountView == null || dividerView == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.item_message));
        }
        // This line runs only with every view present, so no field of the result is null.
        return new MessageItemBinding(rootView, pinnedView, head, onlineView, mergeView, nicknameView, contentView, timeView, msgCountView, dividerView);
    }

}
