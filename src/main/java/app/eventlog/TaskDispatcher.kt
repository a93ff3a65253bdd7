/*
 * Maps an integer kind onto one fixed action, so a single Function0 class can serve as many
 * callbacks. Kind 0 schedules EventWorker through WorkManager. Kind 1 routes SplashActivity by
 * login state, push extras or deep-link path. Kinds 6 to 10 dismiss a dialog or fragment, and all
 * but kind 9 also run its callback, in an order that differs by kind. Most splash routes either
 * start DashboardActivity and finish the splash, or observe results from jobPostVM or profileVM
 * and leave the next step to the splash handler objects.
 */
package app.eventlog

import app.audio.AudioIntroFragment
import app.audio.CandidateUnlockFragment
import app.dashboard3.SplashNavigationAction as SplashIntentHandler
import app.dashboard3.SplashNavigationAction
import app.dashboard3.SplashRedirectCoroutine
import app.dashboard3.SplashResultHandler
import observers.ObserverAdapter
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import util.PreferenceUtils as PreferenceHelper
import app.util2.AppActionHelper
import com.lanletra.eventlog.workers.EventWorker
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.SplashActivity
import com.lanletra.recruiter.ui.cred.dashboard.InSufficientCreditBottomSheet
import com.lanletra.recruiter.ui.postjob.PostJobV2Activity
import ui.credit.PaymentSuccessDialogFragment
import ui.credit.PostingDialogFragment
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkManager
import kotlinx.coroutines.launch

/**
 * Shared zero-argument callback; [kind] selects which action runs on [target].
 */
