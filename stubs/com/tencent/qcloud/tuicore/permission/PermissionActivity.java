// Stand-in for TUICore's PermissionActivity (com.tencent.qcloud.tuicore), which no registry serves:
// the screen that asks for a call's permissions. Its dialog's settings button, handed to the app's
// click listener, closes the dialog, opens the app's system settings and ends the screen.
package com.tencent.qcloud.tuicore.permission;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

public class PermissionActivity extends Activity {
    public static void openSettings(PermissionActivity activity, Dialog dialog, View view) {
        dialog.dismiss();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
        activity.finish();
    }
}
