/*
 * Value-change callback for one of four OTP digit fields. It accepts the new text only if it is
 * empty or a single digit, and stores it in the digit state picked by index. After a typed digit
 * it moves focus to the next field and runs the optional completion handle, and it clears
 * showError once a full code is present. Kind 0 and the other kinds differ in whether they check
 * the requester array and in what they count as a full code.
 */
package app.otp

import android.text.TextUtils
import app.focus.ScrollController
import app.glue.SelectionHandle
import app.glue.SelectionHandleImpl
import app.ui.credits.CommonUtils
import androidx.compose.runtime.MutableState

class OtpDigitHandler(
    val index: Int,
    val onComplete: SelectionHandle?,
    val currentCode: String,
    val firstDigit: MutableState<String>,
    val secondDigit: MutableState<String>,
    val thirdDigit: MutableState<String>,
    val fourthDigit: MutableState<String>,
    val focusRequesters: MutableState<Array<ScrollController>>,
    val showError: MutableState<Boolean>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val value: String = arg as String
        when (kind) {
            0 -> {
                // Pastes and non-digits are ignored, and the old digit stays. An empty string
                // passes, because isDigitsOnly is true for it, so deleting clears the field; for
                // example "7" is stored, but "72" or "a" is not.
                if (value.length <= 1 && TextUtils.isDigitsOnly(value)) {
                    // Any index outside 0 to 2 writes fourthDigit.
                    when (index) {
                        0 -> firstDigit.value = value
                        1 -> secondDigit.value = value
                        2 -> thirdDigit.value = value
                        else -> fourthDigit.value = value
                    }

                    // After a digit is typed, move focus to the next field.
                    if (index != 3 && value.length > 0) {
                        val currentFocusRequesters: Array<ScrollController> =
                            focusRequesters.value
                        // Focus moves are skipped while the array is empty. For index + 1 to be in
                        // range, the array must hold at least index + 2 entries, so index 2 needs
                        // four requesters.
                        if (currentFocusRequesters.size > 0) {
                            val scrollController: ScrollController = focusRequesters.value[index + 1]
                            // A failing focus request is only logged, so the completion handle
                            // below still runs.
                            try {
                                ScrollController.requestFocus(scrollController)
                            } catch (error: Exception) {
                                CommonUtils.debugLog(error.message)
                            }

                            (onComplete as SelectionHandleImpl?)?.handleComplete()
                        }
                    }

                    // The digit states are read after the write above; currentCode was fixed when
                    // this handler was built.
                    if ((firstDigit.value + secondDigit.value + thirdDigit.value + fourthDigit.value).length == 4) {
                        showError.value = false
                    }
                }
            }

            else -> {
                if (value.length <= 1 && TextUtils.isDigitsOnly(value)) {
                    when (index) {
                        0 -> firstDigit.value = value
                        1 -> secondDigit.value = value
                        2 -> thirdDigit.value = value
                        else -> fourthDigit.value = value
                    }

                    // This branch indexes focusRequesters with no size check, so the next
                    // requester must already exist.
                    if (index != 3 && value.length > 0) {
                        val scrollController: ScrollController = focusRequesters.value[index + 1]
                        try {
                            ScrollController.requestFocus(scrollController)
                        } catch (error: Exception) {
                            CommonUtils.debugLog(error.message)
                        }

                        (onComplete as SelectionHandleImpl?)?.handleComplete()
                    }

                    // This tests the currentCode captured at construction, not the digits just
                    // written. Typing the last digit clears showError only if currentCode already
                    // had four characters when this handler was built.
                    if (currentCode.length == 4) {
                        showError.value = false
                    }
                }
            }
        }
        return Unit
    }
}
