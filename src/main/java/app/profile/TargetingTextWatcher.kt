package app.profile

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher that only cares about the text after each change: onTextChanged hands on to
 * onLengthChanged.
 */
interface TargetingTextWatcher : TextWatcher {
    fun onLengthChanged(s: CharSequence, start: Int, before: Int, count: Int)

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onLengthChanged(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {}
}
