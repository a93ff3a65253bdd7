/*
 * Handles a chosen status string. Kind 0 treats "Other" specially, and every other kind always
 * stores and reports the choice while clearing otherFlag to null.
 */
package app.job.status

import androidx.compose.runtime.MutableState

class StatusSelector(
    val onSelect: (String) -> Unit,
    val otherFlag: MutableState<Boolean?>,
    val statusText: MutableState<String>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val str = p1 as String
        when (kind) {
            0 -> {
                // For "Other" the flag becomes true, the text is cleared and onSelect is not
                // called; for any other string the flag becomes false and the string is stored and
                // reported.
                otherFlag.value = str == "Other"
                if (otherFlag.value == true) {
                    statusText.value = ""
                } else {
                    statusText.value = str
                    onSelect(str)
                }
            }
            else -> {
                otherFlag.value = null
                statusText.value = str
                onSelect(str)
            }
        }
    }
}
