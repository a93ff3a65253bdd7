/*
 * After a 200 ms delay, moves focus to the requester whose index equals the text length, for
 * lengths 0 to 3.
 */
package app.company.profile

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProfileToastCoroutine(
    private val text: String,
    private val items: List<FocusRequester>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val target = text.length.coerceAtMost(3)
        // Text of four or more characters returns at once, and an index past the list's end does
        // nothing.
        if (text.length >= 4) {
            return
        }
        delay(200L)
        items.getOrNull(target)?.requestFocus()
    }
}
