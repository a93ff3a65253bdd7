/*
 * Passes a 1000 ms window to DebouncedClickListener and runs the action only while the chip is
 * enabled.
 */
package app.ui.text

import android.view.View
import com.google.android.material.chip.Chip

internal class ChipClickListener(
    private val chip: Chip,
    private val action: (View) -> Unit
) : DebouncedClickListener(debounceMillis = 1000) {
    override fun onDebouncedClick(view: View) {
        if (chip.isEnabled) action.invoke(view)
    }
}
