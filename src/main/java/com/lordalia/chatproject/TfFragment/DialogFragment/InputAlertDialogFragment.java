/*
 * Shows a modal dialog with a title, one text field, and close and OK buttons, then reports the
 * typed text to a listener. The constructor fixes the title, prefill text, placeholder and a name.
 * onCreateDialog inflates the layout, sets up the window and calls initView, which fills the views
 * and wires the buttons. OK dismisses the dialog and passes the current text and the unchanged
 * name to the OnConfirmListener. That listener must be set before the user taps OK.
 */
package com.lordalia.chatproject.TfFragment.DialogFragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.heituwangl.www.R;

public class InputAlertDialogFragment extends DialogFragment {
    //定义控件
    private View view;
    private EditText input_edit_text;
    /**
     * These are fixed at construction. The name is never shown; it is only handed back to
     * onConfirm next to the text.
     */
    private   final   String  Title,defaultInput,placeHolder,name;
    private  TextView headTitle;

    private OnConfirmListener onConfirmListener;

    //点击事件
    private void initClick() {
        ((ImageView) view.findViewById(R.id.btn_close)).setOnClickListener(v -> dismiss());
        ((TextView) view.findViewById(R.id.btn_ok)).setOnClickListener(v -> {
            // Dismissal is requested first, but input_edit_text is still bound, so the next line
            // can still read the typed text.
            dismiss();
            onConfirmListener.onConfirm(input_edit_text.getText().toString(),name);
        });
    }


    //初始化参数
    public InputAlertDialogFragment( String Title,String defaultInput,String placeHolder,String name) {
        this.Title = Title;
        this.defaultInput = defaultInput;
        this.placeHolder = placeHolder;
        this.name = name;
    }

    /**
     * The framework uses this constructor when it recreates the fragment, and every value is null
     * here, so onCreate closes such a copy at once.
     */
    public InputAlertDialogFragment() {
        this(null, null, null, null);
    }

    /**
     * A copy that the system recreates has lost its values and the listener of the screen that
     * opened it, so it closes without building its dialog.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }
    private void initView(View view) {
        //初始化
        input_edit_text = view.findViewById(R.id.input_edit_text);
        // headTitle must be bound before the setTitle call below, because setTitle writes into it.
        headTitle = view.findViewById(R.id.input_tv_title);
        //标题
        setTitle(Title);
        //默认值
        try {
            // Any exception from setText is swallowed, so the field keeps the text the layout
            // gives it.
            input_edit_text.setText(defaultInput);
        }catch (Exception ignored){

        }


        initClick();
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.tf_popup_input_alert, null);
        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window win = dialog.getWindow();
        WindowManager.LayoutParams params = win.getAttributes();
        // The BOTTOM gravity set here is replaced by the setGravity(CENTER) call further down, so
        // the dialog ends up centred.
        params.gravity = Gravity.BOTTOM;
        // 宽度自适应
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        // 高度自适应
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        //设置背景遮罩层透明度
        win.setDimAmount(0.3f);
        // 使dialog的背景色透明
        win.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //居中;
        win.setGravity(Gravity.CENTER);
        // The view field is already assigned at this point, which initClick needs because it finds
        // both buttons through that field.
        initView(view);
        return dialog;
    }
    /**
     * A null or empty title keeps the layout's own title. headTitle is only bound inside
     * onCreateDialog, so this works only after that has run.
     */
    public void setTitle(String data) {
        if (!TextUtils.isEmpty(data)) {
            headTitle.setText(data);
        }
    }

    /**
     * Supplies an empty set of ViewModel creation extras instead of the fragment's default ones.
     */
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }


    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
    public interface OnConfirmListener {
        /**
         * The first argument receives the field's text, and the second receives the constructor's
         * name.
         */
        void onConfirm(String time,String name);
    }
}
