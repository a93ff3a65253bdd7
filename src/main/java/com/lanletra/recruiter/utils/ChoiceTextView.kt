/*
 * A text view that uses the app's regular font and sets it again after each change of selected
 * state.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.lanletra.recruiter.R

class ChoiceTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.regular)
    }

    /**
     * Both branches set the same regular font, so selecting or clearing the view leaves the
     * typeface as set in init.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
        } else {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
        }
    }
}
