/*
 * Keeps the arguments of a composable's last pass and calls it again when Compose restarts its
 * scope. ScreenRestart serves two composables with one class. Each public constructor packs six
 * values into an array and sets topBar, and invoke picks the composable by that flag and casts the
 * slots back.
 */
package screens

import androidx.compose.runtime.Composer
import app.auth2.ResendTimerViewModel
import app.jobs.ui2.AppUiHelpers
import com.lanletra.recruiter.base.enums.RecruiterRoute
import header.TopBarState

/** Recomposes AccountSecurityCard with the arguments of its last pass. */
class AccountSecurityCardRestart(
    private val phoneNumber: String,
    private val verifyOtp: (String, String, List<*>, String) -> Unit,
    private val sendOtp: (String) -> Unit,
    private val onLogout: () -> Unit,
    private val onLogoutAll: () -> Unit,
    private val onExitTeam: () -> Unit,
    private val role: String,
    private val flags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The low flag bit forces the pass, so stored flags 4 become 5.
        AppUiHelpers.AccountSecurityCard(phoneNumber, verifyOtp, sendOtp, onLogout, onLogoutAll, onExitTeam, role, composer, flags or 1)
    }
}

/** Recomposes EmailOtpVerification or RecruiterTopBarContent (whichever constructor made it) with its last arguments. */
class ScreenRestart private constructor(private val arguments: Array<Any?>, private val topBar: Boolean) : (Composer, Int) -> Unit {

    /**
     * Slots 0 to 4 hold the OTP screen's arguments and slot 5 holds the flags; topBar is false.
     */
    constructor(
        initialOtp: String, viewModel: ResendTimerViewModel, onVerifyLater: () -> Unit, onVerified: () -> Unit,
        onNavigate: (Any?) -> Unit, flags: Int
    ) : this(arrayOf(initialOtp, viewModel, onVerifyLater, onVerified, onNavigate, flags), false)

    /**
     * Same layout for the top bar: state, route, the three click handlers (each may be null), then
     * the flags; topBar is true.
     */
    constructor(
        state: TopBarState, route: RecruiterRoute, onBackClick: (() -> Unit)?, onActionClick: (() -> Unit)?,
        onMenuClick: (() -> Unit)?, flags: Int
    ) : this(arrayOf(state, route, onBackClick, onActionClick, onMenuClick, flags), true)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val a = arguments
        // Only the two constructor layouts reach here, because the primary constructor is private,
        // so each cast matches its slot.
        if (topBar) {
            AppUiHelpers.RecruiterTopBarContent(a[0] as TopBarState, a[1] as RecruiterRoute, a[2] as (() -> Unit)?,
                a[3] as (() -> Unit)?, a[4] as (() -> Unit)?, composer, (a[5] as Int) or 1)
        } else {
            AppUiHelpers.EmailOtpVerification(a[0] as String, a[1] as ResendTimerViewModel, a[2] as () -> Unit,
                a[3] as () -> Unit, a[4] as (Any?) -> Unit, composer, (a[5] as Int) or 1)
        }
    }
}
