/*
 * A checkbox that uses the app's regular font from creation and sets it again after each change of
 * checked state.
 */
package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.res.ResourcesCompat
import com.lanletra.recruiter.R

/**
 * Passing the theme's checkbox style attribute keeps the standard checkbox look while only the
 * font changes.
 */
class ChoiceCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs, androidx.appcompat.R.attr.checkboxStyle) {
    init {
        typeface = ResourcesCompat.getFont(context, R.font.regular)
    }

    /**
     * The font is set after super, so it is in place once the state change has been applied,
     * checked or not.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        if (checked) {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
        } else {
            typeface = ResourcesCompat.getFont(context, R.font.regular)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
    }
}
