package helpers

import android.widget.EditText

/** True while the box holds no text. */
fun EditText.isEmpty(): Boolean = text.isNullOrEmpty()

/** Empties the box. */
fun EditText.clear() {
    setText("")
}
