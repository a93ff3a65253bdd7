package com.lanletra.recruiter.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.di3.StyleableAttrs

/**
 * A class to create a TextView with a custom shape.
 *
 * @param context The context of the TextView.
 * @param attrs The attributes of the TextView.
 */
class TextViewShape(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs, 0) {
    //region vars
    /**
     * Top left corner radius
     */
    var topLeftRadius = 0f

    /**
     * Top right corner radius
     */
    var topRightRadius = 0f

    /**
     * Bottom left corner radius
     */
    var bottomLeftRadius = 0f

    /**
     * Bottom right corner radius
     */
    var bottomRightRadius = 0f

    /**
     * If all the corner radius are equals
     */
    private var mSameRadius = true

    /**
     * Common radius for all the four corners if [mSameRadius] is true
     */
    var commonRadius = 0f

    /**
     * Background color of the bounding box
     */
    var shapeColor = 0
    //endregion

    /**
     * Reads the corner radii, the shape color and the same-radius flag from the attributes.
     */
    init {
        // Default style attribute and default style resource are both 0, so values come only from
        // attrs and the theme.
        val ta = context.theme.obtainStyledAttributes(
            attrs, StyleableAttrs.textViewShape, 0, 0
        )
        try {
            // These indices are positions in StyleableAttrs.textViewShape and must follow that
            // array's order, not the order of the reads here.
            topLeftRadius = ta.getDimension(5, 0f)
            topRightRadius = ta.getDimension(6, 0f)
            bottomLeftRadius = ta.getDimension(0, 0f)
            bottomRightRadius = ta.getDimension(1, 0f)
            commonRadius = ta.getDimension(2, 0f)
            shapeColor = ta.getColor(4, Color.LTGRAY)
            mSameRadius = ta.getBoolean(3, true)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            ta.recycle()
        }

    }

    /**
     * Takes effect only at the next onSizeChanged; it does not rebuild the background itself.
     */
    fun setSameRadius(sameRadius: Boolean) {
        mSameRadius = sameRadius
    }


    // Corners order for array
    // 0 -> Top Left
    // 1 -> Top Right
    // 2 -> Bottom Right
    // 3 -> Bottom Left
    // We need to populate the array with 2 values instead of 1 i.e. 0-1, 2-3 etc
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A zero radius becomes half the height, e.g. h = 48 gives 24 and fully rounded ends; h =
        // 45 gives 22 by integer division. Once set, later size changes keep it.
        if (commonRadius == 0F) {
            commonRadius = (h / 2).toFloat()
        }
        val outerR = if (mSameRadius) {
            floatArrayOf(
                commonRadius,
                commonRadius,
                commonRadius,
                commonRadius,
                commonRadius,
                commonRadius,
                commonRadius,
                commonRadius
            )
        } else {
            floatArrayOf(
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius
            )
        }
        // With a null inset there is no inner rect, so the third argument has no effect.
        val r = RoundRectShape(outerR, null, outerR)
        val drawable = ShapeDrawable(r)
        drawable.paint.color = shapeColor
        // Replaces the background on every size change, overwriting any background set elsewhere.
        background = drawable
    }
}
