package app.device;

import android.content.Context;

import java.util.concurrent.Callable;

import app.utdid.UtdidProvider;

/** Reads this install's device id (for NetworkInfoHelper.getUtdid). */
public final class PhotoClickListener implements Callable<Object> {
    public final Context context;

    public PhotoClickListener(Context context) {
        this.context = context;
    }

    @Override
    public Object call() {
        return UtdidProvider.getUtdid(context);
    }
}
