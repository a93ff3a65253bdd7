package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.chip.Chip
import com.lanletra.recruiter.R

/**
 * The theme's chipStyle attribute is passed as the third Chip constructor argument.
 */
class BoldChip(
    context: Context, attrs: AttributeSet?
) : Chip(context, attrs, R.attr.chipStyle) {

    init {
        // init runs after Chip's constructor, so this font and the 14sp size override any set in
        // XML.
        typeface = ResourcesCompat.getFont(context, R.font.source_sans_pro_bold_700)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }


}
