package app.postjob.screens

import androidx.compose.runtime.Composer
import app.dashboard3.JobPlanScreen
import com.lanletra.recruiter.base.enums.JobPlan
import jobpost.ui.JobPlanUiState
import kotlinx.coroutines.flow.StateFlow
import V.ComposeCalls

/**
 * The job plan page (ComposeContentLambda kind 15): app.dashboard3's JobPlanScreen, whose cards
 * hand on the picked plan as false for basic and true for premium; [onPlanSelected] gets it as
 * the JobPlan.
 */
object JobPlanScreens {
    @JvmStatic
    fun JobPlanScreen(
        state: StateFlow<JobPlanUiState>,
        premiumBenefits: ArrayList<String>,
        onPostThisJob: () -> Unit,
        onPlanSelected: (Any?) -> Unit,
        onBackPress: () -> Unit,
        onBannerClick: () -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        ComposeCalls.run(composer) {
            JobPlanScreen(state, premiumBenefits, onPostThisJob, { premium -> onPlanSelected(if (premium) JobPlan.PREMIUM else JobPlan.BASIC) }, onBackPress, onBannerClick)
        }
    }
}
