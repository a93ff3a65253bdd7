/*
 * Routes one event to an activity flow chosen by kind. Kinds 0, 3, 9 and 10 act on an
 * AppUpdateInfo; 1 shows the NPS dialog; 2 handles the popup-config result; 6 handles a back
 * press; 7 opens candidate management for a job; 8 shows a snackbar. Each branch casts the event
 * to its own type, so a caller must pair the kind with the matching event or the cast throws.
 * Every branch reads its state from the activity, and kinds without a branch, such as 4 and 5, do
 * nothing.
 */
package app.dashboard3

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.core.view.GravityCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import Bb.ApiResult
import app.common.showErrorSnackbar
import app.common.showSnackbar
import app.core.util.TaggedHolder
import app.credit.ContactSalesSource
import app.credits.sheets.HiltBottomSheetFragment
import app.dashboard2.DashboardFragment2
import app.di3.ActionGlobalCandidateManagementFragment
import app.di3.UserDashboardDirections
import app.brinodor.AppUpdateDialog
import app.brinodor.FunctionObserver
import app.postjob.ui.ResultHandler
import app.premium.DashboardAction
import app.profile.AppFeedbackSheetFactory
import app.profile.BasicDetailsFragment
import app.profile.CompanyNameAndLogoFragment
import app.profile.JoinCompanyFragment
import profile.ui.CompanyNameBottomSheet
import app.ui.text.getErrorMessage
import app.ui.credits.trackActivityEvent as trackActivityAnalytics
import app.ui.text.showActivityToast
import app.ui.text.showSnackbarMessage
import app.ui2.QuickWebViewLauncher
import app.update.UpdateDialogCallback
import app.user.prefs.AnalyticsEvent
import app.user.prefs.ReferralSource
import app.common.observeOnce
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.BottomSheetConfig
import com.lanletra.recruiter.base.entitiesv2.CompanyAlreadyExists
import com.lanletra.recruiter.base.enums.BuyCredit
import com.lanletra.recruiter.base.enums.CompanyAlreadyExistsSource
import com.lanletra.recruiter.base.enums.CompanyDetailsFirst
import com.lanletra.recruiter.base.enums.CompanyDetailsSecond
import com.lanletra.recruiter.base.enums.ConfirmCompanyName
import com.lanletra.recruiter.base.enums.ContactSales
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.Database
import com.lanletra.recruiter.base.enums.DocumentPreview
import com.lanletra.recruiter.base.enums.EditPersonalDetails
import com.lanletra.recruiter.base.enums.EmailVerification
import com.lanletra.recruiter.base.enums.ExitTeams
import com.lanletra.recruiter.base.enums.FAQ
import com.lanletra.recruiter.base.enums.Gtm
import com.lanletra.recruiter.base.enums.HelpCenter
import com.lanletra.recruiter.base.enums.Jobs
import com.lanletra.recruiter.base.enums.Logout
import com.lanletra.recruiter.base.enums.LogoutAll
import com.lanletra.recruiter.base.enums.PostJob
import com.lanletra.recruiter.base.enums.Profile
import com.lanletra.recruiter.base.enums.RateUs
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.ReferUs
import com.lanletra.recruiter.base.enums.Team
import com.lanletra.recruiter.base.enums.TransactionHistory
import com.lanletra.recruiter.base.enums.UserDashboard
import com.lanletra.recruiter.nativecore.LanleTraLib
import com.lanletra.recruiter.ui.DashboardActivity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

// Cases of DashboardActionHandler that only library internals reach (the real library does this
// work), or that nothing reaches: kept aside, out of the build. The app builds only kind 4 (the
// drawer's route taps, through ActionCallback kind 23) and kind 5 (the team-exit result,
// SettingsActionRunner) and kind 11 (the enterprise check of the stored user's company,
// RouteUserCoroutine, handled by the holder's else case); DashboardActivity runs the update checks, the NPS prompt, the popup
// configs, back presses and the other flows of these kinds inline.

