/*
 * Wraps a ComposeView in a RecyclerView holder and picks its content at construction. The first
 * constructor shows either a jobs list wired to a load-more callback or a shimmer placeholder. The
 * second shows the recruiter screen driven by an ApplicantAdapter.
 */
package dashboard.jobs

import app.solrobex.ApplicantAdapter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

class ComposeViewHolder: RecyclerView.ViewHolder {
    // The loadMore callback, or a state created from false for the applicant screen
    val state: Any

    constructor(composeView: ComposeView, loadMore: () -> Unit, key: Int): super(composeView) {
        state = loadMore
        // Key 1 disposes the jobs list when detached or released to the recycled pool; any other
        // key keeps the shimmer until the view tree lifecycle is destroyed.
        when(key){
            1 -> {
                composeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent{ JobsCompose(loadMore = loadMore)}
                }
            }
            else -> {
                composeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                    setContent{ ShimmerView() }
                }
            }
        }
    }

    /**
     * No composition strategy is set here, so the ComposeView default applies.
     */
    constructor(adapter: ApplicantAdapter, view: ComposeView): super(view){
        state = kotlinx.coroutines.flow.MutableStateFlow(false)
        view.setContent{ RecruiterScreen(adapter = adapter) }
    }
}
