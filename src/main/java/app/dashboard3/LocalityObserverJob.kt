/*
 * Attaches a text listener tied to the dialog's lifecycleScope to etLocality, so text changes
 * reach LocalityListLoader kind 2, which reloads localities matching the text.
 */
package app.dashboard3

import androidx.lifecycle.lifecycleScope
import app.dashboard.ObserverDispatcher
import app.ui.text.addScopedTextChangedListener

class LocalityObserverJob(
    private val fragment: LocalityPickerDialog,
    private val callback: ObserverDispatcher,
) {
    operator fun invoke() {
        fragment.binding.etLocality.addScopedTextChangedListener(fragment.lifecycleScope, LocalityListLoader(fragment, callback, 2))
    }
}
