/*
 * Reacts to the fresher switch on page two. It calls hideLayout, logs the new state as an
 * analytics event, then either clears the experience bounds and hides their inputs, or shows the
 * inputs again and refills minExp and maxExp from saved preference indices. isFresherAllowed and
 * the experience error are updated last, after whichever branch ran.
 */
package app.postjob.ui

import android.widget.CompoundButton
import app.ui.credits.trackFragmentEvent
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.data.entities.Data
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

// Switches the experience inputs off for freshers and restores the saved experience range otherwise
class FresherToggleListener(val pageTwo: PostJobPageTwo, val experienceOptions: ArrayList<Data>) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean): Unit {
        with(pageTwo) {
            hideLayout()
            trackFragmentEvent(AnalyticsEvent.POST_PAGETWO_IS_FRESHER, mapOf(Pair("job_edit", jobPost.hasJobId().toString()), Pair("job_id", jobPost.jobId.toString()), Pair("job_is_fresher_allowed", isChecked.toString()), Pair("is_first_job", this.isDraft.toString())))
            if (isChecked) {
                jobPost.minExp = null
                jobPost.maxExp = null
                binding.layoutExp.setGone()
                binding.tvRequiredLabel.setGone()
                // Zero is passed because the minimum experience was just cleared above.
                updateMinExpNudge(0)
            } else {
                binding.tvRequiredLabel.show()
                binding.layoutExp.show()
                // The saved index defaults to 0 and must lie within experienceOptions, or the
                // lookup throws.
                jobPost.minExp = experienceOptions[AppPrefs.preferences.getInt("min_experience_index", 0)].data
                jobPost.maxExp = AppPrefs.preferences.getInt("max_experience_index", 0)
                // This uses the same saved index as minExp, so the spinner shows the restored
                // value.
                binding.spinnerTwo.setSelection(AppPrefs.preferences.getInt("min_experience_index", 0))
                updateMinExpNudge(jobPost.minExp)
            }
            jobPost.isFresherAllowed = isChecked
            updateExperienceError()
        }
    }

}
