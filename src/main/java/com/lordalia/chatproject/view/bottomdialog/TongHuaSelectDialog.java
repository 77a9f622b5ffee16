/*
 * Shows a bottom sheet whose title the caller sets and whose close row opens the publish-dynamic
 * screen. The constructor inflates the generated binding and builds the dialog once; show and
 * disMiss then open and close that same dialog, and setTitle works before or after showing.
 */
package com.lordalia.chatproject.view.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.heituwangl.www.R;
import com.lordalia.chatproject.fragment.personal.PublishDynamicFragment;
import com.navigation.androidx.AwesomeActivity;

import ui.binding.DialogBottomSheetBinding;

public class TongHuaSelectDialog {

    private DialogBottomSheetBinding binding;
    private BottomSheetDialog bottomSheetDialog;
    private Context context;

    public TongHuaSelectDialog(Context context) {
        this.context = context;
        createDialog(context);
    }

    private void createDialog(Context context) {
        binding = DialogBottomSheetBinding.inflate(LayoutInflater.from(context));
        // Presents PublishDynamicFragment on the host and then dismisses; context must be an
        // AwesomeActivity or the tap throws ClassCastException.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((AwesomeActivity) context).presentFragment(new PublishDynamicFragment());
                disMiss();
            }
        };
        // Only the close row gets a handler, so tapping any other row does nothing.
        binding.closeText.setOnClickListener(listener);
        bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetDialog);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        bottomSheetDialog.getWindow().setDimAmount(.5f);
        bottomSheetDialog.setContentView(binding.getRoot());
        // Must come after setContentView, because the root has no parent before it; both callback
        // methods do nothing.
        BottomSheetBehavior.from((View) binding.getRoot().getParent()).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    public void disMiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }

    }

    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    /**
     * The binding is assigned in the constructor, so this never finds it null.
     */
    public void setTitle(String s) {
        binding.titleText.setText(s);
    }

    public interface OnItemFirstClickListener {
        void onClick(View view);
    }

    public interface OnItemSecondClickListener {
        void onClick(View view);
    }


    public interface OnItemThirdClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener {
        void onClick();
    }
}
