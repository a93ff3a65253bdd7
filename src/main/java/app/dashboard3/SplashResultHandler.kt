/*
 * Handles the splash screen's callback results, one kind per instance. Kind 0 takes a user result.
 * Kind 1 takes a result whose success sets PREF_IS_FCM_PUSHED. Kind 3 takes a job post, and the
 * remaining kinds take message strings. For a non-null successful user, exactly one next screen is
 * chosen in priority order and the splash finishes. Errors are either shown or tracked.
 */
package app.dashboard3

import android.content.Intent
import util.PreferenceUtils
import Bb.ApiResult
import Bb.EmptyCreditState
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Loading
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.util4.AppUtils
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.OneTimeUisActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity

// kind selects which of the splash screen callbacks this handler serves
class SplashResultHandler(val activity: SplashActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as ApiResult<*>
                // The state flow is set to false before the result is inspected, so it ends up
                // false for every outcome, including Loading and EmptyCreditState.
                activity.viewModel.stateFlow.value = false
                if (result is Success) {
                    val user = result.value as User?
                    AppUtils.updateUserAttributes(activity, user)
                    // A success carrying a null user updates the attributes but neither navigates
                    // nor finishes, so the splash stays open.
                    if (user != null) {
                        val hasTeamId = PremiumComposables.hasTeamId(user)
                        val canRetry = PremiumComposables.canRetryRecruiterRequest(user)
                        // These three checks never overlap. needsSoftProfile requires an
                        // incomplete soft profile, and the other two require a complete one.
                        // contactDetailsCompleted false versus true then separates them. A null
                        // contactDetailsCompleted matches none of them and leads to the dashboard.
                        val needsSoftProfile = !user.isSoftProfileCompleted && user.contactDetailsCompleted == false
                        val needsContactDetails = user.isSoftProfileCompleted && user.contactDetailsCompleted == false
                        val needsEmailVerification = user.isSoftProfileCompleted && user.contactDetailsCompleted == true
                                && (user.isEmailMissing() and user.email.toString().isBlank())
                        // Only the first true branch runs, so a team id outranks the GTM retry,
                        // which in turn outranks all profile steps.
                        if (hasTeamId) {
                            // A fresh Intent carries none of the splash extras. CLEAR_TASK
                            // together with NEW_TASK makes OneTimeUisActivity the root of a
                            // cleared task.
                            Intent(activity, OneTimeUisActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("SHOW_TEAM_JOIN", true)
                                .let(activity::startActivity)
                        } else if (canRetry) {
                            Intent(activity, OneTimeUisActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("SHOW_GTM", true)
                                .let(activity::startActivity)
                        } else if (needsSoftProfile) {
                            // This reuses and mutates the splash's own intent, keeping its extras
                            // and retargeting it to PostJobV2Activity. The three profile branches
                            // differ only in the boolean extra they add.
                            activity.intent.setClass(activity, PostJobV2Activity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .let(activity::startActivity)
                        } else if (needsContactDetails) {
                            activity.intent.setClass(activity, PostJobV2Activity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("EXTRA_CONTACT_DETAILS", true)
                                .let(activity::startActivity)
                        } else if (needsEmailVerification) {
                            activity.intent.setClass(activity, PostJobV2Activity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("EXTRA_EMAIL_VERIFIED", true)
                                .let(activity::startActivity)
                        } else {
                            activity.startActivity(
                                Intent(activity, DashboardActivity::class.java)
                                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        }
                        // The splash finishes after any of the six routes.
                        activity.finish()
                    }
                } else if (result is ErrorResult) {
                    // On an error the message is shown and the splash stays open, so no navigation
                    // happens.
                    activity.showMessage(CommonUtils.getErrorMessage(result.throwable))
                }
            }
            // Only an error and a success have any effect here. An error is tracked as an event
            // with its message, and a success records the preference as true.
            1 -> {
                val result = value as ApiResult<*>
                when (result) {
                    is ErrorResult -> {
                        val event = AnalyticsEvent.ERROR_EVENT
                        val message = CommonUtils.getErrorMessage(result.throwable)
                        CommonUtils.trackActivityEvent(activity, event, mapOf<String, String>("message" to message))
                    }
                    is Loading -> Unit
                    is Success -> PreferenceUtils.putBoolean(AppPrefs.preferences, "PREF_IS_FCM_PUSHED", true)
                    is EmptyCreditState -> Unit
                }
            }
            // Kinds 2, 4 and every unlisted kind behave the same way: the value must be a String
            // and is shown as it is.
            2 -> {
                val message = value as String
                activity.showMessage(message)
            }
            3 -> {
                // A null post does nothing.
                val post = value as JobPost?
                if (post != null) {
                    // A null jobId becomes 0L, while a null categoryId stays null.
                    val job = Job(
                        jobId = post.jobId?.toLong() ?: 0L,
                        jobTitle = post.jobTitle,
                        categoryId = post.categoryId?.toLong()
                    )
                    // The job is attached to the splash's current intent and that intent is
                    // relaunched. This instance then finishes.
                    activity.intent.putExtra("EXTRA_SERIALIZABLE", job)
                    activity.startActivity(activity.intent)
                    activity.finish()
                }
            }
            4 -> {
                val message = value as String
                activity.showMessage(message)
            }
            else -> {
                val message = value as String
                activity.showMessage(message)
            }
        }
    }
}
