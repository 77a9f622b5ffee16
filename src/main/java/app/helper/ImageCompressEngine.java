/*
 * Compresses picked images with Luban for the picture selector. onStartCompress loads every source
 * Uri, applies the quality threshold and starts compression. KeyValueCompressCallback then reports
 * each source's result back to the selector's listener.
 */
package app.helper;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

import top.zibin.luban.Luban;

public final class ImageCompressEngine implements CompressFileEngine {

    public final int quality;

    public ImageCompressEngine(int quality) {
        this.quality = quality;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        Luban.Builder compressBuilder = Luban.with(context);
        compressBuilder.load(source);
        // Luban's ignoreBy: sources up to this many KB are kept as they are.
        compressBuilder.ignoreBy(quality);
        compressBuilder.setCompressListener(new KeyValueCompressCallback(call));
        // Nothing is compressed until launch is called, so all builder settings must be applied
        // before this call.
        compressBuilder.launch();
    }
}
