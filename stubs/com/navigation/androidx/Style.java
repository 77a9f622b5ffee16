// Stand-in for AndroidNavigation's Style: how an AwesomeFragment dresses its screen and the
// system bars. Each fragment gets its own copy in onCustomStyle.
package com.navigation.androidx;

import android.graphics.Color;

public class Style {
    int screenBackgroundColor = Color.WHITE;
    int statusBarColor = Color.TRANSPARENT;
    BarStyle statusBarStyle = BarStyle.DarkContent;
    int navigationBarColor = Color.WHITE;
    int toolbarBackgroundColor = Color.WHITE;
    int toolbarTintColor = Color.BLACK;
    int titleTextColor = Color.BLACK;
    int toolbarButtonTintColor = Color.BLACK;
    int elevation;

    public void setScreenBackgroundColor(int color) {
        screenBackgroundColor = color;
    }

    public void setStatusBarColor(int color) {
        statusBarColor = color;
    }

    public void setStatusBarStyle(BarStyle style) {
        statusBarStyle = style;
    }

    /**
     * Unlike the library, where this colour fills the toolbar, this stub only stores it.
     */
    public void setToolbarBackgroundColor(int color) {
        toolbarBackgroundColor = color;
    }

    public void setToolbarTintColor(int color) {
        toolbarTintColor = color;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setToolbarButtonTintColor(int color) {
        toolbarButtonTintColor = color;
    }

    public void setNavigationBarColor(int color) {
        navigationBarColor = color;
    }

    public void setElevation(int dp) {
        elevation = dp;
    }
}