class DashboardActionHandlerLibraryCases(val activity: DashboardActivity, val kind: Int) {
    @Suppress("UNCHECKED_CAST")
    fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val event = event as AppUpdateInfo
                // Only availability 2 asks the server through checkUpdate, and the update info is
                // passed on to ResultHandler together with the activity.
                if (event.updateAvailability() == 2) {
                    activity.appViewModel.checkUpdate().first.observe(
                        activity,
                        FunctionObserver(ResultHandler(29, activity, event), 22)
                    )
                }
            }

            1 -> {
                // The Boolean is cast but never read: any value, including false or null, shows a
                // new NPS dialog under the tag NPSBottomSheet.
                val event = event as Boolean?
                NpsDialogFragment.newInstance().show(activity.supportFragmentManager, "NPSBottomSheet")
            }

            2 -> {
                // Loading and a null result do nothing, and an error becomes a toast. On success,
                // each config shows its popup from its own coroutine in the activity's
                // lifecycleScope, so the delays run side by side and are cancelled with the
                // activity.
                val it1 = event as ApiResult<*>?
                when (it1) {
                    is ApiResult.ErrorResult -> activity.showActivityToast(it1.error.getErrorMessage())
                    is ApiResult.Success -> {
                        (it1.data as List<BottomSheetConfig>?)?.forEach {
                            activity.lifecycleScope.launch { it.delayedShowPopup(activity) }
                            // Each config overwrites the banner flag, so the last one decides:
                            // configs with true then false leave it false, and a null flag counts
                            // as false.
                            activity.shareViewModel.value.showCompanyRoleBanner.update { _ -> it.showOwnerEmployeeMappingBanner == true }
                        }
                    }
                    else -> { }
                }
            }

            3 -> {
                val event = event as AppUpdateInfo
                val updateType = event.updateAvailability()
                // Both availability 2 and 3 qualify here, but only when the stored appUpdate asks
                // for the dialog; a null appUpdate fails the == true test.
                if ((updateType == 3 || updateType == 2) && activity.appUpdate?.showDialog == true) {
                    AppUpdateDialog().apply {
                        arguments = Bundle().apply { putSerializable("Data", activity.appUpdate) }
                        updateListener = UpdateDialogCallback(2, activity, event)
                    }.show(activity.supportFragmentManager, "AppUpdateBottomSheet")
                }
            }

            6 -> {
                // The order of checks matters: an open drawer is closed first, on the dashboard
                // destination the activity finishes, and anywhere else one destination is popped.
                // The callback itself is not used.
                val event = event as OnBackPressedCallback
                val drawerLayout = activity.binding.drawerLayout
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawers()
                } else if (activity.navController.currentDestination?.id == R.id.dashboard) {
                    activity.finish()
                } else {
                    activity.navController.popBackStack()
                }
            }

            7 -> {
                // A null JobPost, or one whose toJob() gives null, does nothing.
                val postJob = event as JobPost?
                val job = postJob?.toJob()
                if (job != null) {
                    job.viewType = DashboardView.Live.ordinal
                    // The job gets the Live view type before tracking. job_title falls back to an
                    // empty string when the title is null, and resdex_allowed is sent as "true" or
                    // "false".
                    activity.trackActivityAnalytics(
                        AnalyticsEvent.VIEW_ALL_CANDIDATES, mapOf(
                            "job_title" to (job.jobTitle ?: ""),
                            "job_id" to job.jobId.toString(),
                            "resdex_allowed" to (postJob?.isResDexAllowed == true).toString()
                        )
                    )
                    // Extra arguments ride on the action: the original JobPost, the job's postedOn
                    // as jobStatus, and isResDexAllowed, which is false when the flag is null.
                    activity.navController.navigate(ActionGlobalCandidateManagementFragment(job)
                        .apply {
                            arguments["jobPost"] = postJob
                            arguments["jobStatus"] = job.postedOn
                            arguments["isResDexAllowed"] = postJob?.isResDexAllowed == true
                        }
                    )
                }
            }

            8 -> {
                // A null message is shown as the text "null", since toString is called on it.
                val message = event as String?
                activity.binding.root.showSnackbarMessage(message.toString())
            }

            9 -> {
                val event = event as AppUpdateInfo
                // Unlike kind 3, only availability 3 qualifies, and the dialog gets a TaggedHolder
                // listener instead; both kinds show the dialog under the same AppUpdateBottomSheet
                // tag.
                if (event.updateAvailability() == 3 && activity.appUpdate?.showDialog == true) {
                    AppUpdateDialog().apply {
                        arguments = Bundle().apply { putSerializable("Data", activity.appUpdate) }
                        updateListener = TaggedHolder(12, activity, event)
                    }.show(activity.supportFragmentManager, "AppUpdateBottomSheet")
                }
            }

            10 -> {
                val event = event as AppUpdateInfo
                // completeUpdate runs only for install status 11; every other status is ignored.
                if (event.installStatus() == 11) {
                    activity.appUpdateManager.completeUpdate()
                }
            }
        }
    }
}
