/*
 * Binds a chat message list to four row layouts and builds a fresh ChatParams for each bound row.
 * convert picks a builder by view type: sent messages (1), received messages (2), notice bubbles
 * (3) or hidden rows (4). Each builder resets every child's visibility for the message type,
 * attaches click listeners and fills the content. Those listeners hand the row's ChatParams, a
 * view and a numeric code to the listener set through setListener. The add methods insert messages
 * at either end of the data list, and scrollToBottom then moves the list so the newest message
 * shows, with isReverse choosing index 0 or the last index as that end.
 */
package com.lordalia.chatproject.chatbrv;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.heituwangl.www.R;
import com.lordalia.chatproject.base.ChatApp;
import com.lordalia.chatproject.chatbrv.ChatIMUtil.OnItemClickListener;
import com.lordalia.chatproject.view.DoubleTextView;
import com.lordalia.chatproject.TfFragment.MyFriend.AdapterClickListener;

import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;

import binding.ChatItemLeftBinding;
import binding.ChatItemRightBinding;

import app.helper.ImageLoader;
import app.helper.TabUtils;
import app.helper.AppUtils;

import listener.SettingsToggleClickListener;

import viewutil.BindingUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Multi-type adapter whose view type ids 1 to 4 must match the cases in convert. The click
 * listeners are read when a tap happens, not when a row is bound, so they can be set after rows
 * exist.
 */
public class  ChatMessageBRVAdapter extends BaseMultiItemQuickAdapter<ChatMultiItemEntity, BaseViewHolder> {
    /**
     * RecyclerView that the scroll helpers move; it is set once in the constructor and its layout
     * manager is expected to be a LinearLayoutManager.
     */
    private final RecyclerView recyclerView;
    /**
     * Receives every tap on a row. Most handlers call it without a null check, so it must be set
     * through setListener before rows can be tapped.
     */
    private OnItemClickListener chatItemClickListener;
    /**
     * Receives long presses on sent text; it may stay null, because the long-press handler checks
     * it first.
     */
    private OnItemClickListener onItemLongClickLister;

    /**
     * The data list goes to the base adapter. Each addItemType call maps a view type id to the
     * layout inflated for it.
     */
    public ChatMessageBRVAdapter(RecyclerView recyclerView, List<ChatMultiItemEntity> data) {
        super(data);
        this.recyclerView = recyclerView;
        addItemType(1, R.layout.frag_chat_list_item_right);//右侧
        addItemType(2, R.layout.frag_chat_list_item_left);//左侧
        addItemType(3, R.layout.frag_chat_list_item_im);//IM消息气泡
        addItemType(4, R.layout.frag_chat_list_item_empty);//空
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        return baseViewHolder;
    }

    /**
     * Runs on every bind, including rebinds of recycled views. The ChatParams built here belongs
     * to this bind only and is captured by the listeners set below, so a tap reports the values of
     * the item that was bound last. The uid is stored as text, so uid 42 becomes "42". A view type
     * outside 1 to 4 leaves the row untouched.
     */
    @Override
    public void convert(BaseViewHolder holder, ChatMultiItemEntity item) {
        ChatParams params = new ChatParams();
        params.setGiftId(item.getG_id());
        params.setUrl(item.getUrl());
        params.setVoiceTime(item.getVoiceTime());
        params.setGiftSvga(item.getGift_svg());
        params.setGiftImage(item.getGift_img());
        params.setContent(item.getContent());
        params.setType(item.getType());
        params.setUid(String.valueOf(item.getUid()));
        switch (holder.getItemViewType()) {
            case 1:
                setRightViewVisibility(holder.itemView, item, params);
                break;
            case 2:
                initLeftView(holder.itemView, item, params);
                break;
            case 3:
                initIMView(holder.itemView, item, params);
                break;
            case 4:
                initEmptyView(holder.itemView, item, params);
                break;
        }
    }

    // 以下静态方法供外部的监听器类回调
    public static void onRightContentClick(ChatMessageBRVAdapter adapter, ChatItemRightBinding bind, ChatMultiItemEntity item,
            ChatParams params, View view) {
        adapter.handleRightContentClick(bind, item, params, view);
    }

    public static void onLeftPictureClick(View view, ChatMessageBRVAdapter adapter, ChatMultiItemEntity item, ChatParams params,
            ChatItemLeftBinding bind) {
        adapter.handleLeftPictureClick(item, bind, params, view);
    }

    public static void onLeftContentClick(View view, ChatMessageBRVAdapter adapter, ChatMultiItemEntity item, ChatParams params,
            ChatItemLeftBinding bind) {
        adapter.handleLeftContentClick(bind, item, params, view);
    }

