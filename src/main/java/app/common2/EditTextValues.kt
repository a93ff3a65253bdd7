package app.common2

import android.widget.EditText

/** Replaces the text and keeps the cursor at its end, so typing continues where it was. */
fun EditText.setTextWithCursor(text: String) {
    setText(text)
    setSelection(text.length)
}

/** Shows the given text as the field's input, with the cursor after it (setTextWithCursor). */
fun EditText.setInputText(text: String) = setTextWithCursor(text)

/** The typed input as plain text, without surrounding blanks. */
fun CharSequence.inputText(): String = toString().trim()
