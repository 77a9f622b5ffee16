/*
 * Reacts to any broadcast it receives by checking that camera, microphone and coarse location
 * permissions are all granted. If any is missing, it relaunches the app from its launch intent and
 * finishes the current activity, so the app starts again under the new permission state.
 */
package com.lordalia.chatproject.base;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import json.JsonParser;

public class PermissionChangeReceiver extends BroadcastReceiver {

    /**
     * True only when JsonParser.hasPermission reports all three; a single denied permission makes
     * it false.
     */
    private boolean checkPermissionStatus(Context context) {
        boolean isCameraGranted =JsonParser.hasPermission(context, Manifest.permission.CAMERA);
        boolean isMicGranted = JsonParser.hasPermission(context, Manifest.permission.RECORD_AUDIO);
        boolean isLocationAccessGranted = JsonParser.hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);

        boolean isAllPermissionGranted = isCameraGranted && isMicGranted && isLocationAccessGranted;
        return isAllPermissionGranted;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // The context is cast to Activity, so this receiver must be registered with an Activity
        // context. CLEAR_TOP closes any activities above the launch activity if it is already in
        // the task, then the current activity finishes.
        if(!checkPermissionStatus(context)){
            Activity activity  = (Activity)context;
            Intent intentReboot = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
            intentReboot.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intentReboot);
            activity.finish();
        }
    }


}
