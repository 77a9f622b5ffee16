// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer that no registry
// serves: a downloaded animation file. The stand-in does not decode the SVGA format;
// it keeps the file's bytes and plays a fixed number of frames.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public static final int FPS = 20;
    final byte[] data;
    final int frames;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
        // Every file gets 40 frames, two seconds at 20 fps; SVGAPlayer reads both numbers from the
        // file.
        this.frames = FPS * 2;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return FPS;
    }
}
