/*
 * Binds IM conversations into chat list rows: avatar, name, unread badge, pinned background,
 * divider, time, and a one-line preview of the last message. Avatar clicks send the user ID to
 * userClickCallback. Row clicks go through ConversationClickListener2, and long presses go to the
 * list fragment behind conversationCallback. Each bind also asks the V2TIM manager for the peer's
 * user info through a UsersInfoCallback. Payload rebinds redo the full bind.
 */
package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.adapter.base.BindingAdapter;
import com.lordalia.chatproject.adapter.base.BindingViewHolder;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.im.conversation.ConversationInfo;
import com.lordalia.chatproject.view.OnViewClickListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

import app.helper.AppUtils;
import app.helper.DebouncedClickListener;

import LogUtils.Logger2;

import androidx.viewbinding.ViewBinding;

import ui.binding.ChatItemHolder;

import userinfo.UsersInfoCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConversationAdapter extends BindingAdapter {
    /**
     * ConversationLongClickListener casts this to AdapterCallbackDispatcher and uses its target as
     * the list fragment, with no null check, so it must be set before a row is long-pressed.
     */
    public ConversationListener conversationCallback;
    public OnViewClickListener<V2TIMConversation> itemClickCallback;
    public OnViewClickListener<String> userClickCallback;

    @Override
    public final void bindItem(BindingViewHolder bindingViewHolder, Object item, ViewBinding binding, int i) {
        ConversationInfo conversationInfo = (ConversationInfo) item;
        ChatItemHolder chatItemHolder = (ChatItemHolder) binding;
        V2TIMConversation conversation = conversationInfo.getConversation();
        Context context = chatItemHolder.avatar.getContext();
        String faceUrl = conversation.getFaceUrl();
        ImageView imageView = chatItemHolder.avatar;
        // The avatar loads only when there is a context and a non-empty URL. URLs containing "mp4"
        // get one fixed query suffix and all others get a different one.
        if (context != null && !TextUtils.isEmpty(faceUrl)) {
            String url = faceUrl.contains("mp4") ? faceUrl.concat("?vframe/jpg/offset/1")
                    : faceUrl.concat("?imageView2/2/w/150/format/jpg");
            // Skips the load when the context is an Activity that is finishing; any other context
            // loads.
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                Glide.with(context).load(url).circleCrop().into(imageView);
            }
        }
        imageView.setOnClickListener(new DebouncedClickListener(new ConversationClickListener(this, conversation)));
        chatItemHolder.name.setText(conversation.getShowName());
        chatItemHolder.statusIcon.setVisibility(View.GONE);
        TextView unreadView = chatItemHolder.unreadCount;
        // A zero count hides the badge; any other count shows as its decimal text, for example 12
        // shows "12".
        if (conversation.getUnreadCount() != 0) {
            unreadView.setText(String.valueOf(conversation.getUnreadCount()));
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(conversation.getUserID());
        V2TIMManager.getInstance().getUsersInfo(arrayList, new UsersInfoCallback());
        bindingViewHolder.itemView.setOnClickListener(new DebouncedClickListener(new ConversationClickListener2(this, conversation)));
        bindingViewHolder.itemView.setOnLongClickListener(new ConversationLongClickListener(this, conversationInfo, i));
        boolean top = conversationInfo.isTop();
        View view = chatItemHolder.topBackground;
        // The red background applies when either the local top flag or the conversation's pinned
        // flag is set. Only when both are false is it white.
        if (!top && !conversation.isPinned()) {
            view.setBackgroundResource(R.drawable.bg_write_radus);
        } else {
            view.setBackgroundResource(R.drawable.bg_red_radus);
        }
        // Hides the divider only on the last row: with 5 rows, position 4 has none and positions 0
        // to 3 show it.
        chatItemHolder.divider.setVisibility(i != getData().size() - 1 ? View.VISIBLE : View.GONE);

        V2TIMMessage lastMessage = conversation.getLastMessage();
        TextView lastMessageView = chatItemHolder.lastMessage;
        // With no last message only the preview is cleared; the time view is not touched.
        if (lastMessage == null) {
            lastMessageView.setText("");
        } else {
            chatItemHolder.time.setText(AppUtils.formatMessageTime(lastMessage.getTimestamp()));
            // status 6: the message was recalled
            if (lastMessage.getStatus() == 6) {
                // The recalled notice depends on whether the sender ID equals the current user's
                // ID in string form.
                if (String.valueOf(ChatApp.getApp().getUser_2().getId()).equals(lastMessage.getUserID())) {
                    lastMessageView.setText(R.string.withdraw_message_own);
                } else {
                    lastMessageView.setText(R.string.withdraw_message_other);
                }
            } else {
                String str2;
                // Type 2 reads the custom element's raw bytes, decoded with the platform default
                // charset. Type 1 reads the text element. Any other type gives an empty string.
                if (lastMessage.getElemType() == 2) {
                    str2 = new String(lastMessage.getCustomElem().getData());
                } else if (lastMessage.getElemType() == 1) {
                    str2 = lastMessage.getTextElem().getText();
                } else {
                    str2 = "";
                }
                String str;
                // Payloads containing "av_call" are not parsed as JSON; they show one of two fixed
                // strings, depending on whether "hangup" also appears.
                if (str2.contains("av_call")) {
                    str = str2.contains("hangup") ? "\u901a\u8bdd\u5df2\u6302\u65ad" : "\u4e0d\u65b9\u4fbf\u5c55\u793a";
                } else {
                    // All other text is parsed as a JSON object and its content field is shown, or
                    // an empty string when the field is absent. Text that is not a JSON object
                    // falls into the catch and leaves the preview empty.
                    try {
                        str = new JSONObject(str2).optString("content");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        str = "";
                    }
                }
                Logger2.log("lastMessage1", "UserID:" + conversation.getUserID() + "\tmsg:" + str2);
                lastMessageView.setText(str);
            }
        }
    }

    @Override
    public final void bindItemPayloads(BindingViewHolder bindingViewHolder, Object item, ViewBinding binding, int i) {
        // Ignores the payloads and rebinds the whole row.
        bindItem(bindingViewHolder, (ConversationInfo) item, (ChatItemHolder) binding, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each row holds an inflated ChatItemHolder binding, which bindItem casts back from its
        // binding argument.
        return new BindingAdapter.BindingItemHolder(ChatItemHolder.inflate(LayoutInflater.from(viewGroup.getContext()),
                viewGroup));
    }

    public interface ConversationListener {
    }


    /** The rows, as conversations. */
    @Override
    public List<ConversationInfo> getData() {
        // Returns the base list unchanged; only the declared element type is narrowed.
        return super.getData();
    }
}
