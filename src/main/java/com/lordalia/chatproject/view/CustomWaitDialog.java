/*
 * Wraps a themed dialog as a centered, dimmed loading indicator. The constructor builds the dialog
 * and looks up its views once. The type set by setType is read later, so it must be set before
 * show and setMessage. With type 0, show restarts a rotation animation on the logo. With any other
 * type, show clears the background image and hides the text and logo. The other methods forward to
 * the wrapped dialog.
 */
package com.lordalia.chatproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.heituwangl.www.R;

public class CustomWaitDialog {

    private final Dialog waitDialog;
    private final ImageView loading_pic_bigView;
    private final TextView loading_msg;
    private final ImageView image;
    private final Animation mAnimation;
    private Context mContext;
    private int type = 0;//加载展示的效果：0代表播放旋转动画；其他值隐藏文字和图标

    public CustomWaitDialog(Context context) {
        mContext = context;
        // 创建自定义样式dialog
        waitDialog = new CustomBaseDialog(mContext, R.style.CustomProgressDialog);
        waitDialog.getWindow();
        waitDialog.setContentView(R.layout.custom_progress_dialog);
        // Only outside touches are blocked here; the back key still closes the dialog unless
        // setCancelable(false) is called.
        waitDialog.setCanceledOnTouchOutside(false);
        Window window = waitDialog.getWindow();// 得到对话框窗口
        window.setGravity(Gravity.CENTER);// 设置对话框位置
        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        // dimAmount runs from 0 (no dimming) to 1 (opaque black), so 0.8 darkens what lies behind
        // strongly; it applies only with FLAG_DIM_BEHIND, added below.
        params.dimAmount = 0.8f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // 获取布局中的控件
        loading_pic_bigView = (ImageView) waitDialog.findViewById(R.id.img_loading_bg);
        loading_msg = (TextView) waitDialog.findViewById(R.id.tv_loading_msg);
        image = (ImageView) waitDialog.findViewById(R.id.img_loading_logo);

        // Loaded once and reused by every call to show.
        mAnimation = AnimationUtils.loadAnimation(context, R.anim.load_animation);


    }

    public void dismiss() {
        // The isShowing check makes repeated dismiss calls harmless.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    public void setMessage(String message) {
        // 加载提示框的文字介绍控件
        if (type == 0 && loading_msg != null) {
            loading_msg.setText(message);
        }
    }

    public void show() {
        if (type == 0) {
            // 加载提示图片
            loading_pic_bigView.setAlpha(1.0f);
            if (mAnimation != null) {
                // Runs on every show call, even if the dialog is already visible, so the rotation
                // restarts each time.
                image.startAnimation(mAnimation);
            }
        } else {
            // Resource id 0 removes the background drawable.
            loading_pic_bigView.setBackgroundResource(0);
            loading_msg.setVisibility(View.GONE);
            image.setVisibility(View.GONE);


        }
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
        }
    }

    public void setCancelable(boolean flag) {
        waitDialog.setCancelable(flag);
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        waitDialog.setOnDismissListener(listener);
    }


    public void setType(int type) {
        // Takes effect only at the next show or setMessage call.
        this.type = type;
    }
}