class TaskDispatcher(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    /**
     * Each kind casts target to a different type, so a mismatched target throws
     * ClassCastException. Any kind not listed, including negative ones, falls to the last branch,
     * which rejects it.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 0 takes the application context from the registry's provider. Each call
                // enqueues a fresh one-time EventWorker request and returns the Operation from
                // enqueue, so two calls schedule two runs.
                val applicationContext = (target as ComponentRegistry).provider.application.applicationContext
                return WorkManager.getInstance(applicationContext)
                    .enqueue(androidx.work.OneTimeWorkRequest.Builder(EventWorker::class.java).build())
            }
            1 -> {
                val activity = target as SplashActivity
                // A missing is_logged_in flag reads as false, so a device with no stored login
                // takes this logged-out branch.
                if (!AppPrefs.preferences.getBoolean("is_logged_in", false)) {
                    activity.intent?.let {
                        // For a logged-out repost link, the job_id query value is saved under
                        // repost_deeplink_data before the redirect coroutine starts. The stored
                        // value is null when the link has no job_id.
                        if (it.data?.getBooleanQueryParameter("repost", false) == true) {
                            PreferenceHelper.set(
                                AppPrefs.preferences,
                                "repost_deeplink_data",
                                activity.intent?.data?.getQueryParameter("job_id")
                            )
                        }
                    }
                    // The launched job is kept in splashJob and runs in the activity's
                    // lifecycleScope, so it is cancelled when the activity is destroyed.
                    activity.splashJob = activity.lifecycleScope.launch(block = SplashRedirectCoroutine(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                } else {
                    val bundle = activity.intent.extras
                    // A bundle counts as a push notification only when it carries notification_id.
                    // A null extras bundle sends control to the deep-link branch below.
                    val isPushNotification = bundle != null &&
                        bundle.containsKey("notification_id")
                    if (isPushNotification) {
                        val notificationId =
                            if (bundle?.containsKey("notification_id") == true) {
                                // Non-numeric ids collapse to 0. For example, "808" gives 808 and
                                // "abc" gives 0, and 0 skips the extra below and lands in the else
                                // of the when.
                                bundle.getString("notification_id", "0").toIntOrNull() ?: 0
                            } else {
                                0
                            }
                            // The incoming intent is retargeted rather than replaced, so every
                            // push extra, including job_id, travels on to DashboardActivity.
                            // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing
                            // DashboardActivity in the task.
                            activity.intent.setClass(activity, DashboardActivity::class.java)
                            activity.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            if (notificationId > 0) {
                                activity.intent.putExtra(
                                    "extra_notification_id", notificationId
                                )
                            }

                            // These values parse like notificationId, so a missing or bad job_id
                            // becomes 0 and disables the job-specific branches.
                            val jobId = bundle?.getString("job_id", "0")?.toIntOrNull() ?: 0
                            val childApplicationId = bundle?.getString("user_id", "0")?.toIntOrNull() ?: 0
                            val locationId = bundle?.getString("cmp_filter_id")

                            // Ids 808, 804, 801 and 805 act only when jobId is positive; with
                            // jobId 0 they start nothing here. Any other id, including 0, opens
                            // the dashboard at once.
                            when (notificationId) {
                                808 -> {
                                    if (jobId > 0) {
                                        // For 808, a Job built from the id alone rides on the
                                        // intent, so the dashboard starts without waiting for a
                                        // fetch.
                                        activity.intent.putExtra("EXTRA_SERIALIZABLE", Job(jobId.toLong()))
                                        activity.startActivity(activity.intent)
                                        activity.finish()
                                    }
                                }
                                804 -> {
                                    if (jobId > 0) {
                                        // getJobById returns a pair, and both halves are observed.
                                        // For these ids, navigation happens in those observer
                                        // callbacks, not in this method.
                                        val child = activity.jobPostVM.getJobById(jobId.toLong())
                                        child.first.observe(activity,
                                            ObserverAdapter(SplashResultHandler(activity, 3), 25))
                                        child.second.observe(activity,
                                            ObserverAdapter(SplashResultHandler(activity, 4), 25))
                                    }
                                }
                                801,
                                805 -> {
                                    if (jobId > 0) {
                                        val child = activity.jobPostVM.getJobById(jobId.toLong())
                                        child.first.observe(activity,
                                            ObserverAdapter(SplashNavigationAction(2, activity, locationId), 25))
                                        child.second.observe(activity,
                                            ObserverAdapter(SplashResultHandler(activity, 2), 25))
                                    }
                                }
                                else -> {
                                    // The loading flag is cleared before the retargeted intent
                                    // starts and the splash finishes.
                                    activity.viewModel.isLoading.value = false
                                    activity.startActivity(activity.intent)
                                    activity.finish()
                                }
                            }
                    } else {
                        val schemeData = activity.intent.data
                        // Only the last path segment of the deep link chooses the route. With no
                        // data URI the segment is empty and falls to the else branch, which loads
                        // the user profile.
                        val primaryNotificationPath: String = schemeData?.lastPathSegment.orEmpty()
                        when (primaryNotificationPath) {
                            "RecVerify" -> {
                                val navIntent = Intent(activity, DashboardActivity::class.java).apply {
                                    data = activity.intent.data
                                }
                                activity.viewModel.isLoading.value = false
                                // startActivity returns Unit, so invoke returns Unit here after
                                // finish has run, and leaves before the shared return below.
                                return activity.startActivity(navIntent).also { activity.finish() }
                            }
                            "candidate-listing" -> {
                                val dashboardIntent = Intent(activity, DashboardActivity::class.java).apply {
                                    // This tags a fresh dashboard intent with 804, the same id the
                                    // push branch handles for job lookups.
                                    putExtra("extra_notification_id", 804)
                                }

                                val jobIdStr = activity.intent.data?.getQueryParameter("job_id")
                                val jobId = jobIdStr?.toIntOrNull() ?: 0
                                // A job_id that is absent, non-numeric or not positive falls back
                                // to loading the user profile instead of the job.
                                if (jobId > 0) {
                                    val child = activity.jobPostVM.getJobById(jobId.toLong())
                                    child.first.observe(activity,
                                        ObserverAdapter(SplashIntentHandler(dashboardIntent, activity), 25))
                                    child.second.observe(activity, ObserverAdapter(SplashResultHandler(activity, 5), 25))
                                } else {
                                    val userProfile = activity.profileVM.getUserProfile()
                                    userProfile.observe(activity, ObserverAdapter(SplashResultHandler(activity, 0), 25))
                                }
                            }
                            "verify" -> {
                                // A missing flag reads as false. When the flag is set, a bare
                                // intent opens PostJobV2Activity and the deep-link data is not
                                // passed on.
                                if (AppPrefs.preferences.getBoolean("is_email_on_post_job_activity", false)) {
                                    activity.viewModel.isLoading.value = false
                                    activity.startActivity(Intent(activity, PostJobV2Activity::class.java))
                                    activity.finish()
                                } else {
                                    val profileIntent = Intent(activity, DashboardActivity::class.java).apply {
                                        data = activity.intent.data
                                    }
                                    val userProfile = activity.profileVM.getUserProfile()
                                    userProfile.observe(activity,
                                        ObserverAdapter(SplashIntentHandler(activity, profileIntent), 25))
                                }
                            }
                            else -> {
                                val userProfile = activity.profileVM.getUserProfile()
                                userProfile.observe(activity, ObserverAdapter(SplashResultHandler(activity, 0), 25))
                            }
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val fragment = target as AudioIntroFragment
                // Kind 6 dismisses before running dismissAction, while kind 7 runs onBackClick
                // first and dismisses after.
                fragment.dismiss()
                fragment.dismissAction.invoke()
                return Unit
            }
            7 -> {
                val fragment = target as CandidateUnlockFragment
                fragment.onBackClick.invoke()
                fragment.dismiss()
                return Unit
            }
            8 -> {
                val dialog = target as PostingDialogFragment
                // Kind 8 runs the callback before dismissing the dialog.
                dialog.callback.invoke()
                dialog.dismiss()
                return Unit
            }
            // dismiss returns Unit, and that becomes the result.
            9 -> return (target as InSufficientCreditBottomSheet).dismiss()
            10 -> {
                val dialog = target as PaymentSuccessDialogFragment
                dialog.dismiss()
                // onDismiss is nullable and skipped when unset. The analytics event is tracked
                // after dismissal in both cases.
                dialog.onDismiss?.invoke()
                CommonUtils.trackFragmentEvent(dialog, AnalyticsEvent.PAYMENT_SUCCESS_VIEW_ALL_JOB)
                return Unit
            }
            // Kinds 2 to 5 and 11 and above are kept aside in TaskDispatcherLibraryCases.
            else -> throw IllegalArgumentException("TaskDispatcher kind $kind")
        }
    }
}
