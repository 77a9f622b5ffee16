// Stand-in for AndroidNavigation's TransitionAnimation: how a presented screen comes in and goes.
package com.navigation.androidx;

public enum TransitionAnimation {
    None(0, 0),
    Push(android.R.anim.slide_in_left, android.R.anim.slide_out_right),
    Fade(android.R.anim.fade_in, android.R.anim.fade_out);

    final int enter;
    final int exit;

    TransitionAnimation(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }
}
