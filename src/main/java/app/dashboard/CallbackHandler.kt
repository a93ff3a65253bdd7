package app.dashboard

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.state.StringResources
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.JobPostLimit
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import java.lang.ref.WeakReference

/**
 * Runs on the job-posting-limit result (MetadataVM.getJobPostingLimit) while the user still has
 * basic jobs left. The progress sheet is dismissed first; an error is shown on the fragment's
 * manager. On success the post's city and category (cityId, "_", then categoryId, as the limit
 * rows' uniqueHashcode) are looked up in the limit rows: a limited pair runs onLimitChecked (the
 * plan flow), any other runs onAllowed. Kind 10 is PostJobPageTwo's check, kind 7
 * ClientDetailsFragment's.
 */
class CallbackHandler(
    private val dialogRef: WeakReference<out DialogFragment>,
    private val onAllowed: () -> Unit,
    private val fragment: Fragment,
    private val onLimitChecked: () -> Unit,
    private val kind: Int,
) : (ApiResult<List<JobPostLimit>>?) -> Unit {

    override fun invoke(result: ApiResult<List<JobPostLimit>>?) {
        dialogRef.get()?.dismiss()
        when (result) {
            is ErrorResult -> StringResources.showError(
                safeManager = fragment.parentFragmentManager,
                errorMessage = CommonUtils.getErrorMessage(result.error)
            )
            is Success -> {
                val jobPost = jobPost()
                val hashcode = (jobPost?.jobCityId ?: "") + "_" + (jobPost?.categoryId?.toString() ?: "")
                @Suppress("UNCHECKED_CAST")
                val limits = result.data as List<JobPostLimit>?
                val limited = limits.orEmpty().any { it.uniqueHashcode == hashcode }
                if (limited) onLimitChecked() else onAllowed()
            }
            // A call still loading changes nothing.
            else -> Unit
        }
    }

    private fun jobPost(): JobPost? = when (kind) {
        10 -> (fragment as PostJobPageTwo).jobPost
        else -> (fragment as ClientDetailsFragment).jobPost
    }
}
