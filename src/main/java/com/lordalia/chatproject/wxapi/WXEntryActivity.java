/*
 * Receives results that the WeChat app sends back to this app. The launch intent and each new
 * intent go to the SDK's handleIntent, which calls onReq or onResp on this activity. A successful
 * sign-in's code is posted as an event through ToastUtils.postEvent, and every response closes the
 * activity.
 */
package com.lordalia.chatproject.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lordalia.chatproject.base.Constants;
import com.lordalia.chatproject.entity.MessageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import EventReporter.ToastUtils;

import LogUtils.Logger2;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    public IWXAPI wxApi;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK object is built with the app id from Constants before any intent is handled, and
        // onNewIntent relies on it already existing.
        wxApi = WXAPIFactory.createWXAPI(WXEntryActivity.this, Constants.wx_pay_appid, false);
        try {
            Intent intent = getIntent();
            wxApi.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // started the activity.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq req) {
        // Requests are only logged, and the activity stays open.
        Logger2.log("WXEntryActivity", "onReq:" + req.openId);
    }

    @Override
    public final void onResp(BaseResp resp) {
        Logger2.log("WXEntryActivity", "onResp errCode = " + resp.errCode);
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                // Only a sign-in answers with a code; another answer, such as the mini program's
                // after a payment, just closes.
                if (!(resp instanceof SendAuth.Resp)) {
                    finish();
                    break;
                }
                //登录成功
                String code = ((SendAuth.Resp) resp).code;
                // The sign-in code travels as the event's data, tagged with event code 101014.
                MessageEvent<String> messageEvent=new MessageEvent<>();
                messageEvent.setData(code);
                messageEvent.setCode(101014);
                ToastUtils.postEvent(messageEvent);
                finish();
                break;
            // Denied auth closes the activity, like every other result.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                finish();
                break;
            // Communication errors and user cancel, like any unlisted code in default, post
            // nothing before finishing.
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            default:
                finish();
        }
    }

}
