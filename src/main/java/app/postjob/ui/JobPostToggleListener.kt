/*
 * One listener class serves several switches of page two, and the mode fixed at construction picks
 * which jobPost flag receives the checked state. Mode 0 sets callAllowed, 1 sets
 * isIndustryExperience, 2 sets isTargetBased and 3 sets isPerPacketBased; any other value,
 * negatives included, sets isWalkin. Modes 2, 3 and the default call hideLayout first. Every mode
 * except 1 logs an analytics event with the edit state, job id, new value and draft flag.
 */
package app.postjob.ui

import android.widget.CompoundButton
import app.ui.credits.trackFragmentEvent
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

// Shared switch listener of the second post job page; the mode selects which job option is toggled
class JobPostToggleListener(val pageTwo: PostJobPageTwo, val mode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean): Unit {
        with(pageTwo) {
            when (mode) {
                0 -> {
                    jobPost.callAllowed = isChecked
                    // job_edit comes from hasJobId and is_first_job from isDraft, as in the other
                    // events in this file.
                    trackFragmentEvent(AnalyticsEvent.POST_PAGETWO_JOB_CONTACT_ALLOW_CLICKED, mapOf(Pair("job_edit", jobPost.hasJobId().toString()), Pair("job_id", jobPost.jobId.toString()), Pair("job_call_allowed", isChecked.toString()), Pair("is_first_job", this.isDraft.toString())))
                    if (isChecked) {
                        binding.tvCallEdit.show()
                    } else {
                        binding.tvCallEdit.setGone()
                    }
                    // This is called whether the switch turned on or off, after callAllowed
                    // already holds the new value.
                    bindContact(true)
                }
                1 -> {
                    // This mode neither calls hideLayout nor logs analytics.
                    jobPost.isIndustryExperience = isChecked
                    if (isChecked) {
                        binding.cardIndustryInfo.show()
                    } else {
                        binding.cardIndustryInfo.setGone()
                    }
                }
                2 -> {
                    hideLayout()
                    jobPost.isTargetBased = isChecked
                    trackFragmentEvent(AnalyticsEvent.POST_PAGETWO_IS_TARGET_BASED, mapOf(Pair("job_edit", jobPost.hasJobId().toString()), Pair("job_id", jobPost.jobId.toString()), Pair("job_is_target_based", isChecked.toString()), Pair("is_first_job", this.isDraft.toString())))
                }
                3 -> {
                    hideLayout()
                    jobPost.isPerPacketBased = isChecked
                    trackFragmentEvent(AnalyticsEvent.POST_PAGETWO_IS_PER_PACKET, mapOf(Pair("job_edit", jobPost.hasJobId().toString()), Pair("job_id", jobPost.jobId.toString()), Pair("job_is_per_packet", isChecked.toString()), Pair("is_first_job", this.isDraft.toString())))
                }
                else -> {
                    hideLayout()
                    // isWalkin is set before updateWalkInLabel, so that call runs with the flag
                    // already updated.
                    jobPost.isWalkin = isChecked
                    updateWalkInLabel()
                    trackFragmentEvent(AnalyticsEvent.POST_PAGETWO_WALKIN_CHECKED, mapOf(Pair("job_edit", jobPost.hasJobId().toString()), Pair("job_id", jobPost.jobId.toString()), Pair("job_is_walkin", isChecked.toString()), Pair("is_first_job", this.isDraft.toString())))
                }
            }
        }
    }

}
