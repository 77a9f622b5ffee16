/*
 * Presents gifts in a four-column grid inside a bottom sheet, together with a head image, a count
 * control, a recharge link and a money text. The constructor inflates dialog_bottom_gift and looks
 * up each required child in turn. It builds the binding only if all five are found; otherwise it
 * throws, naming the first missing ID. Tapping a gift records it in selGifBean. When the count
 * control fires, handleSubmitNum writes that count onto the selected gift, falling back to the
 * adapter's selectedGift, and hands it to the submit listener.
 */
package com.lordalia.chatproject.view.bottomdialog;

import viewutil.BindingUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heituwangl.www.R;
import com.lordalia.chatproject.activity.ChongZhiActivity;
import com.lordalia.chatproject.entity.GiftBean;
import com.lordalia.chatproject.view.NumberAddSubtractLayout;

import java.util.List;

import app.chat.ui.GiftAdapter;

import ui.binding.SpecDialogBinding;

/**
 * 礼物底部弹窗
 */
public class GiftBottomDialog {

    private Context context;
    private SpecDialogBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private OnItemClickListener onItemClickListener;
    private OnDelClickListener delClickListener;
    private OnSubmitClickListener onSubmitClickListener;
    private BottomSheetBehavior bottomSheetBehavior;
    private GiftAdapter adapter;

    /**
     * Gift last reported by the adapter callback; it stays null until a tap, and then the
     * adapter's own selection is used instead.
     */
    private GiftBean selGifBean;

    /**
     * Null when the one-argument constructor is used; it is passed to GiftAdapter as it stands.
     */
    private List<GiftBean> giftBeanList;

    public GiftBottomDialog(Context context) {
        this.context = context;
        createDialog(context);
    }

    public GiftBottomDialog(Context context, List<GiftBean> giftBeanList) {
        this.context = context;
        this.giftBeanList = giftBeanList;
        createDialog(context);
    }

    public void setDelClickListener(OnDelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    private void createDialog(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_gift, null, false);
        // 记录当前查找的控件 ID，找不到时用于报错
        int missingId = R.id.img_head;
        ImageView image = (ImageView) BindingUtils.findChildViewById(R.id.img_head, inflate);
        if (image != null) {
            // Each lookup that succeeds moves missingId to the next ID, so the failing view is the
            // one named; e.g. if rv_gif_content is absent, the exception names rv_gif_content.
            missingId = R.id.number_add;
            NumberAddSubtractLayout numberLayout =
                    (NumberAddSubtractLayout) BindingUtils.findChildViewById(R.id.number_add, inflate);
            if (numberLayout != null) {
                missingId = R.id.rv_gif_content;
                MaxHeightRecyclerView recyclerView =
                        (MaxHeightRecyclerView) BindingUtils.findChildViewById(R.id.rv_gif_content, inflate);
                if (recyclerView != null) {
                    missingId = R.id.tv_charge_money;
                    TextView chargeText = (TextView) BindingUtils.findChildViewById(R.id.tv_charge_money, inflate);
                    if (chargeText != null) {
                        missingId = R.id.tv_money;
                        TextView moneyText = (TextView) BindingUtils.findChildViewById(R.id.tv_money, inflate);
                        if (moneyText != null) {
                            // The inflated root must be a LinearLayout, or this cast throws.
                            binding = new SpecDialogBinding((LinearLayout) inflate, image, numberLayout,
                                    recyclerView, chargeText, moneyText);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
                            binding.recyclerView.setLayoutManager(gridLayoutManager);
                            //禁用条目变化动画
                            SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
                            itemAnimator.setSupportsChangeAnimations(false);
                            binding.recyclerView.setItemAnimator(itemAnimator);
                            adapter = new GiftAdapter(context, giftBeanList);
                            // The adapter callback only records the gift; nothing is sent until
                            // the count control fires.
                            adapter.giftCallback = giftBean -> handleSelectGift(giftBean);
                            binding.recyclerView.setAdapter(adapter);

                            // The control's argument is cast to Integer and unboxed, so it must be
                            // a non-null Integer.
                            binding.numberLayout.setSendGiftListener((arg) -> handleSubmitNum((Integer) arg));


                            // 充值点击事件
                            binding.titleText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(context, ChongZhiActivity.class);
                                    context.startActivity(intent);
                                    // The sheet is closed once the recharge screen has been
                                    // started.
                                    disMiss();
                                }
                            });


                            bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);

                            bottomSheetDialog.setCanceledOnTouchOutside(true); //设置属性:点击外面时，弹窗消失

                            Window window = bottomSheetDialog.getWindow(); //获取窗口对象
                            window.setDimAmount(0.5f); //设置背景变暗程度
                            bottomSheetDialog.setContentView(binding.getRoot()); //设置视图

                            // 获取底部弹窗的行为
                            bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
                            // Returning here skips the exception below, which is reached only when
                            // a lookup came back null.
                            return;
                        }
                    }
                }
            }
        }
        // The numeric ID is turned into its full resource name so the message is readable.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private void handleSelectGift(GiftBean giftBean){
        selGifBean = giftBean;
    }

    /**
     * Either a tapped gift or the adapter's selectedGift must be non-null by the time a count is
     * submitted, because setGiftNum is called on the result.
     */
    private void handleSubmitNum(int num){
        if(selGifBean == null){
            selGifBean = adapter.selectedGift;
        }

        // The count is stored on the GiftBean object itself, so the listener receives the same
        // object, now carrying the count.
        selGifBean.setGiftNum(num);

        // The submit listener is optional; without it, the count is still written to the gift.
        if(onSubmitClickListener != null){
            onSubmitClickListener.click(selGifBean);
        }
    }

    public void disMiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }

    public void setHeadImage(String image) {
        Context c = context;
        ImageView target = binding.image;
        if (c == null) {
            return;
        }
        if (TextUtils.isEmpty(image)) {
            return;
        }
        // Any URL containing "mp4" gets the vframe suffix and every other URL gets the imageView2
        // suffix; e.g. "a.jpg" becomes "a.jpg?imageView2/2/w/150/format/jpg".
        if (image.contains("mp4")) {
            image += "?vframe/jpg/offset/1";
        } else {
            image += "?imageView2/2/w/150/format/jpg";
        }

        // Nothing is loaded while the host Activity is finishing.
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            if (a.isFinishing()) {
                return;
            }
        }
        RequestBuilder<Drawable> builder = Glide.with(c).load(image);
        //圆形裁剪
        RequestBuilder<Drawable> circle = builder.circleCrop();
        circle.into(target);
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public interface OnItemClickListener {
        public void click(GiftBean giftBean);
    }

    public interface OnDelClickListener {
        public void click(GiftBean giftBean);
    }

    public interface OnSubmitClickListener {
        public void click(GiftBean giftBean);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }

    /**
     * A null or empty string leaves the current text in place.
     */
    public void setMoney(String money) {
        if(!TextUtils.isEmpty(money)){
            binding.actionText.setText(money);
        }
    }

    /** The chosen gift and the count to send, for the shared callback dispatchers. */
    public static void invokeSelectGift(GiftBottomDialog dialog, GiftBean giftBean) {
        dialog.handleSelectGift(giftBean);
    }

    /**
     * Lets other classes drive the private handlers, with the same effect as the count control
     * firing.
     */
    public static void invokeSubmitNum(GiftBottomDialog dialog, int num) {
        dialog.handleSubmitNum(num);
    }
}
