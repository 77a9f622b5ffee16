// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer that no registry
// serves: where downloaded animations are kept.
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.File;

public final class SVGACache {
    public enum Type {
        DEFAULT, FILE
    }

    private static File dir;

    private SVGACache() {
    }

    /**
     * type is ignored here; in SVGAPlayer it picks how files are cached.
     */
    public static void onCreate(Context context, Type type) {
        dir = new File(context.getCacheDir(), "svga");
        dir.mkdirs();
    }

    public static File getCacheDir() {
        return dir;
    }
}
