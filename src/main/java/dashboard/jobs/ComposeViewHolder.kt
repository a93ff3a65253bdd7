package dashboard.jobs

import app.solrobex.ApplicantAdapter
import R0.j0_2
import U3.h0_2
import androidx.compose.ui.platform.ComposeView

class ComposeViewHolder: h0_2 {
    // The loadMore callback, or a state created from false for the applicant screen
    val state: Any

    constructor(composeView: ComposeView, loadMore: () -> Unit, key: Int): super(composeView) {
        state = loadMore
        // Only key 1 shows JobsCompose with loadMore; any other key shows ShimmerView, which is
        // not given loadMore.
        when(key){
            1 -> {
                composeView.apply {
                    setViewCompositionStrategy(j0_2.e)
                    setContent{ JobsCompose(loadMore = loadMore)}
                }
            }
            else -> {
                composeView.apply {
                    setViewCompositionStrategy(j0_2.f)
                    setContent{ ShimmerView() }
                }
            }
        }
    }

    constructor(adapter: ApplicantAdapter, view: ComposeView): super(view){
        state = kotlinx.coroutines.flow.MutableStateFlow(false)
        // Unlike the other constructor, no composition strategy is set here.
        view.setContent{ RecruiterScreen(adapter = adapter) }
    }
}
