/*
 * Fragment whose whole view is a ComposeView that renders DashboardHost with the host lambda, or
 * nothing when host is null.
 */
package app.credits.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dashboard.ActionLambda
import androidx.compose.ui.platform.ViewCompositionStrategy

class ComposeBaseFragment : InjectableFragment () {

    /**
     * Read once when the content is set, so assign it before the view is created; a plain var
     * triggers no recomposition.
     */
    var host: ActionLambda? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                host?.let {
                    DashboardHost(it)
                }
            }
        }
    }
}
