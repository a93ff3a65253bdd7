/*
 * Handles a call-to-action click chosen by kind: logs an analytics event with the fragment's
 * context, then hands a destination value to onSelected. Kinds 0 and 1 attach the stored userType
 * and userCohort preferences to the event, while any other kind logs with no properties.
 */
package app.dashboard2

import android.content.Context
import app.ui.credits.CommonUtils as AnalyticsHelper
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.onboarding.OnboardingStep
import com.lanletra.recruiter.base.enums.BuyCredit
import com.lanletra.recruiter.base.enums.PostJob
import java.util.HashMap

class CtaClickHandler(
    val fragment: Context,
    val onSelected: Function1<Any?, Any?>?,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Kind 0 leads to BuyCredit, kind 1 to PostJob, and any other value, negatives included,
        // to the onboarding step.
        when (kind) {
            0 -> {
                val properties = HashMap<String, String>()
                val userType = AppPrefs.preferences.getString("userType", null)
                // A missing preference leaves its key out instead of storing null.
                if (userType != null) {
                    properties["userType"] = userType
                }
                val userCohort = AppPrefs.preferences.getString("userCohort", null)
                if (userCohort != null) {
                    properties["userCohort"] = userCohort
                }
                AnalyticsHelper.logFragmentEvent(
                    fragment,
                    AnalyticsEvent.ADD_CREDITS_CTA_CLICKED,
                    properties,
                )
                // Logging comes first, so the event is recorded even if a null onSelected makes
                // the !! throw.
                onSelected!!.invoke(BuyCredit)
            }
            1 -> {
                val properties = HashMap<String, String>()
                val userType = AppPrefs.preferences.getString("userType", null)
                if (userType != null) {
                    properties["userType"] = userType
                }
                val userCohort = AppPrefs.preferences.getString("userCohort", null)
                if (userCohort != null) {
                    properties["userCohort"] = userCohort
                }
                AnalyticsHelper.logFragmentEvent(
                    fragment,
                    AnalyticsEvent.POST_A_JOB_CTA_CLICKED,
                    properties,
                )
                onSelected!!.invoke(PostJob)
            }
            else -> {
                AnalyticsHelper.logFragmentEvent(
                    fragment,
                    AnalyticsEvent.EOTP_NEXT_CLICKED,
                    null,
                )
                // Here a null onSelected is tolerated and only the event is logged.
                onSelected?.invoke(OnboardingStep.GetStarted)
            }
        }
    }
}
