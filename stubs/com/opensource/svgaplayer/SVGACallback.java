// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer that no registry
// serves: the events of a playing animation.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
