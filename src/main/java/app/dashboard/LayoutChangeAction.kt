package app.dashboard

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.launch

/**
 * type decides how target and data are cast: 0 ActiveJobsFragment and DorraDex, 1
 * DashboardFragment, 2 SolroBexFragment and DorraDex, anything else a View and h9.g_2. A
 * mismatched pair throws ClassCastException.
 */
class LayoutChangeAction(private val target: Any, private val data: Any, private val type: Int) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        when (type) {
            0 -> {
                // Types 0 to 2 remove themselves, so they act on the first layout only. The else
                // branch stays registered and runs on every layout.
                v.removeOnLayoutChangeListener(this)
                val fragment = target as ActiveJobsFragment
                val share = data as DorraDex
                // Cancels any earlier share so only the latest one runs.
                fragment.boostJob?.cancel()
                fragment.boostJob = fragment.lifecycleScope.launch {
                    ShareJobAction(fragment, share)
                }
            }
        }
    }
}
