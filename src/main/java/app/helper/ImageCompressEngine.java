package app.helper;

import android.content.Context;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.util.ArrayList;

import app.compress.ImageCompressor;

public final class ImageCompressEngine implements CompressFileEngine {

    public final int quality;

    public ImageCompressEngine(int quality) {
        this.quality = quality;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        // Each call builds a new compressor for the whole source list, applying the quality held
        // by this engine.
        ImageCompressor.CompressBuilder compressBuilder = new ImageCompressor.CompressBuilder(context);
        compressBuilder.load(source);
        compressBuilder.quality = quality;
        // Results go back through the listener one source at a time, as source key and output
        // path.
        compressBuilder.compressListener = new KeyValueCompressCallback(call);
        compressBuilder.launch();
    }
}
