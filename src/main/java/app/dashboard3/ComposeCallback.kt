/*
 * Runs a one-argument callback chosen by kind. Only kind 0 is handled, and any other kind throws
 * IllegalArgumentException. Kind 0 toggles an NPS option in the adapter's selection, sets the
 * row's leading icon to match, and then reports the selection. The p1 argument is ignored.
 */
package app.dashboard3

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.nps.NpsOption
import app.ui.credits.CommonUtils
import app.ui.options.OptionAdapter as NpsOptionsAdapter

/**
 * Single-argument callback shared by several screens; [kind] selects which one runs.
 */
class ComposeCallback(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
        0 -> {
            val adapter = first as NpsOptionsAdapter
            val option = second as NpsOption
            // Contains-then-remove-or-add, so tapping the same option twice restores the original
            // selection.
            if (adapter.selectedOptions.contains(option)) {
                adapter.selectedOptions.remove(option)
            } else {
                adapter.selectedOptions.add(option)
            }
            val text = (third as NpsOptionViewHolder).binding.text
            // Drawables for the selected and the unselected option
            if (adapter.selectedOptions.contains(option)) {
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nps_option_selected, 0, 0, 0)
            } else {
                text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_nps_option_unselected, 0, 0, 0)
            }
            // Receives the adapter's own collection reference after the icon has already been
            // updated.
            adapter.onSelectionChanged(adapter.selectedOptions)
            return Unit
        }
        else -> throw IllegalArgumentException("No callback for kind $kind")
    }
    }
}
