package com.lordalia.chatproject.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.lordalia.chatproject.base.Constants;

import LogUtils.Logger2;

/**
 * The app's push service, which the manifest names: it keeps the push client id in
 * Constants.PushCid, which the user info request sends to the server as cid.
 */
public class PushService extends GTIntentService {
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger2.d("PushService", "onReceiveClientId " + clientid);
        // Overwritten each time the push SDK reports a client id. Until the first report, PushCid
        // keeps whatever value it already had.
        Constants.PushCid = clientid;
    }
}
