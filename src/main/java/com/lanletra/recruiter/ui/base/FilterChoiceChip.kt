/*
 * A filter chip with the same checked-state styling as ChoiceChip, but it uses a check icon and a
 * dark cross. Every close-icon listener is wrapped so that the toast also appears.
 */
package com.lanletra.recruiter.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Toast
import app.ui.text.typefaceRegular
import app.ui.text.typefaceSemiBold
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R
import androidx.core.content.ContextCompat

class FilterChoiceChip : Chip {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)
    /**
     * defStyleAttr is ignored; DEFAULT_VALUE, which is 0, is always passed up, so a style given
     * here has no effect.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, DEFAULT_VALUE) {
        typeface = context.typefaceSemiBold
        // This goes through the override below, so even this empty listener gets wrapped and a
        // close-icon click shows the toast.
        setOnCloseIconClickListener { }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        typeface = if (isChecked) context?.typefaceRegular else context?.typefaceSemiBold
        if (isCloseIconVisible)
            // A checked chip with a visible close icon shows the check circle, and an unchecked
            // one shows the dark cross.
            closeIcon = if (isChecked)
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_check_circle_small
                )
            else
                ContextCompat.getDrawable(
                    context,
                    R.drawable.cross_chip_grey_dark
                )
    }

    override fun setCloseIconVisible(closeIconVisible: Boolean) {
        super.setCloseIconVisible(closeIconVisible)
        // Sets the icon whether it is being shown or hidden, so it is correct as soon as it
        // appears.
        closeIcon = if (isChecked)
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_check_circle_small
            )
        else
            ContextCompat.getDrawable(
                context,
                R.drawable.cross_chip_grey_dark
            )
    }

    override fun setOnCloseIconClickListener(l: View.OnClickListener?) {
        // Wraps any listener, including null. Because of that, the toast cannot be removed by
        // passing null.
        super.setOnCloseIconClickListener {
            if (it != null) {
                // The caller's listener runs first, then the toast.
                l?.onClick(it)
            }
            // The toast shows only when the clicked view is this chip itself.
            if (it == this) {
                Toast.makeText(context, R.string.rate_ai, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
