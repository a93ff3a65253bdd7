/*
 * Stores times chosen in time pickers on the second job-posting page. With clickId 0 it saves and
 * logs the start time. It then opens a second picker on the end-time field, preset to 18:00, and
 * observes that picker with a new instance using id 2. That instance saves and logs the end time,
 * so the end time is always asked for after the start time.
 */
package app.postjob.ui

import androidx.lifecycle.Observer
import app.ui.credits.logEvent
import app.ui.text.showTimePicker
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

class TimeSelectionObserver(private val page:PostJobPageTwo,private val clickId:Int) : Observer<String?> {
    override fun onChanged(result:String?){
        when(clickId){
            0-> {
                // result may be null; it is stored and logged as it is.
                page.jobPost.jobStartTime = result
                page.logEvent(
                    AnalyticsEvent.POST_PAGETWO_START_TIME_SELECTED, mapOf(
                        "job_edit" to "${page.jobPost.hasJobId()}",
                        "job_id" to "${page.jobPost.jobId}",
                        "job_start" to result,
                        "is_first_job" to "${page.isDraft}"
                    )
                )
                // Once the start time is chosen, ask for the end time
                page.binding.tvEndTime.showTimePicker(
                    time = "18:00",
                    message = page.getString(R.string.end_time)
                )
                    .observe(page.viewLifecycleOwner, TimeSelectionObserver(page, 2))
            }
            else->{
                // Any clickId other than 0 is treated as the end time.
                page.jobPost.jobEndTime = result
                page.logEvent(
                    AnalyticsEvent.POST_PAGETWO_END_TIME_SELECTED, mapOf(
                        "job_edit" to "${page.jobPost.hasJobId()}",
                        "job_id" to "${page.jobPost.jobId}",
                        "job_end" to result,
                        "is_first_job" to "${page.isDraft}"
                    )
                )

            }

        }
    }
}
