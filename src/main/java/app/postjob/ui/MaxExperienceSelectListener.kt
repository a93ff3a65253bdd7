/*
 * Stores the maximum experience chosen in a spinner on the job post and in preferences, then
 * refreshes the page's experience error.
 */
package app.postjob.ui

import android.view.View
import android.widget.AdapterView
import androidx.core.content.edit
import app.ui.credits.trackFragmentEvent
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.data.entities.Data
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import kotlin.jvm.internal.Ref

class MaxExperienceSelectListener(
    private val page: PostJobPageTwo,
    private val experienceListRef: Ref.ObjectRef<ArrayList<Data>>
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Resets first, so position 0, which is treated as no choice, leaves maxExp null and the
        // stored index 0; isFresherAllowed is left unchanged in that case.
        AppPrefs.preferences.edit {
            putInt("max_experience_index", 0)
        }
        page.jobPost.maxExp = null
        if (position > 0) {
            page.jobPost.isFresherAllowed = false
            page.jobPost.maxExp = experienceListRef.element[position].data
            val maxExpIndex = page.jobPost.maxExp ?: 0
            // The stored value is the item's data, not the spinner position: picking position 3
            // whose data is 5 stores 5.
            AppPrefs.preferences.edit { putInt("max_experience_index", maxExpIndex) }
            page.trackFragmentEvent(
                AnalyticsEvent.POST_PAGETWO_MAX_EXP_SELECTED,
                hashMapOf(
                    "job_edit" to page.jobPost.hasJobId().toString(),
                    "job_id" to page.jobPost.jobId.toString(),
                    "job_max_exp" to page.jobPost.maxExp.toString(),
                    "is_first_job" to page.isDraft.toString()
                )
            )
        }
        // Runs for every selection, including position 0.
        page.updateExperienceError()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