    public static void onLeftHeadClick(ChatMessageBRVAdapter adapter, ChatParams params, View view) {
        adapter.handleLeftHeadClick(params, view);
    }

    public static void onVoicePlayFinished(ChatMessageBRVAdapter adapter, ChatMultiItemEntity item) {
        adapter.handleVoicePlayFinished(item);
    }

    /**
     * Code 10 marks a tap on an avatar; the right-side avatar listener sends the same code, so the
     * receiver cannot tell the two sides apart from the code.
     */
    private void handleLeftHeadClick(ChatParams params, View view) {
        chatItemClickListener.onClick(view, 10, params);
    }

    /**
     * Reports the picture area with the message type as the code, so the receiver can act
     * differently for a picture (1) and a gift (3).
     */
    private void handleLeftPictureClick(ChatMultiItemEntity item, ChatItemLeftBinding bind, ChatParams params, View view) {
        if (item.getType() == 1)
            item.getUrl();
        else if (item.getType() == 3)
            item.getGift_svg();

        chatItemClickListener.onClick(bind.ivSvg, item.getType(), params);
    }

    /**
     * Uses the message type as the code and the text view as the anchor view.
     */
    private void handleLeftContentClick(ChatItemLeftBinding bind, ChatMultiItemEntity item, ChatParams params, View view) {
        chatItemClickListener.onClick(bind.tvContent, item.getType(), params);
    }

    private void handleRightContentClick(ChatItemRightBinding bind, ChatMultiItemEntity item, ChatParams params, View view) {
        chatItemClickListener.onClick(bind.tvContent, item.getType(), params);
    }

    /**
     * Resetting the voice status to 0 and rebinding the row sends playVoiceAnim into its stop
     * branch, which halts the animation and shows its first frame again. The row is found with
     * indexOf, so it relies on equals.
     */
    private void handleVoicePlayFinished(ChatMultiItemEntity item) {
        item.setVoiceStatus(0);
        notifyItemChanged(getData().indexOf(item));
    }

    // 缺少布局中必需的控件时抛出的异常
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Hides the row but keeps it in the data, so it still counts toward getItemCount and the
     * scroll positions.
     */
    private void initEmptyView(View inflate, ChatMultiItemEntity item, ChatParams params) {
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        inflate.setVisibility(View.GONE);
    }

    /**
     * Notice bubbles show the message text with an icon and a background chosen by type. Both are
     * set on every bind so that a recycled bubble does not keep the look of the previous item.
     */
    private void initIMView(View inflate, ChatMultiItemEntity item, ChatParams params) {
        LinearLayout root = (LinearLayout) inflate;
        TextView tvWarning = (TextView) BindingUtils.findChildViewById(R.id.tv_warning_1_im, inflate);
        if (tvWarning == null) {
            throw missingView(inflate, R.id.tv_warning_1_im);
        }
        tvWarning.setText(item.getContent());
        tvWarning.setVisibility(View.VISIBLE);
//        消息撤回判断
        if (item.getIsRevoked() == 1) {
            tvWarning.setText("消息已撤回");
            TabUtils.setLeftDrawable(tvWarning, R.color.transparent);
            tvWarning.setBackgroundResource(R.color.transparent);
        } else {
            // Type 7 uses one icon and background pair; every other type shares the second pair.
            if (item.getType() == 7) {
                TabUtils.setLeftDrawable(tvWarning, R.drawable.icon_lt_tz);
                tvWarning.setBackgroundResource(R.drawable.shape_chat_warn);
            } else {
                TabUtils.setLeftDrawable(tvWarning, R.drawable.icon_lt_tzzf);
                tvWarning.setBackgroundResource(R.drawable.shape_chat_warn_2);
            }
        }
    }

