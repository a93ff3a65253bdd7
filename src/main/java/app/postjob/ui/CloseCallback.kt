package app.postjob.ui

import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

/**
 * Runs when a sheet that stopped the post is closed: kind 4 the blacklisted-poster sheet, kind 5
 * the job-limit sheet (PostJobResultHandler). The job was not posted, so the post buttons that
 * submitJobPost disabled are enabled again and the user stays on the form.
 */
class CloseCallback(private val page: PostJobPageTwo, private val kind: Int) : () -> Unit {
    override fun invoke() {
        page.binding.btnPlaceJob.isEnabled = true
        page.binding.btnConfirmPost.isEnabled = true
    }
}
