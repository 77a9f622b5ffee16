/*
 * Shows the caller's saved common phrases in a bottom sheet and turns the header's close text into
 * an "add phrase" button. The constructor inflates the binding and builds the dialog straight
 * away. The setters and data methods therefore act on a view that already exists, whether or not
 * the sheet is showing. The adapter gets two callback objects built with this dialog, and the
 * static invoke methods let outside code reach the private row handlers. Each handler forwards to
 * the listener the caller set. addData and removeData change the caller's list in place and tell
 * the adapter which rows changed.
 */
package com.lordalia.chatproject.view.bottomdialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heituwangl.www.R;
import com.lordalia.chatproject.entity.CommonWordBean;

import java.util.List;

import app.callbacks.PlayerEventDispatcher;
import app.callbacks.SaveListenerAdapter;
import app.chat.ui.CommonWordAdapter;

import ui.binding.BottomSheetListBinding;

/**
 * 常用语底部弹窗
 */
public class CommonWordBottomDialog {
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetListBinding binding;
    private Context context;
    private CommonWordAdapter adapter;
    private List<CommonWordBean> wordBeanList;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * The list is stored before createDialog runs because createDialog passes wordBeanList to the
     * adapter; swapping these lines would hand the adapter null.
     */
    public CommonWordBottomDialog(Context context, List<CommonWordBean> wordBeanList) {
        this.context = context;
        this.wordBeanList = wordBeanList;
        createDialog(context);
    }

    /**
     * wordBeanList stays null here, so the adapter is built with null, and addData and removeData
     * return without doing anything.
     */
    public CommonWordBottomDialog(Context context) {
        this.context = context;
        createDialog(context);
    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }

    }

    public void disMiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    private void createDialog(Context context) {
        // Inflated without a parent; setContentView below supplies the container.
        binding = BottomSheetListBinding.inflate(LayoutInflater.from(context));

        // With the title box gone, the close text becomes the add button, and tapping it goes to
        // submitClick instead of dismissing.
        binding.titleBox.setVisibility(View.GONE);
        binding.closeText.setText("添加常用语");
        binding.closeText.setTextColor(Color.parseColor("#ffff1a30"));
        binding.closeText.setOnClickListener(v -> submitClick(v));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CommonWordAdapter(context, wordBeanList);
        adapter.itemCallback = new PlayerEventDispatcher(0, this);
        adapter.deleteCallback = new SaveListenerAdapter(0, this);
        binding.recyclerView.setAdapter(adapter);


        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().setDimAmount(0.5f);
        bottomSheetDialog.setContentView(binding.getRoot());
        // The root only has a parent after setContentView wraps it in the sheet container, so this
        // lookup must stay after that call.
        bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());

    }

    /**
     * onSubmitClickListener is called without a null check, so it must be set before the add
     * button can be tapped.
     */
    private void submitClick(View v) {
        onSubmitClickListener.click();
    }

    private void itemClick(CommonWordBean bean) {
        onItemClickListener.click(bean);
    }

    private void delClick(CommonWordBean bean) {
        delClickListener.click(bean);
    }

    public void addData(CommonWordBean bean) {
        if (wordBeanList == null) {
            return;
        }
        // Inserts at the head, so the adapter is told of one new row at position 0 and the list
        // scrolls up to show it; a list of 3 becomes 4 with the new phrase first.
        wordBeanList.add(0, bean);
        adapter.notifyItemRangeInserted(0, 1);
        binding.recyclerView.scrollToPosition(0);
    }

    public void removeData(CommonWordBean bean) {
        if (wordBeanList == null) {
            return;
        }
        // The index is read before removing because the bean's position can't be found once it is
        // gone; indexOf and remove(Object) both match with equals and act on the first match, so
        // they point at the same row.
        int pos = wordBeanList.indexOf(bean);
        wordBeanList.remove(bean);
        adapter.notifyItemRangeRemoved(pos, 1);
    }

    // 删除监听器
    public interface OnDelClickListener {
        void click(CommonWordBean bean);
    }

    // 点击item的回调
    public interface OnItemClickListener {
        void click(CommonWordBean bean);
    }

    // 添加常用语的监听器
    public interface OnSubmitClickListener {
        void click();
    }


    /**
     * All three listeners start null and are only set through the setters below; the private
     * handlers call them directly.
     */
    private OnDelClickListener delClickListener;
    private OnItemClickListener onItemClickListener;
    private OnSubmitClickListener onSubmitClickListener;

    public void setDelClickListener(OnDelClickListener delClickListener) {
        this.delClickListener = delClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSubmitClickListener(OnSubmitClickListener onSubmitClickListener) {
        this.onSubmitClickListener = onSubmitClickListener;
    }

    /** A phrase picked or deleted in the list, for the shared click listeners. */
    public static void invokeItemClick(CommonWordBottomDialog dialog, CommonWordBean bean) {
        // Static bridge so code outside this class can run the private itemClick handler.
        dialog.itemClick(bean);
    }

    /**
     * Same bridge for delClick, which calls the delete listener without a null check.
     */
    public static void invokeDelClick(CommonWordBottomDialog dialog, CommonWordBean bean) {
        dialog.delClick(bean);
    }
}
