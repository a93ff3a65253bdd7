package com.lanletra.recruiter.ui.postjob

import android.widget.EditText
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat

/**
 * Runs onPaste with the field's whole text after text is pasted into it (the job description
 * cleans pasted markup this way). The paste itself is inserted as usual.
 */
fun EditText.setOnPaste(onPaste: (String) -> Unit) {
    ViewCompat.setOnReceiveContentListener(this, arrayOf("text/*")) { view, payload: ContentInfoCompat ->
        if (payload.source == ContentInfoCompat.SOURCE_CLIPBOARD) {
            // The platform inserts the returned payload; the callback reads the text after that.
            view.post { onPaste(text.toString()) }
        }
        payload
    }
}
