/*
 * Wraps one item_conversation row. inflate inflates against the given parent without the inflater
 * attaching it. bind casts the root to LinearLayout and fetches eight child views by id. A holder
 * is built only once all eight are found, so its fields are never null.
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

/** View binding of layout item_conversation: one conversation: avatar, name, last message, time and unread count. */
public final class ChatItemHolder implements ViewBinding {
    private final LinearLayout rootView;
    public final View topBackground;
    public final ImageView avatar;
    public final ImageView statusIcon;
    public final TextView name;
    public final TextView lastMessage;
    public final TextView time;
    public final TextView unreadCount;
    public final View divider;

    private ChatItemHolder(LinearLayout rootView, View topBackground, ImageView avatar, ImageView statusIcon, TextView name, TextView lastMessage, TextView time, TextView unreadCount, View divider) {
        this.rootView = rootView;
        this.topBackground = topBackground;
        this.avatar = avatar;
        this.statusIcon = statusIcon;
        this.name = name;
        this.lastMessage = lastMessage;
        this.time = time;
        this.unreadCount = unreadCount;
        this.divider = divider;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing the parent while not attaching lets the row's XML layout_ attributes take effect,
     * and leaves the row detached for a list adapter to place.
     */
    public static ChatItemHolder inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChatItemHolder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A true attachToParent adds the row by hand below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatItemHolder bind(View view) {
        LinearLayout rootView = (LinearLayout) view;
        // findViewById searches the whole subtree, root included, so each view is found at any
        // nesting depth.
        View topBackground = rootView.findViewById(R.id.top_background);
        ImageView avatar = rootView.findViewById(R.id.avatar);
        ImageView statusIcon = rootView.findViewById(R.id.status_icon);
        TextView name = rootView.findViewById(R.id.name);
        TextView lastMessage = rootView.findViewById(R.id.last_message);
        TextView time = rootView.findViewById(R.id.time);
        TextView unreadCount = rootView.findViewById(R.id.unread_count);
        View divider = rootView.findViewById(R.id.divider);
        // One missing id fails the whole bind. The message names the layout but not which of the
        // eight views was absent.
        if (topBackground == null || avatar == null || statusIcon == null || name == null || lastMessage == null || time == null || unreadCount == null || divider == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.item_conversation));
        }
        return new ChatItemHolder(rootView, topBackground, avatar, statusIcon, name, lastMessage, time, unreadCount, divider);
    }

}
