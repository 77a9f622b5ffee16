/*
 * Inflates frag_chat and, when asked, adds the root to the parent itself. The constructor then
 * resolves every view by id. The title, report bar and input area are grouped into nested classes,
 * and each class finds its own views by searching the whole root it is handed. findViewById
 * returns null for an id the layout lacks, and nothing here checks for that. So any field can be
 * null if the layout changes, and callers meet the problem only when they use the field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.heituwangl.www.R;
import com.lordalia.chatproject.view.PressedView;

/**
 * View binding of layout frag_chat: the chat screen's title, its warning banner, the messages,
 * the report bar and the input area (text or hold-to-talk, emoji panel, tools).
 */
public final class RecyclerPageBinding implements ViewBinding {
    /** The title bar: its title and the closeness label. */
    public static final class ChatTitle {
        public final RelativeLayout titleBar;
        public final TextView titleText;
        public final TextView closeText;

        /**
         * Package-private, so only this binding builds the group. The root passed in is the whole
         * layout, so the ids are found anywhere in the tree, not only under title_root.
         */
        ChatTitle(View root) {
            titleBar = root.findViewById(R.id.title_root);
            titleText = root.findViewById(R.id.tv_title);
            closeText = root.findViewById(R.id.tv_close);
        }
    }

    /** The report bar over the input. */
    public static final class BottomBar {
        public final TextView reportButton;

        BottomBar(View root) {
            reportButton = root.findViewById(R.id.report_button);
        }
    }

    /** The input area: text or voice, send, the emoji panel and the tool icons. */
    public static final class ChatBottom {
        /**
         * The seven icons map in order to the ids icon_one through icon_seven.
         */
        public final ImageView iconOne;
        public final ImageView iconTwo;
        public final ImageView iconThree;
        public final ImageView iconFour;
        public final ImageView iconFive;
        public final ImageView iconSix;
        public final ImageView iconSeven;
        public final EditText searchInput;
        public final PressedView pressedButton;
        public final TextView sendButton;
        public final LinearLayout toolbarLayout;
        /**
         * tabs and pager come from bq_tabs and bq_pager. itemList is a separate RecyclerView found
         * by item_list.
         */
        public final TabLayout tabs;
        public final ViewPager2 pager;
        public final RecyclerView itemList;

        ChatBottom(View root) {
            iconOne = root.findViewById(R.id.icon_one);
            iconTwo = root.findViewById(R.id.icon_two);
            iconThree = root.findViewById(R.id.icon_three);
            iconFour = root.findViewById(R.id.icon_four);
            iconFive = root.findViewById(R.id.icon_five);
            iconSix = root.findViewById(R.id.icon_six);
            iconSeven = root.findViewById(R.id.icon_seven);
            searchInput = root.findViewById(R.id.search_input);
            pressedButton = root.findViewById(R.id.pressed_button);
            sendButton = root.findViewById(R.id.send_button);
            toolbarLayout = root.findViewById(R.id.toolbar_layout);
            tabs = root.findViewById(R.id.bq_tabs);
            pager = root.findViewById(R.id.bq_pager);
            itemList = root.findViewById(R.id.item_list);
        }
    }

    private final LinearLayout rootView;
    public final ChatTitle chatTitle;
    public final LinearLayout chatTitleWarn;
    public final ImageView imgClose;
    public final ImageView avatarImage;
    public final RecyclerView chatList;
    public final BottomBar bottomBar;
    public final ChatBottom chatBottom;

    /**
     * The nested groups and these fields all search the same root. Renaming an id in the layout
     * therefore only needs a change in the matching findViewById call.
     */
    private RecyclerPageBinding(LinearLayout rootView) {
        this.rootView = rootView;
        chatTitle = new ChatTitle(rootView);
        chatTitleWarn = rootView.findViewById(R.id.chat_title_warn);
        imgClose = rootView.findViewById(R.id.img_close);
        avatarImage = rootView.findViewById(R.id.avatar_image);
        chatList = rootView.findViewById(R.id.chat_list);
        bottomBar = new BottomBar(rootView);
        chatBottom = new ChatBottom(rootView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RecyclerPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout root itself, sized by the parent's layout
        // params. Inflating with true would return the parent instead, which is why attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.frag_chat, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new RecyclerPageBinding((LinearLayout) root);
    }
}
