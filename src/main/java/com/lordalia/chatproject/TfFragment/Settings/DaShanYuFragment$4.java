/*
 * Handles the server reply to setAccost, which saves a text or voice greeting. Both outcomes hide
 * the loading dialog. A failure shows the message in a notice dialog, and a success shows it as a
 * tip and then reloads the greetings with initData.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import com.lordalia.chatproject.network.model.BasicResponse;

import app.helper.UserHelper;

import org.json.JSONObject;

import app.net.ResultCallback;

// Result of saving a greeting
class DaShanYuFragment$4 implements ResultCallback<BasicResponse<JSONObject>> {

    final DaShanYuFragment fragment;

    public DaShanYuFragment$4(DaShanYuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String message) {
        fragment.hiddenDialog();
        UserHelper.showNoticeDialog(fragment.getContext(),message);
    }

    @Override
    public void onSucceed(BasicResponse<JSONObject> bean, String message) {
        fragment.hiddenDialog();
        UserHelper.showTipDialog(fragment.getContext(),message,DaShanYuFragment$4::noOpSucceedHandler);
        fragment.initData();
    }

    /**
     * Given to the tip dialog as its callback, so closing the tip does nothing more; the reload is
     * started right after the dialog is shown, not when it closes.
     */
    static void noOpSucceedHandler(boolean confirmed) {
    }
}
