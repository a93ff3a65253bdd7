package app.dispatch2

import app.applicant.ui.JobDetailsViewHolder
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import app.job.category.CategoryAdapter
import app.postjob.ui.JobCategoryDialogFragment
import com.lanletra.recruiter.base.entities.Category
import app.solrobex.CandidateComposableCacheAll
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment

// Cases of ActionCallback that only library internals reach (the real library does this work), or
// that nothing reaches: kept aside, out of the build. Kind 17 takes a scrambled library holder
// (Mh.d_2) and a scrambled runnable (A4.n_2) that no app code creates or names. Kind 7 is built
// by no compiled code (RecruiterScreenLambda names it as app.callbacks.ValueCallback, which does
// not exist) and reads members no class has (JobDetailsViewHolder.bind(), a ComposeView root;
// SolroBexFragment.pendingRefresh, parentHolder, startJobRefresh()).
// Kinds 9, 11 and 12 are built by no app code either: kind 9 sets a field of a scrambled library
// builder (Q4.ImageRequestBuilder.e); the candidate list binds RejectReasonViewHolder's chips and remove button
// through the holder's own methods (onReasonClick, performRejectAction), not kinds 11 and 12.
// Kinds 14 and 25 serve the job-category dialog (CategoryAdapter, JobCategoryDialogFragment), which
// nothing creates or shows.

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

            9 -> {
                (arg as Q4.ImageRequestBuilder).e = TaggedHolder2(
                    8,
                    owner as JobDetailsViewHolder,
                    payload as ApplicantAdapter,
                )
            }

            // Unlike kind 10, the applicant comes from payload and the position from the same
            // holder that owns the listener.
            11 -> {
                (owner as RejectReasonViewHolder).listener?.onAction(
                    (owner as RejectReasonViewHolder).c(),
                    payload as Applicant,
                )
            }

            // {} disables the chip and {2} enables it. {-1} with empty custom text disables it,
            // and {-1, 3} with text enables it.
            12 -> {
                val viewHolder = owner as RejectReasonViewHolder
                val secondChipView = viewHolder.binding.chipRemoveFeedback
                val selectedIds = payload as HashSet<Int>

                // The custom reason (-1) also needs its text before the action is enabled.
                secondChipView.isEnabled = if (selectedIds.contains(-1)) {
                    val customReasonText = viewHolder.binding.etOtherReason.text
                    !(customReasonText.isNullOrEmpty() || selectedIds.isEmpty())
                } else {
                    selectedIds.isNotEmpty()
                }
            }

            14 -> {
                (owner as CategoryAdapter).listener.let {
                    it?.invoke(payload as Category)
                }
            }

            // Null paging data is ignored. The query is set before the data is submitted.
            25 ->
                (arg as PagingData<Category>?)?.let { pagingData ->
                    (owner as JobCategoryDialogFragment).apply {
                        adapter.searchQuery = payload as String
                        // submitData suspends, so it runs in lifecycleScope and ends with the
                        // fragment's lifecycle.
                        lifecycleScope.launch {
                            adapter.submitData(pagingData)
                        }
                    }
                }

            17 -> {
                (owner as Mh.d_2).c
                    .removeCallbacks(payload as A4.n_2)
            }
        }
        return Unit
    }
}
