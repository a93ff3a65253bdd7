/*
 * Runs a one-argument draw callback chosen by kind: kind 0 only casts its argument to DrawScope
 * and draws nothing, and any other kind fills a rectangle with Colors.fillColor; both return Unit.
 */
package app.cropper.lambdas

import androidx.compose.ui.graphics.drawscope.DrawScope
import drawutils.DrawUtils
import androidx.compose.material.Colors
import kotlin.jvm.internal.Lambda

class DrawLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast still throws ClassCastException when the argument is not a DrawScope.
                p1 as DrawScope
                return Unit
            }
            else -> {
                DrawUtils.drawRect(
                    p1 as DrawScope,
                    Colors.fillColor,
                    0L,
                    0L, 0.0f, 126,
                )
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val NoOpInstance = DrawLambda(1, 0)

        @JvmField
        val DrawInstance = DrawLambda(1, 1)
    }
}
