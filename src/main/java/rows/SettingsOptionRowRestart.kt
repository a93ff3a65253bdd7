/*
 * Holds the arguments of one SettingsOptionRow pass and calls the row again with them when Compose
 * restarts that scope.
 */
package rows

import accountsettings.SettingsOption
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.jobs.ui2.AppUiHelpers

/** Recomposes SettingsOptionRow with the arguments of its last pass. */
class SettingsOptionRowRestart(
    private val option: SettingsOption,
    private val modifier: Modifier,
    private val flags: Int,
    @Suppress("unused") private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The lowest flag bit is set, which Compose reads as a forced recomposition of the row.
        AppUiHelpers.SettingsOptionRow(option, modifier, composer, flags or 1)
    }
}
