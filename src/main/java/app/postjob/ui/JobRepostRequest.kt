package app.postjob.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost

/**
 * Navigation from the client details screen to the job plan screen with [jobPost]; callers put
 * "allowDuplicate" and "jobRepost" into [params] (each written as false when absent), the
 * arguments JobPlanFragmentArgs reads.
 */
class JobRepostRequest(val jobPost: JobPost) : NavDirections {
    val params = HashMap<String, Any?>()

    override val actionId: Int
        get() = R.id.action_clientDetailsFragment_to_jobPlanFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("jobPost", jobPost)
            putBoolean("allowDuplicate", params["allowDuplicate"] as Boolean? ?: false)
            putBoolean("jobRepost", params["jobRepost"] as Boolean? ?: false)
        }
}
