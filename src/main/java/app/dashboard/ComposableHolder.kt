package app.dashboard

import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import app.dashboard3.DorraDexLauncher
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.ui.DashboardActivity
import kotlinx.coroutines.launch

/**
 * Waits for the share card's first layout (kind 1): once [view] is laid out it stops listening
 * and starts the share of [share] (DorraDexLauncher) on the activity's lifecycle scope.
 */
class ComposableHolder(
    private val activity: DashboardActivity,
    private val share: DorraDex,
    private val view: ComposeView,
    private val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        when (kind) {
            1 -> {
                view.removeOnLayoutChangeListener(this)
                activity.lifecycleScope.launch { DorraDexLauncher(activity, share, view).launch() }
            }
            else -> throw IllegalArgumentException("ComposableHolder: no case $kind")
        }
    }
}
