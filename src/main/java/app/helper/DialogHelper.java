/*
 * Static helpers that build and show bottom sheets and prompt dialogs, and pass the user's choice
 * or confirmation to caller callbacks. A lazily created singleton also exists and keeps the
 * activity that was current when it was first requested.
 */
package app.helper;

import app.callbacks.ViewCallbackDispatcher;

import app.compat.CallbackDispatcher;

import android.app.Activity;
import android.content.Context;

import com.lordalia.chatproject.base.AppManager;
import com.lordalia.chatproject.base.BaseActivity;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomDialog;
import com.lordalia.chatproject.view.bottomdialog.CustomBottomListDialog;

import java.util.ArrayList;

public final class DialogHelper {
    public static DialogHelper instance;

    public CustomBottomListDialog listDialog;
    public final Activity activity;

    public DialogHelper() {
        activity = AppManager.getInstance().currentActivity();
    }

    /**
     * Synchronized so that concurrent first calls create only one helper; that helper keeps the
     * activity from the first call for as long as it lives.
     */
    public static synchronized DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public static void showBottomDialog(Context context, String fun1Text, String fun2Text, CustomBottomDialog.OnItemClickListener onItemClickListener) {
        CustomBottomDialog customMenuDialog = new CustomBottomDialog(context);
        customMenuDialog.hideTitle();
        // Both labels go through DateFormatUtils.format before they are shown.
        customMenuDialog.setFun1Text(DateFormatUtils.format(fun1Text));
        customMenuDialog.setFun2Text(DateFormatUtils.format(fun2Text));
        customMenuDialog.setOnItemClickListener(onItemClickListener);
        customMenuDialog.show();
    }

    public static void showPickDialog(BaseActivity activity, PickerCallback onItemClickListener) {
        ArrayList<String> datas = new ArrayList<>();
        // The order of the entries fixes their positions in the list dialog that the dispatcher
        // receives.
        datas.add("相册");
        datas.add("拍摄");
        CustomBottomListDialog bottomListDialog = new CustomBottomListDialog(activity, datas);
        bottomListDialog.showTitle(false);
        // CallbackDispatcher, selected by code 13, receives the list clicks and carries the
        // PickerCallback.
        bottomListDialog.setOnItemClickListener(new CallbackDispatcher(13, onItemClickListener));
        bottomListDialog.show();
    }

    public static void showTipDialog(Context context, String mess, ResultCallback<String> callback) {
        // The callback is wrapped in ViewCallbackDispatcher with code 7; the empty text and false
        // flag are passed through as given.
        UserHelper.showConfirmDialog(context, "温馨提示", mess, "", false, new ViewCallbackDispatcher(7, callback));
    }

    public static void showConfirmDialog(Context context, String mess, ResultCallback callback) {
        UserHelper.showCancelDialog(context, "温馨提示", mess, new UserHelper.ConfirmListener() {
            @Override
            public final void confirm() {
                if (callback != null) {
                    // Confirming always passes the fixed string "ttt", not any user input; with a
                    // null callback, confirming does nothing.
                    callback.callBack("ttt");
                }
            }
        });
    }

    /**
     * Two outcomes, one for each entry of the picker dialog.
     */
    public interface PickerCallback {
        void onFile();

        void onCamera();
    }
}
