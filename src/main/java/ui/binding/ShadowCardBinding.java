package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.lordalia.chatproject.view.TfNickName;

/**
 * View binding of layout frag_home_list_nearby_item_2, made by RecommendListAdapter: the head,
 * the chat button (name, the view that the chat listener is handed), the nickname and the online
 * mark.
 */
public final class ShadowCardBinding implements ViewBinding {
    private final ShadowLayout rootView;
    public final ImageView head;
    public final TextView name;
    public final TfNickName nickName;
    /**
     * online is a plain View, so only generic View calls apply without a cast.
     */
    public final View online;

    /**
     * The chatUp argument is stored in name, so that field is the chat button, while the nickname
     * view is nickName. Nothing is checked.
     */
    public ShadowCardBinding(ShadowLayout rootView, ImageView head, TextView chatUp, TfNickName nickName, View online) {
        this.rootView = rootView;
        this.head = head;
        this.name = chatUp;
        this.nickName = nickName;
        this.online = online;
    }

    @Override
    public ShadowLayout getRoot() {
        return rootView;
    }
}
