/*
 * A text view with the regular font and a trailing icon that shows whether it is picked: a plus
 * when unselected, a check when selected.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.lanletra.recruiter.R

class MultiChoiceTextView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet, 0) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.regular)
        // Views start unselected, so the plus icon is set here before any setSelected call.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0)
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
            // Zeros clear the left, top and bottom drawables, leaving only the end icon.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        } else {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_plus, 0)
        }
    }
}
