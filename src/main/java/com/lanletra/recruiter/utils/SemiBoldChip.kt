/*
 * A Material action chip with the semibold font and a fixed 14sp text size, set in code so they
 * apply wherever the chip is used.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R

class SemiBoldChip(context: Context, attrs: AttributeSet?) : Chip(context, attrs, R.style.Widget_MaterialComponents_Chip_Action) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.semibold)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
    }
}
