package app.dashboard

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.launch

/**
 * Waits for the dashboard's share card (downloadView) to be laid out (kind 0): on its first layout
 * it stops listening and starts the job share (ShareJobCoroutine) on the fragment's lifecycle
 * scope, so the card is never captured before it has a size.
 */
class FragmentLayoutListener(
    private val fragment: DashboardFragment,
    private val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            0 -> {
                v.removeOnLayoutChangeListener(this)
                fragment.lifecycleScope.launch(block = ShareJobCoroutine(fragment, null))
            }
            else -> throw IllegalArgumentException("FragmentLayoutListener: no case $kind")
        }
    }
}
