/*
 * Draws one dropdown entry chosen by kind. Kind 0 draws a 120dp DropdownItemContent whose click is
 * a ToggleStateAction over value. Any other kind wraps that same kind-0 entry in a
 * DropdownMenuItem with top padding, and the outer item's own click does nothing.
 */
package app.ui.premium

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.company.profile.ToggleStateAction
import app.ui.menu.DropdownItemContent
import app.ui3.DropdownMenuItem

class DropdownMenuContent(private val contentDescription: Int, private val value: MutableState<Boolean>, private val kind: Int) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val width = 120.dp
                // Remembered without keys, so the action is built once for this spot in the
                // composition.
                val onClick = remember { ToggleStateAction(value, 16) }
                DropdownItemContent(width, contentDescription, onClick)
            }

            else -> {
                DropdownMenuItem(
                    onClick = { },
                    modifier = Modifier.wrapContentSize(),
                    contentPadding = PaddingValues(top = 5.dp),
                    content = { DropdownMenuContent(contentDescription, value, 0)() }
                )
            }
        }
    }
}
