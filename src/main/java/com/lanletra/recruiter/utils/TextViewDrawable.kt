/*
 * A text view that, after each draw, moves its left and right compound drawables so they line up
 * with the first text line rather than the middle of the view.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewDrawable(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val y = height / 2
        // below is one way of getting the actual size of the first line
        val textBounds: Rect = Rect()
        getLineBounds(0, textBounds)
        val actualHeight = textBounds.bottom - textBounds.top + 1
        // For a 100px view whose first line spans 10 to 49, y is 50, actualHeight is 40 and
        // yOffset is 20 - 50 = -30.
        val yOffset = actualHeight / 2 - y
        for (i in compoundDrawables.indices) {
            // In compoundDrawables, index 0 is left and index 2 is right; top and bottom keep
            // their bounds.
            if (i == 0 || i == 2) {
                compoundDrawables[i]?.apply {
                    setBounds(
                        0,
                        yOffset,
                        intrinsicWidth,
                        intrinsicHeight + yOffset
                    )
                }
            }
        }
    }
}
