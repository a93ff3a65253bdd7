/*
 * Serves two chip groups of page two. The single-selection callback maps chip_yes and chip_no to
 * the additional fee flag, the fee layout, the label text and an analytics event. The
 * multi-selection callback walks all child chips. It stores the checked chip's id as
 * depositReasonId and either sets or clears the free-text reason.
 */
package app.postjob.ui

import app.ui.credits.trackFragmentEvent
import app.ui.text.setGone
import app.ui.text.show
import app.ui.view.getChildOrThrow
import app.user.prefs.AnalyticsEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

// Handles the additional fee chips and the deposit reason chips of the second post job page
class JobChipListener(val pageTwo: PostJobPageTwo) : ChipGroup.OnCheckedChangeListener, ChipGroup.OnCheckedStateChangeListener {
    override fun onCheckedChanged(group: ChipGroup, checkedId: Int): Unit {
        with(pageTwo) {
            // These two steps run for any checked id, even one that neither branch below matches;
            // such an id changes nothing else.
            binding.tvCgError.setGone()
            binding.cardWarning.show()
            when (checkedId) {
                R.id.chip_no -> {
                    setLabel(getString(R.string.info_nope))
                    binding.llFee.setGone()
                    jobPost.is_additional_fee_applicable = false
                    trackFragmentEvent(AnalyticsEvent.IS_ADDITIONAL_FEE, mapOf(Pair("job_edit", jobPost.hasJobId().toString()), Pair("is_checked", "false"), Pair("job_id", jobPost.jobId.toString()), Pair("is_first_job", this.isDraft.toString())))
                }
                R.id.chip_yes -> {
                    setLabel(getString(R.string.info_yup))
                    binding.llFee.show()
                    jobPost.is_additional_fee_applicable = true
                    trackFragmentEvent(AnalyticsEvent.IS_ADDITIONAL_FEE, mapOf(Pair("job_edit", jobPost.hasJobId().toString()), Pair("is_checked", "true"), Pair("job_id", jobPost.jobId.toString()), Pair("is_first_job", this.isDraft.toString())))
                }
            }
        }
    }

    override fun onCheckedChanged(group: ChipGroup, checkedIds: List<Int>): Unit {
        with(pageTwo) {
            // Each child must be a Chip, or the cast throws. With several ids checked, the last
            // checked chip in child order decides depositReasonId and reason. With none checked,
            // neither value is changed.
            for (index in 0 until group.childCount) {
                val chip = group.getChildOrThrow(index) as Chip
                if (checkedIds.contains(chip.id)) {
                    chip.setChecked(true)
                    jobPost.depositReasonId = chip.id
                    if (chip.text == "Other") {
                        binding.clOtherReason.show()
                        // This reads the edit text as it is at this moment; later typing is not
                        // picked up here.
                        jobPost.reason = binding.summaryEdit.text.toString()
                    } else {
                        binding.clOtherReason.setGone()
                        jobPost.reason = null
                    }
                    binding.tvLabelDepositReasonError.setGone()
                }
                // This runs on every pass after the text check, so the panel's final visibility
                // depends only on whether id 6 is in checkedIds.
                if (checkedIds.contains(6)) {
                    binding.clOtherReason.show()
                } else {
                    binding.clOtherReason.setGone()
                }
            }
        }
    }

}
