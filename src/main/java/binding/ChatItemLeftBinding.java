/*
 * Holds the views of one incoming chat row, found once so callers can fill them without looking
 * them up again. A row is made either by inflate, which builds the layout and hands its root to
 * bind, or by bind on a view already inflated. bind looks up every child by id and refuses to
 * build a binding if any is absent. The root view also serves as rootLayout, so both fields refer
 * to the same LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.heituwangl.www.R;
import com.lordalia.chatproject.view.DoubleTextView;

/** View binding of layout frag_chat_list_item_left: a message from the other user: head, time, and the text, voice, picture or gift with its remark. */
public final class ChatItemLeftBinding implements ViewBinding {
    /**
     * Returned by getRoot; when the binding comes from bind it is the same object as rootLayout.
     */
    private final LinearLayout rootView;
    public final LinearLayout rootLayout;
    public final ImageView imgHead;
    public final TextView tvTime;
    public final LinearLayout llContent;
    public final LinearLayout llMessage;
    public final TextView tvContent;
    public final TextView tvVoice;
    public final RelativeLayout rlShow;
    public final ImageView ivImg;
    public final ImageView ivSvg;
    public final ImageView ivVideoPlay;
    public final DoubleTextView tvGiftContent;
    public final TextView tvGifSend;
    public final TextView tvRemarks;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up view.
     */
    private ChatItemLeftBinding(LinearLayout rootView, LinearLayout rootLayout, ImageView imgHead, TextView tvTime, LinearLayout llContent, LinearLayout llMessage, TextView tvContent, TextView tvVoice, RelativeLayout rlShow, ImageView ivImg, ImageView ivSvg, ImageView ivVideoPlay, DoubleTextView tvGiftContent, TextView tvGifSend, TextView tvRemarks) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imgHead = imgHead;
        this.tvTime = tvTime;
        this.llContent = llContent;
        this.llMessage = llMessage;
        this.tvContent = tvContent;
        this.tvVoice = tvVoice;
        this.rlShow = rlShow;
        this.ivImg = ivImg;
        this.ivSvg = ivSvg;
        this.ivVideoPlay = ivVideoPlay;
        this.tvGiftContent = tvGiftContent;
        this.tvGifSend = tvGifSend;
        this.tvRemarks = tvRemarks;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Never attaches; the parent still supplies layout parameters for the row's root.
     */
    public static ChatItemLeftBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ChatItemLeftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation always passes attach false, so the call returns the layout's own root rather
        // than the parent. When attaching is asked for, the root is added by hand, and bind still
        // receives the row root.
        View root = inflater.inflate(R.layout.frag_chat_list_item_left, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ChatItemLeftBinding bind(View view) {
        // The view must be the layout's root LinearLayout; any other view type fails this cast
        // with a ClassCastException before the null checks run.
        LinearLayout rootView = (LinearLayout) view;
        LinearLayout rootLayout = (LinearLayout) rootView;
        ImageView imgHead = rootView.findViewById(R.id.img_head);
        TextView tvTime = rootView.findViewById(R.id.tv_message_time);
        LinearLayout llContent = rootView.findViewById(R.id.ll_content);
        LinearLayout llMessage = rootView.findViewById(R.id.ll_message);
        TextView tvContent = rootView.findViewById(R.id.tv_content_text);
        TextView tvVoice = rootView.findViewById(R.id.tv_content_voice);
        RelativeLayout rlShow = rootView.findViewById(R.id.rl_show);
        ImageView ivImg = rootView.findViewById(R.id.iv_img);
        ImageView ivSvg = rootView.findViewById(R.id.iv_svg);
        ImageView ivVideoPlay = rootView.findViewById(R.id.iv_video_play);
        DoubleTextView tvGiftContent = rootView.findViewById(R.id.tv_gif_content);
        TextView tvGifSend = rootView.findViewById(R.id.tv_gif_send);
        TextView tvRemarks = rootView.findViewById(R.id.tv_remarks);
        // Fails when any view is absent, for instance when bind is handed a view from a different
        // layout. The message names the layout by its resource name, so a crash shows which layout
        // was wrong.
        if (rootLayout == null || imgHead == null || tvTime == null || llContent == null || llMessage == null || tvContent == null || tvVoice == null || rlShow == null || ivImg == null || ivSvg == null || ivVideoPlay == null || tvGiftContent == null || tvGifSend == null || tvRemarks == null) {
            throw new NullPointerException("Missing required view in " + view.getResources().getResourceName(R.layout.frag_chat_list_item_left));
        }
        return new ChatItemLeftBinding(rootView, rootLayout, imgHead, tvTime, llContent, llMessage, tvContent, tvVoice, rlShow, ivImg, ivSvg, ivVideoPlay, tvGiftContent, tvGifSend, tvRemarks);
    }

}
