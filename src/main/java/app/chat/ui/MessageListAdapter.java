package app.chat.ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.heituwangl.www.R;
import com.lordalia.chatproject.adapter.base.BindingAdapter;
import com.lordalia.chatproject.adapter.base.BindingViewHolder;
import com.lordalia.chatproject.entity.ChatBean;

import androidx.viewbinding.ViewBinding;
import app.helper.AppUtils;
import ui.binding.MessageItemBinding;

/**
 * 消息列表适配器
 * 
 * 用于显示聊天列表中的会话项，继承自BindingAdapter，
 * 通过绑定对象访问UI控件，并为列表项设置长按交互
 */
public final class MessageListAdapter extends BindingAdapter {
    // 消息操作监听器，长按列表项时使用
    public MessageAdapterListener listener;

    /**
     * 消息适配器的操作监听接口
     */
    public interface MessageAdapterListener {
    }

    /**
     * 绑定会话数据到UI视图
     * 
     * @param holder 视图持有者
     * @param item 当前项的数据对象，包含会话所需显示的所有信息
     * @param binding 视图绑定对象，包含所有UI元素引用
     * @param position 项在列表中的位置
     */
    @Override
    public final void bindItem(BindingViewHolder holder, Object item, ViewBinding binding, int position) {
        // 将Object类型的item转换为ChatBean.DataDTO，获取会话的详细数据
        ChatBean.DataDTO messageDATA = (ChatBean.DataDTO) item;
        // 将通用Binding对象转换为MessageItemBinding，以访问特定的视图控件
        MessageItemBinding itemBinding = (MessageItemBinding) binding;

        // 获取上下文用于加载图片
        Context context = itemBinding.head.getContext();
        // 从消息数据中提取用户头像URL
        String headUrl = messageDATA.getMemberData().getHeadimg();
        
        // 检查上下文和头像URL是否有效
        if (context != null && !TextUtils.isEmpty(headUrl)) {
            // 处理头像URL，为视频类型头像添加缩略图参数
            if (headUrl.contains("mp4")) {
                // The "mp4" check is a plain substring match anywhere in the URL, so a path that
                // merely contains "mp4" is also sent the frame-grab suffix.
                headUrl += "?vframe/jpg/offset/1"; // 视频取第一帧
            } else {
                // The suffix is appended without checking for an existing query string, so a URL
                // that already has "?" ends up with a second one.
                headUrl += "?imageView2/2/w/150/format/jpg"; // 图片缩放处理
            }
            
            // 如果是Activity，需要检查是否正在结束，避免在非活动状态加载图片
            if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
                // 使用Glide加载圆形头像图片
                com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> ngOptions = Glide.with(context)
                        .load(headUrl)
                        .circleCrop();
                // Loading is skipped when the host Activity is finishing; a non-Activity context
                // always loads.
                ngOptions.into(itemBinding.head);
            }
        }
        
        // 为头像视图注册子View点击
        holder.addChildClickViewId(R.id.img_head);
        
        // 有merge标识时显示对应视图
        itemBinding.mergeView.setVisibility(
                TextUtils.isEmpty(messageDATA.getMemberData().getMerge()) ? View.GONE : View.VISIBLE
        );
        
        // 显示用户在线状态（用户在线且隐私设置未关闭在线显示时）
        itemBinding.onlineView.setVisibility(
                messageDATA.getMemberData().getPrivacy() != null 
                        && messageDATA.getMemberData().getPrivacy().getOn_line() == 1
                        || messageDATA.getMemberData().getIs_zaixian() != 2
                        ? View.GONE : View.VISIBLE
        );

        // 设置用户昵称（如果有备注名优先显示备注名）
        String nick = TextUtils.isEmpty(messageDATA.getRemark()) ?
                messageDATA.getMemberData().getNickname() : messageDATA.getRemark();
        // 检查用户是否是VIP，影响昵称显示样式
        boolean vip = messageDATA.getMemberData().getIs_vip() == 1;
        // 自定义昵称控件，支持VIP样式
        itemBinding.nicknameView.setText(nick, vip);
        
        // 显示未读消息数（如果有）
        if (messageDATA.getMsgCount() != 0){
            // Any nonzero count is shown, including negative values; only exactly zero hides the
            // badge.
            itemBinding.msgCountView.setText(String.valueOf(messageDATA.getMsgCount()));
            itemBinding.msgCountView.setVisibility(View.VISIBLE);
        } else {
            // The badge must be hidden explicitly because recycled rows keep the visibility from
            // their previous item.
            itemBinding.msgCountView.setVisibility(View.GONE);
        }
        
        // 显示最后一条消息内容
        itemBinding.contentView.setText(messageDATA.getLastMsg().getContent());
        // 格式化并显示消息时间
        itemBinding.timeView.setText(
                AppUtils.formatMessageTime(messageDATA.getLastMsg().getTime())
        );
        
        // 设置长按监听器
        holder.itemView.setOnLongClickListener(new MessageLongClickListener(this, messageDATA, position));
        
        // 根据是否置顶改变背景样式
        itemBinding.pinnedView.setBackgroundResource(
                messageDATA.getIsPinned() > 0 ? R.drawable.bg_red_radus : R.drawable.bg_write_radus
        );

        // 最后一项不显示分隔线
        itemBinding.dividerView.setVisibility(
                position == getData().size() - 1 ? View.GONE : View.VISIBLE
        );
    }

    /**
     * 转换参数类型后交给完整绑定方法处理
     * 
     * @param holder 视图持有者
     * @param item 消息数据对象
     * @param binding 视图绑定对象
     * @param position 项在列表中的位置
     */
    @Override
    public final void bindItemPayloads(BindingViewHolder holder, Object item, ViewBinding binding, int position) {
        ChatBean.DataDTO messageDATA = (ChatBean.DataDTO) item;
        MessageItemBinding itemBinding = (MessageItemBinding) binding;
        // Payload updates do a full rebind, so every view on the row is reset, not just the
        // changed parts.
        bindItem(holder, messageDATA, itemBinding, position);
    }

    /**
     * 创建视图持有者，用于呈现会话项
     * 
     * @param parent 父视图，用于确定LayoutInflater
     * @param viewType 视图类型，此处未使用
     * @return 包含消息项UI的绑定视图持有者
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so layout params are resolved against the RecyclerView.
        MessageItemBinding binding = MessageItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent
        );
        return new BindingItemHolder(binding);
    }
}
