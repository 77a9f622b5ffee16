// Stand-in for AndroidNavigation's BarStyle: the colour of the status bar's icons and text.
package com.navigation.androidx;

public enum BarStyle {
    /** Light icons, for a dark bar. */
    LightContent,
    /** Dark icons, for a light bar. */
    DarkContent
}
