/*
 * Runs a UI action for a SolroBexFragment: kind 0 broadcasts the personal details sheet intent,
 * and any other kind sets showHiringCloseDialog in the filter state along with the third tab's
 * screen bounds.
 */
package app.solrobex

import android.content.Intent
import android.graphics.Rect
import app.media.BroadcastSender
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import kotlinx.coroutines.flow.update

class SolroBexTask(
    private val fragment: SolroBexFragment,
    private val kind: Int
) : Runnable {
    override fun run() {
        if (kind == 0) {
            BroadcastSender.getInstance(fragment.requireContext())
                .sendBroadcast(Intent("com.lanletra.recruiter.OPEN_PERSONAL_DETAILS_BOTTOM_SHEET"));
            return;
        }
        // Publish the on-screen bounds of the third tab's view to the state
        val tab = fragment.binding.tabLayout.getTabAt(2)
        // If the tab or its custom view is missing, the state is left unchanged.
        if (tab != null) {
            val customView = tab.customView
            if (customView != null) {
                val item = Rect()
                customView.getGlobalVisibleRect(item)
                fragment.filterVM.rectState.update { it.copy(showHiringCloseDialog = true, rect = item) }
            }
        }

    }
}
