package app.dashboard

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.launch

// Cases of LayoutChangeAction that only library internals reach (the real library does this work),
// or that nothing reaches: kept aside, out of the build. Only kind 0 is built by app code
// (CloseJobCallback). Kind 3 and its constructor take a scrambled library callback (h9.g_2) no app
// code creates; kinds 1 and 2 are built by nothing (the dashboard's share waits for its layout
// through FragmentLayoutListener instead).

class LayoutChangeActionLibraryCases(private val target: Any, private val data: Any, private val type: Int) {
    /**
     * Passes the view as target and the callback as data, with type 3.
     */
    constructor(callback: h9.g_2, view: View) : this(view, callback, 3)

    fun onLayoutChange(v: View) {
        when (type) {
            1 -> {
                v.removeOnLayoutChangeListener(this)
                val fragment = target as DashboardFragment
                val binding = data as kotlin.jvm.internal.Ref.ObjectRef<*>
                fragment.lifecycleScope.launch {
                    DashboardTaskCoroutine(fragment, binding)
                }
            }
            2 -> {
                v.removeOnLayoutChangeListener(this)
                val fragment = target as SolroBexFragment
                val shareData = data as DorraDex
                fragment.launchAfterDelay(block = ShareJobContinuation(fragment, shareData))
            }
            else -> {
                val targetView = target as View
                if (targetView.visibility == View.VISIBLE) {
                    (data as h9.g_2).c(targetView)
                }
            }
        }
    }
}
