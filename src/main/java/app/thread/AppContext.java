package app.thread;

import android.content.Context;

import com.faceunity.wrapper.faceunity;

import callback.InitCallback;
import renderstate.RenderState;

/**
 * Registers the FaceUnity beauty SDK with the app's licence and keeps the context that the
 * camera and renderer use. The SDK checks the licence; without a valid one it refuses, and the
 * callback hears why.
 */
public final class AppContext {
    /**
     * A copy of the states kept for lookup by index.
     */
    public static final RenderState[] renderStates = RenderState.values();
    public static volatile RenderState state = RenderState.IDLE;
    private static Context context;
    private static int renderMode;

    private AppContext() {
    }

    public static Context getContext() {
        return context;
    }

    public static void setRenderMode(int mode) {
        renderMode = mode;
    }

    public static void init(Context appContext, byte[] authpack, InitCallback callback) {
        // The application context is kept, not an activity.
        context = appContext.getApplicationContext();
        int result = faceunity.fuSetup(new byte[0], authpack);
        // fuSetup returns 0 when setup failed; the callback gets the SDK's error code and text.
        if (result == 0) {
            callback.onFail(faceunity.fuGetSystemError(), faceunity.fuGetSystemErrorString(faceunity.fuGetSystemError()));
        } else {
            state = RenderState.READY;
            // The text shows the render mode set before init.
            callback.onSuccess(result, "render mode " + renderMode);
        }
    }
}
