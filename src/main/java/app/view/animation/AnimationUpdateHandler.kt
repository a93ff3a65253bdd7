/*
 * Runs one of two per-frame updates from a single ValueAnimator listener, chosen by size. When
 * size is 0, it blends two colours by the animated value and tints an app bar target. Any other
 * size resizes a media view between two dimensions. Each branch casts the five untyped constructor
 * arguments to different types, so the caller must pass them in the order and with the types that
 * the chosen branch expects, or the first frame throws ClassCastException.
 */
package app.view.animation

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import app.inapp.nudges.ActiveJobsFragment
import color.ColorMixing
import com.google.android.material.appbar.AppBarLayout
import display.DisplaySize
import androidx.constraintlayout.compose.Dimension
import shape.TintTarget

class AnimationUpdateHandler(
        val typeFlag: Any?,
        val whiteListedOems: Any?,
        val keys: Any?,
        val holder: Any?,
        val unit: Any?,
        val size: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (size) {
            0 -> {
                val dimension : AppBarLayout = typeFlag as AppBarLayout
                val color1 : ColorStateList = whiteListedOems as ColorStateList
                val color2 : ColorStateList = keys as ColorStateList
                val target : TintTarget = holder as TintTarget
                val state : Int? = unit as Int?
                val progress : Float = animation.getAnimatedValue() as Float
                val blended : Int = ColorMixing.blendColors(color1.getDefaultColor(),progress,color2.getDefaultColor())
                target.applyTint(ColorStateList.valueOf(blended))
                // R is tinted only when R and S are both set and S equals the Int passed as unit.
                if(dimension.R != null && dimension.S != null && dimension.S == state) {
                    dimension.R.setTint(blended);
                }
                // each entry in N is told the blended colour while target has a fill colour
                for(callback in dimension.N){
                    if (target.state.tintList != null) {
                        (callback as AppBarLayout.LiftOnScrollListener).onUpdate(0f, blended)
                    }
                }
            }
            else -> {
                val stage : DisplaySize = typeFlag as DisplaySize
                val dimension1 : ActiveJobsFragment = whiteListedOems as ActiveJobsFragment
                val target : View = keys as View
                val dimension2 : Dimension = holder as Dimension
                val dimension3 : Dimension = unit as Dimension
                // Ordinal 1 passes dimension2 and dimension3 in swapped order with the same
                // fraction, and any other ordinal leaves the view untouched.
                when (stage.ordinal) {
                    0 -> {
                        dimension1.resizeMediaView(target, dimension2, dimension3, animation.animatedFraction)
                    }
                    1 -> {
                        dimension1.resizeMediaView(target, dimension3, dimension2, animation.animatedFraction);
                    }
                }
            }
        }
    }
}
