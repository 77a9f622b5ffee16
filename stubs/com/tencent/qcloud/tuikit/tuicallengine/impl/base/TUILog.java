// Stand-in for TUICallEngine's log (com.tencent.qcloud.tuikit.tuicallengine), which no registry
// serves: writes to Android's log.
package com.tencent.qcloud.tuikit.tuicallengine.impl.base;

import android.util.Log;

public final class TUILog {
    private TUILog() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
