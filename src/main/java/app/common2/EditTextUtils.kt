/*
 * Static helpers for Java callers that act on one EditText or View passed in. They read its text
 * in several forms, empty it, focus it, move the cursor and hide the soft keyboard. No state is
 * kept between calls.
 */
package app.common2

import android.content.Context
import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Reads and resets of an EditText's text, as static calls. */
object EditTextUtils {

    @JvmStatic
    fun getTextValue(editText: EditText): Editable? = editText.text

    @JvmStatic
    fun getTrimmedText(editText: EditText): CharSequence = editText.text.trim()

    /**
     * This gives null only when the text itself is null.
     */
    @JvmStatic
    fun getTextOrNull(editText: EditText): String? = editText.text?.toString()

    /** The digits of a formatted amount, e.g. "₹ 25,000" gives "25000". */
    @JvmStatic
    fun toPlainNumber(text: CharSequence): String = text.replace(Regex("[^0-9]"), "")

    /**
     * Whitespace counts as content, so "  " gives false here. isEmptyText and isEditTextEmpty
     * return the same result.
     */
    @JvmStatic
    fun isEmpty(editText: EditText): Boolean = editText.text.isNullOrEmpty()

    @JvmStatic
    fun isEmptyText(editText: EditText): Boolean = editText.text.isNullOrEmpty()

    @JvmStatic
    fun isEditTextEmpty(editText: EditText): Boolean = editText.text.isNullOrEmpty()

    @JvmStatic
    fun clearInput(editText: EditText) {
        editText.setText("")
    }

    @JvmStatic
    fun clearEditText(editText: EditText) {
        editText.setText("")
    }

    @JvmStatic
    fun clear(editText: EditText) {
        editText.setText("")
    }

    @JvmStatic
    fun reset(editText: EditText) {
        editText.setText("")
    }

    @JvmStatic
    fun clearAndFocus(editText: EditText) {
        // The field is emptied before focus moves to it, so the user starts on a blank field.
        editText.setText("")
        editText.requestFocus()
    }

    @JvmStatic
    fun focus(editText: EditText) {
        editText.requestFocus()
    }

    @JvmStatic
    fun moveCursorToEnd(editText: EditText) {
        // The cursor goes after the last character; for "abc" that is index 3.
        editText.setSelection(editText.text.length)
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        // as? gives null when the service is not an InputMethodManager, and then nothing is
        // hidden. Flag 0 adds no hide options.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
