/*
 * Packages one of two follow-up steps for a job post on the client details screen as a no-argument
 * function, so callers can run it later.
 */
package app.postjob.ui

import androidx.navigation.fragment.findNavController
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment

// Select 0 navigates on with the job post, select 1 posts it directly.
class ClientDetailsPostAction private constructor(
    val select: Int,
    val clientDetailsFragment: ClientDetailsFragment,
    val jobPost: JobPost
) : () -> Unit {

    /**
     * The argument order alone picks the mode. Passing the job post first gives select 0, and
     * passing the fragment first gives select 1.
     */
    constructor(jobPost: JobPost, clientDetailsFragment: ClientDetailsFragment) :
            this(0, clientDetailsFragment, jobPost)

    constructor(clientDetailsFragment: ClientDetailsFragment, jobPost: JobPost) :
            this(1, clientDetailsFragment, jobPost)

    override fun invoke() {
        when(select){
            0 -> {
                val directions = JobRepostRequest(jobPost).apply {
                    // A missing allowDuplicatePost is sent as false, and jobRepost carries the
                    // fragment's edit flag.
                    params["allowDuplicate"] = clientDetailsFragment.allowDuplicatePost ?: false
                    params["jobRepost"] = clientDetailsFragment.isJobEdit
                }
                clientDetailsFragment.findNavController().navigate(directions)
            }
            else -> {
                clientDetailsFragment.run {
                    postJob(jobPost, isJobEdit, allowDuplicatePost ?: false)
                }
            }
        }
    }
}
