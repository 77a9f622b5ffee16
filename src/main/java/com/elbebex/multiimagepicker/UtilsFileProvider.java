/*
 * When the framework creates this FileProvider, it stores the application context in
 * AppHolder.application so other code can reach it.
 */
package com.elbebex.multiimagepicker;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import androidx.core.content.FileProvider;
import app.picture.AppHolder;

//初始化utilcode 工具类
public class UtilsFileProvider extends FileProvider {
    @Override
    public final boolean onCreate() {


            Context context = getContext();
            Context appContext = context.getApplicationContext();
            Application app = (Application) appContext;
            // A null application is only logged, and any earlier holder value is kept.
            if (app == null) {
                Log.e("Utils", "app is null.");
            } else {
                // The holder is set when it is empty and replaced when it holds a different
                // instance.
                Application utilsApp = AppHolder.application;
                if (utilsApp == null) {
                    AppHolder.application = app;
                } else if (!utilsApp.equals(app)) {
                    AppHolder.application = app;
                }
            }
            // Returning true reports that the provider loaded.
            return true;
    }
}
