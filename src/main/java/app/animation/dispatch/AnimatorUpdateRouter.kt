package app.animation.dispatch

import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable
import com.faceunity.view.CameraFocus

/**
 * Forwards each animation frame to [target]; [kind] selects how the animated value is applied.
 */
class AnimatorUpdateRouter(
    val kind: Int,
    val target: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * Called once per frame; a target whose type does not match the branch chosen by kind throws
     * ClassCastException on the first frame.
     */
    override fun onAnimationUpdate(anim: ValueAnimator) {
        when (kind) {
            0 -> (target as FloatValueReceiver).receive(anim.animatedValue as Float)
            1 -> (target as CameraFocus).let { f ->
                // Scale the focus view around its centre point.
                val scale = anim.animatedValue as Float
                val w = (f.OooO0Oo * scale).toInt()
                val h = (f.OooO0o0 * scale).toInt()
                // Left edge is centre x minus half the scaled width, e.g. centre 100 and width 40
                // gives 80.
                val l = (f.OooO0oO - (w / 2).toFloat()).toInt()
                val t = (f.OooO0oo - (h / 2).toFloat()).toInt()
                f.layout(l, t, l + w, t + h)
            }
            else -> (target as ColorDrawable).setColor((anim.animatedValue as Int) shl 24)
        }
    }
}