    /**
     * Builds a received-message row through the generated binding. Listeners and visibility are
     * set again on every bind, because a recycled view keeps whatever the previous item left on
     * it.
     */
    private void initLeftView(View inflate, ChatMultiItemEntity item, ChatParams params) {
        ChatItemLeftBinding bind = ChatItemLeftBinding.bind(inflate);
        // Index found by equals lookup at bind time. The voice click looks the index up again when
        // tapped, since items may be inserted before this one.
        int position = getData().indexOf(item);

        bind.imgHead.setOnClickListener(new AdapterClickListener(this, 2, params));//left头像
        bind.rlShow.setOnClickListener(new AdapterItemClickListener(this, item, params, bind));//left内容区域
        // Stores the item's current index as text in extraData just before reporting the tap, so
        // the receiver gets the row's position at the time of the tap.
        bind.tvVoice.setOnClickListener(v -> {
            params.setExtraData(String.valueOf(getData().indexOf(item)));
            chatItemClickListener.onClick(bind.tvVoice, item.getType(), params);
        });//left语音文字
        bind.tvContent.setOnClickListener(new AdapterItemActionClickListener(this, item, params, bind));//left文字
        bind.tvGiftContent.setBottomTextNormalStyle();

        // Shared ImageLoader instance, reused for the gift image below; the avatar goes through
        // the static loadCircle.
        ImageLoader imageLoader = ImageLoader.InstanceHolder.INSTANCE;
        ImageLoader.loadCircle(bind.rootLayout.getContext(), item.getMember().getHeadimg(), bind.imgHead);

        TextView tvDate = bind.tvTime;
        // Starts hidden so that setDateView decides alone whether the timestamp shows.
        tvDate.setVisibility(View.GONE);//gone默认，用来判断是否显示时间
        setDateView(item, tvDate);

        // Font level 1 gives 16, level 2 gives 18, and any other level gives 13.
        // TextView.setTextSize(float) reads the value in sp.
        switch (ChatApp.getApp().getFontSizeLevel()) {
            case 1:
                bind.tvContent.setTextSize(16);
                break;
            case 2:
                bind.tvContent.setTextSize(18);
                break;
            default:
                bind.tvContent.setTextSize(13);
                break;
        }

        // Each case sets all nine child views explicitly. A type outside 0 to 5 changes none of
        // them, so such a row shows whatever the recycled view last displayed.
        switch (item.getType()) {
            case 0: {
                bind.llContent.setVisibility(View.VISIBLE);
                bind.llMessage.setVisibility(View.VISIBLE);
                bind.tvContent.setVisibility(View.VISIBLE);
                bind.tvVoice.setVisibility(View.GONE);
                bind.rlShow.setVisibility(View.GONE);
                bind.ivSvg.setVisibility(View.GONE);
                bind.tvGiftContent.setVisibility(View.GONE);
                bind.ivImg.setVisibility(View.GONE);
                bind.ivVideoPlay.setVisibility(View.GONE);
                bind.tvContent.setText(item.getContent());
                bind.tvContent.setCompoundDrawables(null, null, null, null);
            }
            break;
            // Pictures show through setPicType, which picks the GIF view or the plain image view
            // and shows the play icon for video URLs.
            case 1: {
                bind.llContent.setVisibility(View.VISIBLE);
                bind.llMessage.setVisibility(View.GONE);
                bind.tvContent.setVisibility(View.GONE);
                bind.tvVoice.setVisibility(View.GONE);
                bind.rlShow.setVisibility(View.VISIBLE);
                bind.ivSvg.setVisibility(View.VISIBLE);
                bind.tvGiftContent.setVisibility(View.GONE);
                bind.ivImg.setVisibility(View.GONE);
                bind.ivVideoPlay.setVisibility(View.GONE);
                setPicType(item, bind.ivSvg, bind.ivImg, bind.ivVideoPlay);//图片
            }
            break;
            case 2: {
                bind.llContent.setVisibility(View.VISIBLE);
                bind.llMessage.setVisibility(View.VISIBLE);
                bind.tvContent.setVisibility(View.GONE);
                bind.tvVoice.setVisibility(View.VISIBLE);
                bind.rlShow.setVisibility(View.GONE);
                bind.ivSvg.setVisibility(View.GONE);
                bind.tvGiftContent.setVisibility(View.GONE);
                bind.ivImg.setVisibility(View.GONE);
                bind.ivVideoPlay.setVisibility(View.GONE);
                // The duration text is followed by two apostrophes, so a voice time of "5" shows
                // as 5''.
                bind.tvVoice.setText(item.getVoiceTime() + "\'\'");
                playVoiceAnim(item, bind.tvVoice, item.getVoiceTime());
            }
            break;
            // Gift row: the caption joins the gift content, a literal x and the count, so content
            // "Rose" with a count of 3 becomes "Rosex3".
            case 3: {
                bind.llContent.setVisibility(View.VISIBLE);
                bind.llMessage.setVisibility(View.GONE);
                bind.tvContent.setVisibility(View.GONE);
                bind.tvVoice.setVisibility(View.GONE);
                bind.rlShow.setVisibility(View.VISIBLE);
                bind.ivSvg.setVisibility(View.VISIBLE);//礼物图片
                bind.ivImg.setVisibility(View.GONE);
                bind.ivVideoPlay.setVisibility(View.GONE);
                bind.tvGiftContent.setVisibility(View.VISIBLE);

                bind.tvGiftContent.setBottomText(item.getContent() + "x" + item.getG_num());//显示礼物数量
                imageLoader.loadImage(bind.ivSvg.getContext(), item.getGift_img(), bind.ivSvg);
                break;
            }
            case 4: {//语音发起
                bind.llContent.setVisibility(View.VISIBLE);
                bind.llMessage.setVisibility(View.VISIBLE);
                bind.tvContent.setVisibility(View.VISIBLE);
                bind.tvVoice.setVisibility(View.GONE);
                bind.rlShow.setVisibility(View.GONE);
                bind.ivSvg.setVisibility(View.GONE);
                bind.tvGiftContent.setVisibility(View.GONE);
                bind.ivImg.setVisibility(View.GONE);
                bind.ivVideoPlay.setVisibility(View.GONE);

                bind.tvContent.setText(item.getContent());
                Drawable voiceIcon = ChatApp.getApp().getDrawable(R.drawable.icon_lt_voice);
                // setCompoundDrawables draws nothing for a drawable without bounds, so the
                // intrinsic size is applied first. The icon goes on the left side here; sent rows
                // put it on the right.
                voiceIcon.setBounds(0, 0, voiceIcon.getIntrinsicWidth(), voiceIcon.getIntrinsicHeight());
                bind.tvContent.setCompoundDrawables(voiceIcon, null, null, null);
                break;
            }
            case 5: {//视频发起
                bind.llContent.setVisibility(View.VISIBLE);
                bind.llMessage.setVisibility(View.VISIBLE);
                bind.tvContent.setVisibility(View.VISIBLE);
                bind.tvVoice.setVisibility(View.GONE);
                bind.rlShow.setVisibility(View.GONE);
                bind.ivSvg.setVisibility(View.GONE);
                bind.tvGiftContent.setVisibility(View.GONE);
                bind.ivImg.setVisibility(View.GONE);
                bind.ivVideoPlay.setVisibility(View.GONE);

                bind.tvContent.setText(item.getContent());
                Drawable videoIcon = ChatApp.getApp().getDrawable(R.drawable.icon_lt_video);
                videoIcon.setBounds(0, 0, videoIcon.getIntrinsicWidth(), videoIcon.getIntrinsicHeight());
                bind.tvContent.setCompoundDrawables(videoIcon, null, null, null);
                break;
            }
        }
        // Runs for every message type, including types the switch does not handle.
        setReMarks(item, bind.tvRemarks);//备注
    }

