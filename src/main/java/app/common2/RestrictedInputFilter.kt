/*
 * An InputFilter whose type selects the rule for each edit. Type 0 strips angle brackets, 1
 * capitalizes the first character typed into an empty field, 2 allows only ASCII letters and
 * spaces, 3 allows only digits, and 4 allows one fixed character class. Any other type accepts
 * only results that form a number with no leading zero. Returning null keeps the edit and "" drops
 * the inserted text. Types 0 to 4 fall back to null on any exception.
 */
package app.common2

import android.text.InputFilter
import android.text.Spanned
import app.util.RegexUtils

class RestrictedInputFilter(
    val type: Int,
) : InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int,
    ): CharSequence? =
        when (type) {
            0 -> {
                try {
                    // Example: pasting "a<b>" inserts "ab".
                    if (source != null && source.isNotEmpty() && "[<>]".toRegex().containsMatchIn(source.subSequence(start, end))) {
                        val sourceToCheck = source.subSequence(start, end).toString()
                        sourceToCheck.replace("[<>]".toRegex(), "")
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    null
                }
            }

            1 -> {
                try {
                    if ((dest == null || dest.isEmpty()) && source != null && source.isNotEmpty()) {
                        val firstChar = source[0].toString()
                        // Example: typing "a" into an empty field inserts "A".
                        source.replaceRange(0, 1, firstChar.uppercase())
                    } else {
                        null
                    }
                } catch (ex: Exception) {
                    null
                }
            }

            2 -> {
                try {
                    // matches needs the whole source to fit, so typing "ab1" returns "" and none
                    // of it is inserted.
                    if (source != null && !"^[a-zA-Z ]*".toRegex().matches(source)) "" else null
                } catch (ex: Exception) {
                    null
                }
            }

            3 -> {
                try {
                    if (source != null && !"^[0-9]*".toRegex().matches(source)) "" else null
                } catch (ex: Exception) {
                    null
                }
            }

            4 -> {
                try {
                    if (source != null && !"[₹ ,{1}0-9{5}]*".toRegex().matches(source)) "" else null
                } catch (ex: Exception) {
                    null
                }
            }

            else -> {
                // Accept the edit only if the resulting text is a number without a leading zero
                val sb = StringBuilder()
                // Rebuilds the text as it would read after the edit. Example: putting "0" in front
                // of "12" gives "012", which is rejected. A deletion already has an empty source,
                // so returning "" leaves the deletion in place.
                sb.append(dest!!.subSequence(0, dstart))
                sb.append(source!!.subSequence(start, end))
                sb.append(dest.subSequence(dend, dest.length))
                if (RegexUtils.matches("^[1-9]\\d{0,225}$", sb.toString())) null else ""
            }
        }
}
