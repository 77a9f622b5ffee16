// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer that no registry
// serves: fetches an animation file from its address on its own thread and hands
// the entity back on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<? extends File> files);
    }

    private static final SVGAParser SHARED = new SVGAParser();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void parse(URL url, ParseCompletion callback, PlayCallback playCallback) {
        new Thread(() -> {
            // Fetches on every call; SVGAPlayer instead reuses files it has kept in its cache.
            try (InputStream in = url.openStream()) {
                SVGAVideoEntity entity = new SVGAVideoEntity(in.readAllBytes());
                main.post(() -> {
                    callback.onComplete(entity);
                    if (playCallback != null) playCallback.onPlay(Collections.emptyList());
                });
            } catch (Exception e) {
                main.post(callback::onError);
            }
        }, "SVGAParser").start();
    }
}
