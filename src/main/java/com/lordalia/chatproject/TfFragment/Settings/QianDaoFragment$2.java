/*
 * Callback for the sign request that QianDaoFragment sends. On either outcome it closes the
 * fragment's progress dialog and shows the server's message or the failure text in an info dialog
 * whose button action does nothing; only success also reloads the calendar.
 */
package com.lordalia.chatproject.TfFragment.Settings;

import com.lordalia.chatproject.network.model.BasicResponse;

import app.helper.UserHelper;

import LogUtils.Logger2;

import app.net.ResultCallback;

import org.json.JSONObject;

class QianDaoFragment$2 implements ResultCallback<BasicResponse<JSONObject>> {
    final QianDaoFragment owner;

    @Override
    public void onSucceed(BasicResponse<JSONObject> next, String succeedTips) {
        QianDaoFragment fragment = owner;
        Logger2.log("tfgg", next.toString());
        fragment.hiddenDialog();
        // Reloading the month fetches the signed days again, so the newly signed day gets its
        // mark.
        fragment.initRiLi();
        UserHelper.showInfoDialog(fragment.getContext(), "提示", next.getMsg(), QianDaoFragment$2::onSucceedAction);
    }

    static final void onSucceedAction() {
    }

    @Override
    public void onFail(String failTips) {
        QianDaoFragment fragment = owner;
        fragment.hiddenDialog();
        UserHelper.showInfoDialog(fragment.getContext(), "提示", failTips, QianDaoFragment$2::onFailAction);
    }

    static final void onFailAction() {
    }

    public QianDaoFragment$2(QianDaoFragment fragment) {
        owner = fragment;
    }
}
