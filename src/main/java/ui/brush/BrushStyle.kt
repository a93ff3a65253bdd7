/*
 * Holds a brush value and alpha, always reports the default color from ColorDefaults as its packed
 * color, delegates merging to ViewInflater.merge, and resolveOr returns itself unless equal to
 * ClickNoOp.
 */
package ui.brush

import app.ui.layout.ViewInflater
import y0.BrushValue
import y0.ColorDefaults

data class BrushStyle(
    val value: BrushValue,
    @JvmField val alpha: Float
) : StyleValue{
    override fun getPackedColor(): Long {
        return ColorDefaults.defaultColor
    }

    override fun resolveOr(function: () -> StyleValue): StyleValue {
        return if (this == ClickNoOp) {
            function.invoke()
        } else {
            this
        }
    }

    override fun getAlpha(): Float {
        return alpha
    }

    override fun getBrushValue(): BrushValue {
        return value
    }

    override fun mergeWith(other: StyleValue): StyleValue {
       return ViewInflater.merge(this, other)
    }

}
