package app.common2

import android.widget.EditText

/** Replaces the text and keeps the cursor at its end, so typing continues where it was. */
fun EditText.setTextWithCursor(text: String) {
    setText(text)
    setSelection(text.length)
}
