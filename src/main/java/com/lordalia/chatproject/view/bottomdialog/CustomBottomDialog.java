/*
 * Shows a bottom sheet with a title, a close text and up to two action rows, and reports which row
 * was tapped. The constructor builds the binding and the dialog, so the text and visibility
 * setters work before show is called. Tapping either row dismisses the sheet first and then calls
 * the matching method of the single OnItemClickListener. Tapping the close text only dismisses.
 */
package com.lordalia.chatproject.view.bottomdialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heituwangl.www.R;

import ui.binding.DialogBottomSheetBinding;

public class CustomBottomDialog {

    public interface OnItemFirstClickListener {
        void onClick(View v);

    }

    public interface OnItemClickListener {
        void onFun1Click(View v);

        void onFun2Click(View v);

    }

    private BottomSheetDialog bottomSheetDialog;
    private OnItemClickListener onItemClickListener;
    private Context context;
    private DialogBottomSheetBinding binding;
    private int type = 0;

    public CustomBottomDialog(Context context) {
        this.context = context;
        createDialog(context);
    }

    public CustomBottomDialog(Context context, int type) {
        this.context = context;
        this.type = type;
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
        binding = DialogBottomSheetBinding.inflate(LayoutInflater.from(context));


        // The close text only dismisses; no listener is told.
        binding.closeText.setOnClickListener(v -> {
            disMiss();
        });


        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // Dims the screen behind the sheet by half; getWindow is called right after the dialog is
        // created, before setContentView.
        bottomSheetDialog.getWindow().setDimAmount(0.5f);
        bottomSheetDialog.setContentView(binding.getRoot());
        // Like the lookup in the common-phrase dialog, this needs setContentView to have run,
        // because the root's parent is the sheet container that wraps it.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) binding.getRoot().getParent());
        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });

        binding.funOneText.setOnClickListener(v -> fun1Click(v));
        binding.funTwoText.setOnClickListener(v -> fun2Click(v));


    }


    /**
     * Dismisses before the callback, so the sheet is already closing when the listener runs. The
     * listener is called without a null check and must be set first. It is passed the bound row
     * view, which is the view that was tapped.
     */
    private void fun1Click(View v) {
        disMiss();
        onItemClickListener.onFun1Click(binding.funOneText);
    }

    /**
     * Same order for the second row.
     */
    private void fun2Click(View v) {
        disMiss();
        onItemClickListener.onFun2Click(binding.funTwoText);
    }


    public static interface onCancelClickListener {
        void onClick();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * GONE removes the title bar from the layout entirely, not just its text.
     */
    public void hideTitle() {
        binding.titleBar.setVisibility(View.GONE);
    }

    public void setFun1Text(CharSequence st) {
        binding.funOneText.setText(st);
    }

    public void setFun2Text(CharSequence st) {
        // TextUtils.isEmpty treats null and "" alike, so either hides the second row and leaves a
        // one-action sheet; setFun2Text("") sets GONE with an empty label, and later non-empty
        // text shows the row again.
        if (TextUtils.isEmpty(st)) {
            binding.funTwoText.setVisibility(View.GONE);
        } else {
            binding.funTwoText.setVisibility(View.VISIBLE);
        }
        binding.funTwoText.setText(st);
    }

    public void setTitle(String st) {
        binding.titleText.setText(st);
    }
}
