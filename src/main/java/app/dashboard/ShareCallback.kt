package app.dashboard

import androidx.lifecycle.lifecycleScope
import app.solrobex.shareJob
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.launch

/**
 * The share card's share click; [kind] picks the screen. Kinds 1 (jobs list) and 7 (candidate
 * manager) hand the click on to the card's own callback ([payload]); kind 5 shares the
 * candidate manager's job card, kind 0 the jobs list's.
 */
class ShareCallback(private val kind: Int, private val owner: Any?, private val payload: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 7 -> (payload as () -> Unit).invoke()
            5 -> {
                val fragment = owner as SolroBexFragment
                val share = payload as DorraDex
                fragment.launchAfterDelay { fragment.shareJob(share) }
            }
            0 -> {
                val fragment = owner as ActiveJobsFragment
                val share = payload as DorraDex
                fragment.lifecycleScope.launch { ShareJobAction(fragment, share) }
            }
        }
    }
}

/** The dashboard activity's share handler (its UiActionInvoker), as the share card takes it. */
typealias DorraDexHandler = UiActionInvoker
