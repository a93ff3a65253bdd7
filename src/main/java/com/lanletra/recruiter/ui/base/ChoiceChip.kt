/*
 * Material chips that change font weight and close icon with their checked state. A checked chip
 * uses the regular typeface, and an unchecked one uses semi-bold. Both overrides pick the close
 * icon from the checked state, so it stays in step with it.
 */
package com.lanletra.recruiter.ui.base

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.widget.Toast
import app.ui.text.typefaceRegular
import app.ui.text.typefaceSemiBold
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R

class ChoiceChip : Chip {

    /**
     * The only constructor takes attrs, so the chip is meant for XML inflation. It passes 0 as the
     * default style attribute, so no theme attribute supplies defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, DEFAULT_VALUE) {
        typeface = context.typefaceSemiBold
        // Chip keeps a single close-icon listener, so a later setOnCloseIconClickListener call
        // replaces this toast.
        setOnCloseIconClickListener {
            Toast.makeText(context, R.string.rate_ai, Toast.LENGTH_SHORT).show()
        }
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        typeface = if (isChecked) context?.typefaceRegular else context?.typefaceSemiBold
        // The icon is swapped only while it is visible; setCloseIconVisible sets it when it is
        // shown later.
        if (isCloseIconVisible)
            closeIcon = if (isChecked)
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_warning_circle_small
                )
            else
                ContextCompat.getDrawable(
                    context,
                    R.drawable.cross_chip_grey
                )
    }

    override fun setCloseIconVisible(closeIconVisible: Boolean) {
        super.setCloseIconVisible(closeIconVisible)
        // Runs on both show and hide. A checked chip gets the warning icon, and an unchecked one
        // gets the grey cross.
        closeIcon = if (isChecked)
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_warning_circle_small
            )
        else
            ContextCompat.getDrawable(
                context,
                R.drawable.cross_chip_grey
            )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