    /**
     * Shows the remark only when the message's beneficiary id equals the current user's id as text
     * and the remark is not empty. For example, beneficiary "42" matches a user whose id is 42.
     * Every other case hides the view, which also clears any state left by recycling.
     */
    private void setReMarks(ChatMultiItemEntity item, TextView tvRemarks) {
        if (!TextUtils.isEmpty(item.getBeneficiary_id()) && item.getBeneficiary_id().equals(String.valueOf(ChatApp.getApp().getUser_2().getId()))) {
            if (!TextUtils.isEmpty(item.getRemarks())) {
                tvRemarks.setText(item.getRemarks());
                tvRemarks.setVisibility(View.VISIBLE);
            } else tvRemarks.setVisibility(View.GONE);
        } else tvRemarks.setVisibility(View.GONE);
    }

    /**
     * With isReverse the new message goes to index 0, the same index that scrollToBottom(true)
     * scrolls to. Otherwise it is appended and the last index is the target.
     */
    public void addDataToEnd(ChatMultiItemEntity data, boolean isReverse) {
        if (isReverse) {
            super.addData(0, data);
        } else {
            super.addData(data);
        }
        scrollToBottom(isReverse);
    }

    /**
     * An empty list returns before any change or scroll. With isReverse the caller's list is
     * reversed in place before insertion at index 0, so a batch [a, b, c] added to [x] gives [c,
     * b, a, x], and the caller sees its list reordered.
     */
    public void addToEnd(List<ChatMultiItemEntity> data, boolean isReverse) {
        if (data.isEmpty()) return;
        if (isReverse) {
            Collections.reverse(data);
            super.addData(0, data);
        } else {
            super.addData(data);
        }
        scrollToBottom(isReverse);
    }

    /**
     * Mirror of addToEnd: with isReverse the reversed batch is appended at the end of the data,
     * otherwise it is inserted at index 0. There is no empty-list check and no scroll.
     */
    public void addToStart(List<ChatMultiItemEntity> data, boolean isReverse) {
        if (isReverse) {
            Collections.reverse(data);
            super.addData(data);
        } else {
            super.addData(0, data);
        }
    }

