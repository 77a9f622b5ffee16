/*
 * Handles the server reply to a greeting delete sent by DaShanYuFragment.delAccost. Both outcomes
 * close the loading dialog. A failure shows the server message in an info dialog, and a success
 * reloads the greetings through initData.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import com.lordalia.chatproject.network.model.BasicResponse;

import app.helper.UserHelper;

import org.json.JSONObject;

import app.net.ResultCallback;

// Result of deleting a greeting
class DaShanYuFragment$3 implements ResultCallback<BasicResponse<JSONObject>> {

    final DaShanYuFragment fragment;

    public DaShanYuFragment$3(DaShanYuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFail(String message) {
        fragment.hiddenDialog();
        UserHelper.showInfoDialog(fragment.getContext(),"提示",message,() -> {});
    }

    @Override
    public void onSucceed(BasicResponse<JSONObject> bean, String message) {
        fragment.hiddenDialog();
        fragment.initData();
    }
}
