/*
 * A span that applies a given typeface and fakes any bold or italic the paint's current typeface
 * has that the new one lacks.
 */
package app.ui.text

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class StyledTypefaceSpan(private val typeface: Typeface?) : TypefaceSpan("") {
    override fun updateDrawState(ds: TextPaint) {
        typeface?.let { applyTypeface(ds, it) }
    }
    override fun updateMeasureState(paint: TextPaint) {
        typeface?.let { applyTypeface(paint, it) }
    }
    companion object {
        @JvmStatic
        fun applyTypeface(paint: TextPaint, typeface: Typeface) {
            // Paint BOLD_ITALIC (3) over a NORMAL typeface (0) gives 3, so both bold and skew are
            // faked; a paint with no typeface gives 0.
            val applyStyles = paint.typeface?.style?.and(typeface.style.inv()) ?: 0
            if (applyStyles and Typeface.BOLD != 0) {
                paint.isFakeBoldText = true
            }
            if (applyStyles and Typeface.ITALIC != 0) {
                paint.textSkewX = -0.25f
            }
            paint.typeface = typeface
        }
    }
}
