package com.lanletra.recruiter.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Calls [onPaste] with the whole text after a paste from the context menu.
 */
class MonitoringEditText(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatEditText(context, attrs, android.R.attr.editTextStyle) {

    var onPaste: (String) -> Unit = {}

    /**
     * super runs first, so the text passed to onPaste already holds the pasted content; the
     * consumed flag is returned unchanged.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val consumed = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.paste -> onPaste(text.toString())
        }
        return consumed
    }
}
