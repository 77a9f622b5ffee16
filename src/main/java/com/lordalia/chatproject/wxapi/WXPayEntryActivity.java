/*
 * Handles the WeChat SDK's callback after a payment. The intent is passed to handleIntent, which
 * calls back onResp. The payment result is turned into one of three event codes, posted through
 * ToastUtils.postEventCode, before the activity closes.
 */
package com.lordalia.chatproject.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lordalia.chatproject.base.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(WXPayEntryActivity.this, Constants.wx_pay_appid);
        wxApi.handleIntent(this.getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Repeats the onCreate hand-off for intents delivered to an instance that is already
        // running.
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        Logger2.log("WXPayEntryActivity", "onReq:" + req.openId);
    }

    @Override
    public final void onResp(BaseResp resp) {
        Logger2.log("WXPayEntryActivity", "onResp onPayFinish, errCode = " + resp.errCode);
        // Responses of any other type are only logged and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // Error code 0 posts 30001, -1 posts 30002 and -2 posts 30003; any other code
                // posts nothing but still finishes.
                case 0:
                    ToastUtils.postEventCode(30001);
                    break;
                case -1:
                    ToastUtils.postEventCode(30002);
                    break;
                case -2:
                    ToastUtils.postEventCode(30003);
                    break;
            }
            finish();
        }
    }

}
