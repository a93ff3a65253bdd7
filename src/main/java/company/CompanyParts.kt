/*
 * Holds function objects for the company sheet and account screens. InvokeAction wraps a click,
 * and CompanySheetContent draws the sheet's body. The two restart classes call their AppUiHelpers
 * composable again with the arguments they stored, setting the lowest bit of the stored flags
 * before the call.
 */
package company

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import V.ComposeCalls
import app.jobs.ui2.AppUiHelpers

/** A click that runs [action] (the wrapper the chips and buttons remember). */
class InvokeAction(@Suppress("unused") private val kind: Int, private val action: () -> Unit) : () -> Unit {
    /**
     * Forwards the call unchanged; kind is ignored.
     */
    override fun invoke() = action()
}

/**
 * The "Company" sheet's body: the company's [credits] (a tap opens the credits screen) and the
 * button that confirms the company name, usable only while [enabled].
 */
class CompanySheetContent(
    private val credits: String,
    private val onClickCompanyCredit: () -> Unit,
    private val enabled: Boolean,
    private val onConfirmCompanyName: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = ComposeCalls.run(composer) {
        // The clickable comes before the padding, so the tap area includes the 16dp and 12dp
        // padding around the text.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onClickCompanyCredit).padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The credits string is shown exactly as passed in, without any formatting.
            Text("Company credits: $credits")
        }
        Spacer(Modifier.height(8.dp))
        // While enabled is false the button is drawn disabled and onConfirmCompanyName is not
        // called.
        Button(
            onClick = onConfirmCompanyName,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            Text("Confirm company name")
        }
    }
}

/** Recomposes AccountSecuritySection with the arguments of its last pass. */
class SectionRestart(
    private val onLogout: () -> Unit,
    private val onLogoutAll: () -> Unit,
    private val onExitTeam: () -> Unit,
    private val flags: Int,
    @Suppress("unused") private val kind: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Example: stored flags of 4 are passed as 5.
        AppUiHelpers.AccountSecuritySection(onLogout, onLogoutAll, onExitTeam, composer, flags or 1)
    }
}

/** Recomposes CompanySheet or SheetHeader (whichever constructor made it) with its last arguments. */
class SheetRestart private constructor(private val arguments: Array<Any?>, private val header: Boolean) : (Composer, Int) -> Unit {

    constructor(
        enabled: Boolean, credits: String, onDismissRequest: () -> Unit, onClickCompanyCredit: () -> Unit,
        openTransactionHistory: () -> Unit, onConfirmCompanyName: () -> Unit, flags: Int
    ) : this(arrayOf(enabled, credits, onDismissRequest, onClickCompanyCredit, openTransactionHistory, onConfirmCompanyName, flags), false)

    constructor(
        title: String?, subtitle: String?, tag: String?, showDivider: Boolean, imageRes: Int?, onClose: () -> Unit, flags: Int
    ) : this(arrayOf(title, subtitle, tag, showDivider, imageRes, onClose, flags), true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val a = arguments
        // The header flag set by the constructor is the only thing that chooses which composable
        // is called again.
        if (header) {
            AppUiHelpers.SheetHeader(a[0] as String?, a[1] as String?, a[2] as String?, a[3] as Boolean, a[4] as Int?,
                a[5] as () -> Unit, composer, (a[6] as Int) or 1)
        } else {
            // The company form keeps credits at index 1 as a non-null String; this cast fails if
            // the stored value is null.
            AppUiHelpers.CompanySheet(a[0] as Boolean, a[1] as String, a[2] as () -> Unit, a[3] as () -> Unit,
                a[4] as () -> Unit, a[5] as () -> Unit, composer, (a[6] as Int) or 1)
        }
    }
}
