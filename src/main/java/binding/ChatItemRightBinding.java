/*
 * Holds the views of one outgoing chat row, including a status icon and a progress bar beside the
 * content. Unlike the incoming row, it has no inflate or bind: the caller finds every view and
 * passes it to the public constructor, which stores each one as given.
 */
package binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lordalia.chatproject.view.DoubleTextView;

/** View binding of layout frag_chat_list_item_right: a message the user sent, with its sending state. */
public final class ChatItemRightBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final ImageView imgHead;
    public final ImageView imgStatus;
    public final ImageView ivImg;
    public final ImageView ivSvg;
    public final ImageView ivVideoPlay;
    public final LinearLayout llContent;
    public final LinearLayout llGifContent;
    public final LinearLayout llMessage;
    public final ProgressBar progress;
    public final RelativeLayout rlShow;
    public final TextView tvContent;
    public final TextView tvVoice;
    public final DoubleTextView tvGiftContent;
    public final TextView tvGifSend;
    public final TextView tvTime;
    public final TextView tvRemarks;

    /**
     * Nothing is checked here, so a null argument shows up only when that field is first used.
     */
    public ChatItemRightBinding(LinearLayout rootLayout, ImageView imgHead, ImageView imgStatus, ImageView ivImg, ImageView ivSvg,
                                ImageView ivVideoPlay, LinearLayout llContent, LinearLayout llGifContent, LinearLayout llMessage,
                                ProgressBar progress, RelativeLayout rlShow, TextView tvContent, TextView tvVoice,
                                DoubleTextView tvGiftContent, TextView tvGifSend, TextView tvTime, TextView tvRemarks) {
        this.rootLayout = rootLayout;
        this.imgHead = imgHead;
        this.imgStatus = imgStatus;
        this.ivImg = ivImg;
        this.ivSvg = ivSvg;
        this.ivVideoPlay = ivVideoPlay;
        this.llContent = llContent;
        this.llGifContent = llGifContent;
        this.llMessage = llMessage;
        this.progress = progress;
        this.rlShow = rlShow;
        this.tvContent = tvContent;
        this.tvVoice = tvVoice;
        this.tvGiftContent = tvGiftContent;
        this.tvGifSend = tvGifSend;
        this.tvTime = tvTime;
        this.tvRemarks = tvRemarks;
    }

    /**
     * BaseViewHolder hands getRoot to RecyclerView.ViewHolder as the item view, so rootLayout must
     * be the outermost view of the row's layout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }
}
