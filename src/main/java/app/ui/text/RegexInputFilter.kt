/*
 * Rejects an insertion unless the inserted text alone wholly matches the regex; the field's
 * resulting content is never checked.
 */
package app.ui.text

import android.text.InputFilter
import android.text.Spanned

class RegexInputFilter(val regex: Regex) : InputFilter {
    override fun filter(
        source: CharSequence?, start: Int, end: Int,
        dest: Spanned?, dstart: Int, dend: Int
    ): CharSequence? {
        try {
            if (!regex.matches(source!!)) {
                return ""
            }
        } catch (e: Exception) {
            // on failure the input is accepted unchanged
        }
        // Null keeps the source text as typed.
        return null
    }
}
