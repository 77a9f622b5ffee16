/*
 * Converts density-independent pixels to physical pixels using the system display density.
 */
package app.picture;

import android.content.res.Resources;

public final class DensityUtils {
    /**
     * dp2px
     *
     * @return int
     */
    public static int dpToPx(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to nearest for positive values. For example, 10 dp
        // at density 2.75 gives 27.5 + 0.5, which is 28.
        return (int) (dp * scale + 0.5f);
    }
}
