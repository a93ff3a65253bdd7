package app.dispatch2

import app.applicant.ui.JobDetailsViewHolder
import app.solrobex.CandidateComposableCacheAll
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

// Cases of ActionCallback that only library internals reach (the real library does this work), or
// that nothing reaches: kept aside, out of the build. Kind 17 takes a scrambled library holder
// (Mh.d_2) and a scrambled runnable (A4.n_2) that no app code creates or names. Kind 7 is built
// by no compiled code (RecruiterScreenLambda names it as app.callbacks.ValueCallback, which does
// not exist) and reads members no class has (JobDetailsViewHolder.bind(), a ComposeView root;
// SolroBexFragment.pendingRefresh, parentHolder, startJobRefresh()).

class ActionCallbackLibraryCases(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) {
    fun invoke(arg: Any?): Any? {
        when (kind) {
            // The cached content is set before bind(). The pending flag is cleared on both the
            // payload fragment and parentHolder's target before the target starts its refresh.
            7 -> {
                val viewHolder = owner as JobDetailsViewHolder
                viewHolder.binding.rootView.setContent(
                    CandidateComposableCacheAll.LAMBDA_THREE,
                )
                val fragment = payload as SolroBexFragment
                fragment.pendingRefresh = false

                viewHolder.bind()
                val target = fragment.parentHolder.target as SolroBexFragment
                target.pendingRefresh = false
                target.startJobRefresh()
            }

            17 -> {
                (owner as Mh.d_2).c
                    .removeCallbacks(payload as A4.n_2)
            }
        }
        return Unit
    }
}
