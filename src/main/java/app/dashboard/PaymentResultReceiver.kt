/*
 * Broadcast receiver bound to the dashboard fragment, whose behaviour is fixed by kind at
 * construction.
 */
package app.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.flow.update

class PaymentResultReceiver(
    private val fragment: DashboardFragment,
    private val kind: Int,
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        when (kind) {
            // Kind 0 handles payment results, any other kind asks the fragment to refresh
            0 -> {
                // requireContext throws if the fragment is not attached when the broadcast
                // arrives.
                if (fragment.requireContext().applicationContext != null) {
                    intent?.let {
                        val amount = it.getStringExtra("amount")
                        val credits = it.getStringExtra("credits")
                        val status = it.getStringExtra("payment_status")

                        // Only an exact SUCCESS status acts; a null intent or any other status
                        // does nothing.
                        if (status == "SUCCESS") {
                            // Hides the premium trial banner before reloading the list adapter.
                            fragment.showPremiumTrialBanner.update { false }
                            fragment.listAdapter().refresh()
                        }
                    }
                }
            }
            else -> fragment.onRefreshRequested()
        }
    }
}
