/*
 * Holds the styling values for the OTP boxes on top of AppCompatEditText. Each setter stores its
 * value. The line-colour, cursor-colour and cursor-width setters also call invalidate so the view
 * redraws, and the item background is applied at once as the view's own background.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's OTP entry box: an EditText whose boxes (line colour, cursor, item background) the OTP
 * screens style through the setters below.
 */
class PinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {

    var lineColors: ColorStateList? = null
    /**
     * The JvmName gives the property setter a different JVM name, so it does not clash with
     * setCursorColor(Int) below, which has the same signature. The same applies to cursorWidth and
     * animationEnable.
     */
    @set:JvmName("setCursorColorValue")
    var cursorColor = 0
    @set:JvmName("setCursorWidthValue")
    var cursorWidth = 0
    var itemBackgroundResource = 0
    @set:JvmName("setAnimationEnableValue")
    var animationEnable = false

    fun setLineColor(colors: ColorStateList?) {
        lineColors = colors
        invalidate()
    }

    /**
     * Wraps one colour in a ColorStateList that gives that colour for every state.
     */
    fun setLineColor(color: Int) = setLineColor(ColorStateList.valueOf(color))

    /**
     * Only stores the flag and does not call invalidate.
     */
    fun setAnimationEnable(enable: Boolean) {
        animationEnable = enable
    }

    fun setCursorColor(color: Int) {
        cursorColor = color
        invalidate()
    }

    fun setCursorWidth(width: Int) {
        cursorWidth = width
        invalidate()
    }

    fun setItemBackgroundResources(resId: Int) {
        itemBackgroundResource = resId
        setBackgroundResource(resId)
    }
}
