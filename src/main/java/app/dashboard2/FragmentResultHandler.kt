/*
 * Handles a fragment result for UserDashboardFragment by kind: kind 0 keeps the bundle as
 * savedState, while other kinds ignore it and set pendingRoute.
 */
package app.dashboard2

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import com.lanletra.recruiter.base.enums.DocumentVerificationSelection
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import kotlinx.coroutines.flow.update

class FragmentResultHandler(
    val fragment: UserDashboardFragment,
    val kind: Int,
) : FragmentResultListener {
    override fun onFragmentResult(
        key: String,
        step: Bundle,
    ) {
        when (kind) {
            0 -> {
                // The key and the previous state are ignored; the bundle replaces the state.
                fragment.savedState.update { step }
            }
            else -> {
                fragment.pendingRoute = DocumentVerificationSelection
            }
        }
    }
}
