/*
 * Wraps a centered, dimmed progress dialog built from the tf_custom_progress layout. show looks up
 * the loading indicator inside that layout and fades it in. dismiss only acts while the dialog is
 * showing, so it relies on show having run first to set the indicator field.
 */
package com.lordalia.chatproject.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import com.heituwangl.www.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TfCustomWaitDialog {
    /**
     * Created once in the constructor and reused for every show and dismiss cycle.
     */
    private final Dialog waitDialog;

    private Context mContext;// 上下文
    private int type = 0;
    private AVLoadingIndicatorView loading;

    public TfCustomWaitDialog(Context context) {
        this.mContext = context;
        waitDialog = new CustomBaseDialog(context, R.style.CustomProgressDialog);
        Window window = waitDialog.getWindow();
        waitDialog.setContentView(R.layout.tf_custom_progress);

        // Touches outside the dialog never close it; back-key cancelling is controlled separately
        // through setCancelable.
        waitDialog.setCanceledOnTouchOutside(false);

        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.CENTER);
        // 0.80 darkens the content behind the dialog by 80 percent, together with the
        // FLAG_DIM_BEHIND added below.
        params.dimAmount = 0.80f;
        window.setAttributes(params);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 取消加载提示框
     */
    public void dismiss() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();

            loading.startAnimation(AnimationUtils.loadAnimation(loading.getContext(), android.R.anim.fade_in));

            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示加载提示框
     */
    public void show() {
        // The guard makes a repeated show call do nothing while the dialog is already visible.
        if (waitDialog != null && !waitDialog.isShowing()) {
            waitDialog.show();
            // Looked up on each show and kept in the field so that dismiss reaches the same view.
            loading = waitDialog.findViewById(R.id.loading);

            loading.startAnimation(AnimationUtils.loadAnimation(loading.getContext(), android.R.anim.fade_in));

            loading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击不可取消 关闭
     */
    public void setCancelable(boolean cancel) {
        waitDialog.setCancelable(cancel);
    }

    public void setType(int type) {
        this.type = type;
    }

}
