/*
 * Shows a centered, full-width dialog fragment with an edit box, a submit button and a close
 * image, for entering or editing a phrase. onCreateView inflates the layout, and initView wires it
 * up. The close image dismisses the fragment, and the submit button hands the current text to the
 * listener set through setOnSubmitListener. onStart styles the window again each time the fragment
 * starts.
 */
package com.lordalia.chatproject.view;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.heituwangl.www.R;

import dispatch.SettingsToggleClickListener;

import app.chat.ui.DialogOrItemClickListener;

/**
 * 快捷短语dialog
 */
public class CommonWordDialog extends DialogFragment {

    private OnViewClickListener<String> onSubmitListener;

    private void initView(View view) {
        EditText editText = (EditText) view.findViewById(R.id.edit_content);
        TextView tvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        View childAt = view.findViewById(R.id.img_close);//关闭弹窗
        childAt.setOnClickListener(new SettingsToggleClickListener(17, this));

        // The "msg" argument, when given, prefills the edit box; otherwise it starts as the
        // layout defines it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String msg = arguments.getString("msg");
            if (msg != null) {
                editText.setText(msg);
            }
        }

        // The submit click object holds the button and the edit box itself, so the text is read
        // when the click happens, not when the view is built.
        tvSubmit.setOnClickListener(new DialogOrItemClickListener(this, tvSubmit, editText, 1));
    }

    /**
     * Empty text is passed through unchanged. With no listener set, the click does nothing and the
     * dialog stays open.
     */
    private void onSubmitClicked(TextView tvSubmit, EditText editText, View view) {
        if (onSubmitListener != null) {
            onSubmitListener.onClick(tvSubmit, editText.getText().toString());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_common_word, container, false);
        initView(view);
        return view;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is dereferenced without a check, so this expects the fragment to be shown as
        // a dialog. Styling is redone on every start, after super.onStart().
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.5f;
        // Full width and content height. The transparent background lets the layout's own drawing
        // show in place of the default dialog frame, and the 0.5 dim darkens whatever lies behind.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        windowParams.gravity = Gravity.CENTER;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(windowParams);
    }

    // Entry points used by the shared click dispatchers
    public static void dispatchCloseClick(CommonWordDialog dialog, View view) {
        dialog.onCloseClicked(view);
    }

    public static void dispatchSubmitClick(CommonWordDialog dialog, TextView tvSubmit, EditText editText, View view) {
        dialog.onSubmitClicked(tvSubmit, editText, view);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returning the empty extras means ViewModels built with this fragment's default factory
        // receive no arguments bundle or other creation extras.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Replaces any earlier listener; passing null turns submit into a no-op.
     */
    public void setOnSubmitListener(OnViewClickListener<String> onSubmitListener) {
        this.onSubmitListener = onSubmitListener;
    }

}
