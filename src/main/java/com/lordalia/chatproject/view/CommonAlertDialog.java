/*
 * Shows a centered alert with a title, a message and two text buttons, all taken from one layout
 * that is inflated in the constructor. A click on either button reaches a private handler, which
 * passes that button's own label to the listener the caller set for it. From outside the class,
 * the static dispatch methods are the only way to reach those handlers. show() resizes the window
 * each time the dialog is displayed.
 */
package com.lordalia.chatproject.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.heituwangl.www.R;
import com.lordalia.chatproject.TfFragment.MyRenZheng.FragmentClickRouter;

import app.animation.dispatch.NegativeClickListener;

/**
 * 通用对话框
 */
public class CommonAlertDialog extends AppCompatDialog {

    private Context mContext;
    private TextView titleTextView;
    private TextView messageTextView;
    private TextView positiveButton;
    private TextView negativeButton;
    private OnItemClickListener<String> onPositiveListener;
    private OnItemClickListener<String> onNegativeListener;

    public CommonAlertDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    /**
     * Runs from the constructor, so all four views exist before any setter is called. The inflated
     * view becomes the whole dialog content.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.custom_alert_dialog, null);
        titleTextView = (TextView) view.findViewById(R.id.alert_tv_title);
        messageTextView = (TextView) view.findViewById(R.id.alert_tv_content);
        positiveButton = (TextView) view.findViewById(R.id.alert_tv_postive);
        negativeButton = (TextView) view.findViewById(R.id.alert_tv_cancel);
        // Each click object receives this dialog, so it can call back into this dialog's handlers.
        positiveButton.setOnClickListener(new FragmentClickRouter(9, this));
        negativeButton.setOnClickListener(new NegativeClickListener(10, this));
        super.setContentView(view);
    }

    private void onPositiveClicked(View view) {
        // With no listener set, the click is ignored. Nothing here dismisses the dialog, so
        // closing it is left to the listener.
        if (onPositiveListener != null)
            onPositiveListener.onClick(positiveButton.getText().toString());
    }

    private void onNegativeClicked(View view) {
        if (onNegativeListener != null)
            onNegativeListener.onClick(negativeButton.getText().toString());
    }

    @Override
    public void show() {
        // Sizing happens after super.show(), once the window is showing. Width is 85% of the
        // screen width, and height is 70% of that width, not of the screen height. On a 1080 px
        // wide screen: 0.85*1080 = 918, and 0.7*918 = 642.6, cast down to 642.
        super.show();
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        layoutParams.width = (int) (0.85 * dm.widthPixels);
        layoutParams.height = (int) (0.7 * layoutParams.width);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.CENTER);
    }

    // Entry points used by the shared click dispatchers
    public static void dispatchPositiveClick(CommonAlertDialog dialog, View view) {
        dialog.onPositiveClicked(view);
    }

    public static void dispatchNegativeClick(CommonAlertDialog dialog, View view) {
        dialog.onNegativeClicked(view);
    }

    public void setMessage(String message) {
        messageTextView.setText(message);
    }

    public void setOnNegativeListener(OnItemClickListener<String> listener) {
        onNegativeListener = listener;
    }

    public void setOnPositiveListener(OnItemClickListener<String> listener) {
        onPositiveListener = listener;
    }

    /**
     * A String argument picks this overload over Dialog's setTitle(CharSequence), so it writes the
     * layout's title view, not the window title.
     */
    public void setTitle(String title) {
        titleTextView.setText(title);
    }
}
