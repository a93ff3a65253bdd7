/*
 * Can be passed wherever a (View) -> Unit click callback is expected; the clicked View is ignored
 * and all work goes through the fragment.
 */
package app.di3

import android.view.View
import app.user.prefs.AnalyticsEvent
import app.ui.credits.CommonUtils
import app.util.UiHelpers
import com.lanletra.recruiter.ResDexFragment

/**
 * Back click listener: logs the click together with the job id and navigates up.
 */
class BackClickListener(
    val fragment:ResDexFragment, val kind:Int
) : (View) -> Unit {

    override fun invoke(v: View) {

        // The kind 0 branch and every other kind both send DB_NOT_AVAILABLE_ON_APP_BACK_CLICKED
        // with the job id as a string, then navigate up.
        when (kind) {
            0 -> {
                CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.DB_NOT_AVAILABLE_ON_APP_BACK_CLICKED,
                        mapOf(Pair("job_id",
                                fragment.viewModel.job.id.toString())
                        ))
                // navigateUp runs only after trackFragmentEvent returns, so an exception while
                // logging skips the navigation.
                UiHelpers.findNavController(fragment).navigateUp()
            }
            else -> {
                CommonUtils.trackFragmentEvent(
                        fragment,
                        AnalyticsEvent.DB_NOT_AVAILABLE_ON_APP_BACK_CLICKED,
                        mapOf(Pair("job_id",
                                fragment.viewModel.job.id.toString())
                        )
                )
                UiHelpers.findNavController(fragment).navigateUp()
            }
        }

    }

}
