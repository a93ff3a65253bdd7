package menu

import accountsettings.SettingsOption
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.jobs.ui2.AppUiHelpers

/** One animated row of the account card: shows [option] as a SettingsOptionRow. */
class SettingsOptionContent(
    private val option: SettingsOption,
    @Suppress("unused") private val index: Int,
    @Suppress("unused") private val kind: Int
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        AppUiHelpers.SettingsOptionRow(option, Modifier, composer, 0)
    }
}
