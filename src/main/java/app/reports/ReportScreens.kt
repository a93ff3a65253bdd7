package app.reports

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.company.profile.AccountType
import theme.ErrorColor
import theme.PrimaryTextColor
import V.ComposeCalls

/** Blocks of the account screen. */
object ReportScreens {
    /**
     * The account screen's manage block, shown for an editable own account or to a company admin:
     * edit the details ([onFirst]), change the phone number ([onSecond]) and deactivate the
     * account ([onThird]); the company's block edits the company details.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Actions(
        accountType: AccountType, onFirst: () -> Unit, onSecond: () -> Unit, onThird: () -> Unit, composer: Composer, changed: Int
    ) = ComposeCalls.run(composer) {
        Column(Modifier.fillMaxWidth()) {
            val editLabel = if (accountType == AccountType.COMPANY) "Edit company details" else "Edit details"
            TextButton(onClick = onFirst) { Text(editLabel, color = PrimaryTextColor) }
            TextButton(onClick = onSecond) { Text("Change phone number", color = PrimaryTextColor) }
            TextButton(onClick = onThird) { Text("Deactivate account", color = ErrorColor) }
        }
    }
}
