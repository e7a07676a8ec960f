/*
 * Builds UI pieces from color resources and display density: a rounded diagonal gradient drawable,
 * a dp-to-pixel conversion, and one-second ValueAnimators that fade a view's background or a
 * TextView's text color between two resolved colors. The animators only attach update listeners,
 * so callers must start them.
 */
package app.ui.animation

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

object UiHelper {

    fun createGradientDrawable(
        context: Context,
        startColorResId: Int,
        endColorResId: Int,
        cornerRadiusDp: Float
    ): GradientDrawable {
        // Converts the dp radius to pixels by the density factor; for example, 8 dp at density 2.0
        // gives a 16 px radius.
        val cornerRadius = context.resources.displayMetrics.density * cornerRadiusDp

        val startColor = ContextCompat.getColor(context, startColorResId)
        val endColor = ContextCompat.getColor(context, endColorResId)

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TL_BR, intArrayOf(startColor, endColor)
        )
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = cornerRadius
        return gradientDrawable
    }

    /**
     * Scales dp by densityDpi over the 160 dpi baseline; for example, 16 dp at 480 dpi gives 48f.
     * The context must be non-null, because the !! on the metrics throws otherwise.
     */
    fun dpToPx(context: Context?, dp: Int): Float {
        val displayMetrics = context?.resources?.displayMetrics
        return dp * (displayMetrics?.densityDpi?.toFloat()!! / DisplayMetrics.DENSITY_DEFAULT)
    }

    private fun updateBackgroundColor(view: View, valueAnimator: ValueAnimator) {
        // The cast holds because the ArgbEvaluator animators here emit packed ARGB Int colors.
        val color: Int = valueAnimator.animatedValue as Int
        view.setBackgroundColor(color)
    }

    fun createBackgroundColorAnimator(
        context: Context, view: View, startColor: Int, endColor: Int
    ): Animator {
        // startColor and endColor are color resource ids, and they are resolved here without a
        // theme.
        val fromColor = ResourcesCompat.getColor(context.resources, startColor, null)
        val toColor = ResourcesCompat.getColor(context.resources, endColor, null)

        val animator = ValueAnimator.ofObject(
            ArgbEvaluator(), fromColor, toColor
        )
        animator.duration = 1000
        animator.addUpdateListener {
            updateBackgroundColor(view, it)
        }
        return animator
    }

    private fun updateTextColor(view: TextView, valueAnimator: ValueAnimator) {
        val color: Int = valueAnimator.animatedValue as Int
        view.setTextColor(color)
    }

    /**
     * Returns null instead of an animator when the context or its resources are null.
     */
    fun createTextColorAnimator(
        context: Context?, view: TextView, startColor: Int, endColor: Int
    ): Animator? {
        val resources = context?.resources
        if (resources != null) {
            val fromColor = ResourcesCompat.getColor(resources, startColor, null)
            val toColor = ResourcesCompat.getColor(resources, endColor, null)

            val animator = ValueAnimator.ofObject(
                ArgbEvaluator(), fromColor, toColor
            )
            animator.duration = 1000
            animator.addUpdateListener {
                updateTextColor(view, it)
            }
            return animator
        }
        return null
    }

}
