package app.dashboard2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import app.dashboard2.DialogContent as DashboardFragmentContent
import app.dashboard3.DashboardViewModel

class DashboardFragment2 : HiltFragment() {
    @JvmField
    var viewModel: DashboardViewModel? = null

    /**
     * Run when the sheet's choice has changed what the host screen shows, so the host can reload
     * (the dashboard recreates itself). The sheet's job choice (CallbackDispatcher kind 23) opens the
     * job's database page only when the opener has set it.
     */
    var selection: (() -> Unit)? = null

    /** Sets [selection]. */
    fun setCallback(callback: () -> Unit) {
        selection = callback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(context = requireContext()).apply {
        // Each call builds a fresh ComposeView, so the content is created once per view creation.
        val content = DashboardFragmentContent(this@DashboardFragment2, 1)
        setContent {
            // Changed flags of 0 mark nothing as known stable, so the content checks its arguments
            // itself.
            content.invoke(currentComposer, 0)
        }
    }

}