    /**
     * @param isReverse 是否逆向布局
     */
    @Deprecated
    public void scrollToBottom0(boolean isReverse) {
        // Target index: the last item, for example 9 with 10 items, or 0 with isReverse. It is
        // computed before the post runs, so items added in the meantime are not counted.
        int finalBottomPos = !isReverse ?
                getItemCount() - 1 : 0;
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Skips the scroll while the RecyclerView is computing a layout.
                if (!recyclerView.isComputingLayout())
                    recyclerView.scrollToPosition(finalBottomPos);
            }
        });
    }

    /**
     * scroll to bottom
     *
     * @param isReverse is reverse
     */
    public void scrollToBottom(boolean isReverse) {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, normally the main thread. The 500 ms delay lets the insertions and their
        // layout settle first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Unlike scrollToBottom0, the target index is computed when the delayed task runs,
                // so it counts items added during the delay.
                int pos = !isReverse ?
                        getItemCount() - 1 : 0;
                if (layoutManager != null) {
                    // First scroll brings the target to the top so that it is laid out. Its view
                    // then exists when the posted task measures it.
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    recyclerView.post(() -> {
                        View view = layoutManager.findViewByPosition(pos);
                        if (view != null) {
                            LogUtils.Logger2.debug("scrollToBottom", pos + "target");
                            // The offset puts the target's bottom edge on the list's bottom edge.
                            // For example, a 1200 px list and a 200 px row give an offset of 1000,
                            // so the row's top sits 1000 px down. If the view was not found, the
                            // list stays at the first scroll.
                            layoutManager.scrollToPositionWithOffset(pos, recyclerView.getMeasuredHeight() - view.getMeasuredHeight());
                        }
                    });
                }
            }
        }, 500L);
    }

    /**
     * Applies the text-message layout only when the type is 0; any other type returns without
     * changing a view.
     */
    private void setItemTypeView(ChatMultiItemEntity item, LinearLayout llContent, LinearLayout llMessage, TextView tvMsg, TextView tvVoice, RelativeLayout rlShowPic, ImageView svgImg, LinearLayout llGifContent, ImageView picImg) {
        if (item.getType() == 0) {
            llContent.setVisibility(View.VISIBLE);
            llMessage.setVisibility(View.VISIBLE);
            tvMsg.setVisibility(View.VISIBLE);
            tvVoice.setVisibility(View.GONE);
            rlShowPic.setVisibility(View.GONE);
            svgImg.setVisibility(View.GONE);
            llGifContent.setVisibility(View.GONE);
            picImg.setVisibility(View.GONE);
            tvMsg.setText(item.getContent());
            tvMsg.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * A URL containing "mp4" anywhere shows the play overlay. Content equal to "biaoqing" marks a
     * custom GIF, which loads into the first image view. Anything else loads into the second view
     * as a normal picture.
     */
    private void setPicType(ChatMultiItemEntity item, ImageView svgIv, ImageView picImg, ImageView imgPlay) {//设置图片类型
        if (!TextUtils.isEmpty(item.getUrl()) && item.getUrl().contains("mp4")) {//视频
            imgPlay.setVisibility(View.VISIBLE);
        } else {
            imgPlay.setVisibility(View.GONE);
        }
        boolean isEmoji = "biaoqing".equals(item.getContent());
        ImageLoader imageLoader = ImageLoader.InstanceHolder.INSTANCE;
        if (isEmoji) {//自定义Gif
            picImg.setVisibility(View.GONE);
            imageLoader.loadImage(svgIv.getContext(), item.getUrl(), svgIv);
            svgIv.setVisibility(View.VISIBLE);
        } else {
            svgIv.setVisibility(View.GONE);
            // overrideSize is a field on the shared loader instance, so it is set here before each
            // normal-picture load.
            imageLoader.overrideSize = true;
            imageLoader.loadImage(picImg.getContext(), item.getUrl(), picImg);//普通图片
            picImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The animation is the TextView's right-hand compound drawable (index 2), and the layout must
     * provide an AnimationDrawable there or the cast fails. It plays only for a type 2 message
     * with status 1 and a non-empty time; every other case stops it and shows frame 0.
     */
    private void playVoiceAnim(ChatMultiItemEntity item, TextView tvVoice, String time) {//播放声音动画
        AnimationDrawable drawable = (AnimationDrawable) tvVoice.getCompoundDrawables()[2];
        if (!TextUtils.isEmpty(time) && item.getType() == 2 && item.getVoiceStatus() == 1) {//播放
            if (drawable != null) drawable.start();
            // The time is read as seconds, so "3.5" schedules the callback after 3500 ms. A time
            // that does not parse as a float throws NumberFormatException here.
            new Handler().postDelayed(new SettingsToggleClickListener(this, 4, item), (long) (Float.valueOf(time) * 1000));
        } else {//结束
            if (drawable != null) {
                drawable.stop();
                drawable.selectDrawable(0);
            }
        }
    }

    /**
     * Sent rows build ChatItemRightBinding by hand. Each child is looked up and checked, and a
     * missing one throws with its resource name.
     */
    private void setRightViewVisibility(View inflate, ChatMultiItemEntity item, ChatParams params) {
        ImageView imgHead = (ImageView) BindingUtils.findChildViewById(R.id.img_head_r, inflate);//头像
        if (imgHead == null) throw missingView(inflate, R.id.img_head_r);
        ImageView imgStatus = (ImageView) BindingUtils.findChildViewById(R.id.img_status, inflate);
        if (imgStatus == null) throw missingView(inflate, R.id.img_status);
        ImageView picImg = (ImageView) BindingUtils.findChildViewById(R.id.iv_img_r, inflate);//图片
        if (picImg == null) throw missingView(inflate, R.id.iv_img_r);
        ImageView videoImg = (ImageView) BindingUtils.findChildViewById(R.id.iv_img_video_r, inflate);
        if (videoImg == null) throw missingView(inflate, R.id.iv_img_video_r);
        ImageView imgPlay = (ImageView) BindingUtils.findChildViewById(R.id.iv_video_play_r, inflate);//视频播放按钮
        if (imgPlay == null) throw missingView(inflate, R.id.iv_video_play_r);
        LinearLayout root = (LinearLayout) inflate;
        LinearLayout llContent = (LinearLayout) BindingUtils.findChildViewById(R.id.ll_content_r, inflate);
        if (llContent == null) throw missingView(inflate, R.id.ll_content_r);
        LinearLayout llGifContent = (LinearLayout) BindingUtils.findChildViewById(R.id.ll_gif_content_r, inflate);//礼物布局区域
        if (llGifContent == null) throw missingView(inflate, R.id.ll_gif_content_r);
        if ((LinearLayout) BindingUtils.findChildViewById(R.id.llMessage, inflate) == null) throw missingView(inflate, R.id.llMessage);
        LinearLayout llMessage = (LinearLayout) BindingUtils.findChildViewById(R.id.ll_message_r, inflate);
        if (llMessage == null) throw missingView(inflate, R.id.ll_message_r);
        ProgressBar pbStatus = (ProgressBar) BindingUtils.findChildViewById(R.id.progress_left, inflate);
        if (pbStatus == null) throw missingView(inflate, R.id.progress_left);
        RelativeLayout rlShowPic = (RelativeLayout) BindingUtils.findChildViewById(R.id.rl_show_r, inflate);
        if (rlShowPic == null) throw missingView(inflate, R.id.rl_show_r);
        TextView tvMsg = (TextView) BindingUtils.findChildViewById(R.id.tv_content_text_r, inflate);
        if (tvMsg == null) throw missingView(inflate, R.id.tv_content_text_r);
        TextView tvVoice = (TextView) BindingUtils.findChildViewById(R.id.tv_content_voice_r, inflate);
        if (tvVoice == null) throw missingView(inflate, R.id.tv_content_voice_r);
        DoubleTextView dtGifMessage = (DoubleTextView) BindingUtils.findChildViewById(R.id.tv_gif_content_r, inflate);
        if (dtGifMessage == null) throw missingView(inflate, R.id.tv_gif_content_r);
        TextView tvSend = (TextView) BindingUtils.findChildViewById(R.id.tv_gif_send, inflate);
        if (tvSend == null) throw missingView(inflate, R.id.tv_gif_send);
        TextView tvDate = (TextView) BindingUtils.findChildViewById(R.id.tv_message_time_r, inflate);
        if (tvDate == null) throw missingView(inflate, R.id.tv_message_time_r);
        TextView tvRemarks = (TextView) BindingUtils.findChildViewById(R.id.tv_remarks, inflate);//备注
        if (tvRemarks == null) throw missingView(inflate, R.id.tv_remarks);

        ChatItemRightBinding bind = new ChatItemRightBinding(root, imgHead, imgStatus, picImg, videoImg, imgPlay,
                llContent, llGifContent, llMessage, pbStatus, rlShowPic, tvMsg, tvVoice, dtGifMessage, tvSend, tvDate, tvRemarks);
        int position = getData().indexOf(item);
        // Code 10 is the same avatar code the left row sends through handleLeftHeadClick.
        imgHead.setOnClickListener(v -> chatItemClickListener.onClick(v, 10, params));//right头像

        // Reports the picture or gift area with the message type as the code and the main image
        // view as the anchor.
        rlShowPic.setOnClickListener(v -> {
            if (item.getType() == 1)
                item.getUrl();
            else if (item.getType() == 3)
                item.getGift_svg();

            chatItemClickListener.onClick(bind.ivImg, item.getType(), params);
        });//right内容区域
        tvMsg.setOnClickListener(new AdapterItemSecondActionListener(this, item, params, bind));//right文字
        // Puts msgId and v2MsgId into a JSON string in extraData before calling the long-press
        // listener. Returning false leaves the event unconsumed, so the framework may still
        // deliver a normal click when the finger lifts.
        tvMsg.setOnLongClickListener(v -> {
            if (onItemLongClickLister != null) {
                JSONObject paramsId = new JSONObject();
                try {
                    paramsId.put("msgId", item.getId());
                    paramsId.put("v2MsgId", item.getV2MsgId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                params.setExtraData(paramsId.toString());
                onItemLongClickLister.onClick(bind.tvContent, item.getType(), params);
            }
            return false;
        });//right文字 长按
        // Shows the gift button's own text as a toast, then reports code 11.
        tvSend.setOnClickListener(v -> {
            EventReporter.ToastUtils.showToast(bind.tvGifSend.getText().toString());
            chatItemClickListener.onClick(bind.tvGifSend, 11, params);
        });
        tvVoice.setOnClickListener(v -> {
            params.setExtraData(String.valueOf(getData().indexOf(item)));
            chatItemClickListener.onClick(bind.tvVoice, item.getType(), params);
        });

        dtGifMessage.setBottomTextNormalStyle();

        ImageLoader imageLoader = ImageLoader.InstanceHolder.INSTANCE;
        ImageLoader.loadCircle(root.getContext(), item.getMember().getHeadimg(), imgHead);

        tvDate.setVisibility(View.GONE);
        setDateView(item, tvDate);

        // Status 1 shows the progress spinner, status 2 shows the status icon, and any other value
        // hides both.
        if (item.getItemStatus() == 1) {//消息状态
            pbStatus.setVisibility(View.VISIBLE);
            imgStatus.setVisibility(View.GONE);
        } else if (item.getItemStatus() == 2) {
            pbStatus.setVisibility(View.GONE);
            imgStatus.setVisibility(View.VISIBLE);
        } else {
            pbStatus.setVisibility(View.GONE);
            imgStatus.setVisibility(View.GONE);
        }

        // Same size mapping as received rows: 16, 18, and 13 by default.
        switch (ChatApp.getApp().getFontSizeLevel()) {
            case 1: {
                tvMsg.setTextSize(16);
            }
            break;
            case 2: {
                tvMsg.setTextSize(18);
            }
            break;
            default: {
                tvMsg.setTextSize(13);
            }
            break;
        }

        switch (item.getType()) {
            case 0: {
                llMessage.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                tvVoice.setVisibility(View.GONE);
                rlShowPic.setVisibility(View.GONE);
                picImg.setVisibility(View.GONE);
                llGifContent.setVisibility(View.GONE);
                videoImg.setVisibility(View.GONE);
                tvMsg.setText(item.getContent());
                tvMsg.setCompoundDrawables(null, null, null, null);
            }
            break;
            // A picture gets a transparent background here because a recycled view may still carry
            // the gift background from case 3.
            case 1: {
                llMessage.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                tvMsg.setVisibility(View.GONE);
                tvVoice.setVisibility(View.GONE);
                rlShowPic.setVisibility(View.VISIBLE);
                rlShowPic.setBackgroundResource(R.color.transparent);
                llGifContent.setVisibility(View.GONE);
                picImg.setVisibility(View.VISIBLE);
                setPicType(item, picImg, videoImg, imgPlay);//图片
            }
            break;
            case 2: {
                llMessage.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.GONE);
                tvVoice.setVisibility(View.VISIBLE);
                rlShowPic.setVisibility(View.GONE);
                picImg.setVisibility(View.GONE);
                llGifContent.setVisibility(View.GONE);
                videoImg.setVisibility(View.GONE);
                // Same duration label and animation logic as received voice rows.
                tvVoice.setText(item.getVoiceTime() + "\'\'");
                playVoiceAnim(item, tvVoice, item.getVoiceTime());
            }
            break;
            case 3: {
                llMessage.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.GONE);
                tvMsg.setVisibility(View.GONE);
                tvVoice.setVisibility(View.GONE);
                rlShowPic.setVisibility(View.VISIBLE);
                rlShowPic.setBackgroundResource(R.drawable.chat_item_bg_gift);//礼物背景设置
                picImg.setVisibility(View.VISIBLE);
                videoImg.setVisibility(View.GONE);
                llGifContent.setVisibility(View.VISIBLE);
                // Same caption format as received gifts, for example "Rosex3".
                dtGifMessage.setBottomText(item.getContent() + "x" + item.getG_num());
                imageLoader.loadImage(picImg.getContext(), item.getGift_img(), picImg);
            }
            break;
            case 4: {//语音发起
                llMessage.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                tvVoice.setVisibility(View.GONE);
                rlShowPic.setVisibility(View.GONE);
                picImg.setVisibility(View.GONE);
                llGifContent.setVisibility(View.GONE);
                videoImg.setVisibility(View.GONE);

                tvMsg.setText(item.getContent());
                // Sent rows use the white icon on the right side of the text, with bounds set
                // first as setCompoundDrawables requires.
                Drawable voiceIcon = ChatApp.getApp().getDrawable(R.drawable.icon_lt_voice_white);
                voiceIcon.setBounds(0, 0, voiceIcon.getIntrinsicWidth(), voiceIcon.getIntrinsicHeight());
                tvMsg.setCompoundDrawables(null, null, voiceIcon, null);
            }
            break;
            case 5: {//视频发起
                llMessage.setVisibility(View.VISIBLE);
                llContent.setVisibility(View.VISIBLE);
                tvMsg.setVisibility(View.VISIBLE);
                tvVoice.setVisibility(View.GONE);
                rlShowPic.setVisibility(View.GONE);
                picImg.setVisibility(View.GONE);
                llGifContent.setVisibility(View.GONE);
                videoImg.setVisibility(View.GONE);

                tvMsg.setText(item.getContent());
                Drawable videoIcon = ChatApp.getApp().getDrawable(R.drawable.icon_lt_video_white);
                videoIcon.setBounds(0, 0, videoIcon.getIntrinsicWidth(), videoIcon.getIntrinsicHeight());
                tvMsg.setCompoundDrawables(null, null, videoIcon, null);
            }
            break;
        }
        // Remarks follow the same beneficiary rule as received rows.
        setReMarks(item, tvRemarks);
    }

    /**
     * set date view
     *
     * @param item    item data
     * @param tvDate  textview to show date
     */
    private void setDateView(ChatMultiItemEntity item, TextView tvDate) {
        //与相邻消息的时间差超过一分钟（或为负）时显示日期
        int position = getData().indexOf(item);
        // The timestamp shows when this message's time differs from the next item's time (position
        // + 1) by more than 60 or is earlier than it. With times in seconds, 1100 after 1000 gives
        // 100 and shows; 1030 before 1060 gives -30 and shows; 1030 after 1000 gives 30 and hides.
        int time = item.getTime();
        int lastTime;
        // The last item compares with 0, so it shows a timestamp whenever its own time is above
        // 60.
        if (position != getData().size() - 1) {
            try {
                // A ClassCastException while reading the next item's time falls back to 0, which
                // gives the same result as for the last item.
                lastTime = getData().get(position + 1).getTime();
            } catch (ClassCastException e) {
                e.printStackTrace();
                lastTime = 0;
            }
        } else {
            lastTime = 0;
        }
        int diff = time - lastTime;
        // The text is formatted on every bind, even when the view stays hidden.
        String date = AppUtils.formatMessageTime(time);
        if (diff > 60 || diff < 0) {
            tvDate.setText(date);
            tvDate.setVisibility(View.VISIBLE);
        } else {
            tvDate.setVisibility(View.GONE);
        }
    }

    /**
     * set chat view item click listener
     *
     * @param listener click linstener
     */
    public void setListener(OnItemClickListener listener) {
        // Replaces any earlier listener. The rows' tap handlers read this field when the tap
        // happens, so rows that are already bound use the new listener.
        this.chatItemClickListener = listener;
    }

    /**
     * May be null; the long-press handler checks it before use.
     */
    public void setOnItemLongClickLister(OnItemClickListener onItemLongClickLister) {
        this.onItemLongClickLister = onItemLongClickLister;
    }
}
