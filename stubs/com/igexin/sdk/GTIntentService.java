// Stand-in for the Getui push SDK's service base (com.igexin), a push service that can't be had
// here: the app's push service, which the manifest names, extends it and hears its client id.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {
    /** The client id of this install, once the SDK has it. */
    public void onReceiveClientId(Context context, String clientid) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
