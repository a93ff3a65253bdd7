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
import app.profile.BasicDetailsFragment2
import app.profile.JoinCompanyFragment
import profile.ui.CompanyNameBottomSheet
import app.ui.credits.getErrorMessage
import app.ui.credits.trackActivityAnalytics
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

/**
 * Callbacks used by [DashboardActivity]; [kind] selects which one runs.
 */
class DashboardActionHandler(val activity: DashboardActivity, val kind: Int) : (Any?) -> Unit {

    /**
     * Each kind expects its own event type. A non-null cast such as AppUpdateInfo throws on null
     * or on a value of another type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val event = event as AppUpdateInfo
                // Per Play Core UpdateAvailability, 2 means an update is available. Only then is
                // the server update config fetched and observed.
                if (event.updateAvailability() == 2) {
                    activity.appViewModel.checkUpdate().first.observe(
                        activity,
                        FunctionObserver(ResultHandler(29, activity, event), 22)
                    )
                }
            }

            1 -> {
                val event = event as Boolean?
                NpsDialogFragment.newInstance().show(activity.supportFragmentManager, "NPSBottomSheet")
            }

            2 -> {
                val it1 = event as ApiResult<*>?
                when (it1) {
                    is ApiResult.ErrorResult -> activity.showActivityToast(it1.error.getErrorMessage())
                    is ApiResult.Success -> {
                        (it1.data as List<BottomSheetConfig>?)?.forEach {
                            // Each config gets its own coroutine in lifecycleScope, so pending
                            // popups are cancelled when the activity is destroyed.
                            activity.lifecycleScope.launch { it.delayedShowPopup(activity) }
                            // The flag is overwritten for every config, so the last entry in the
                            // list decides. A null flag counts as false. An empty or null list
                            // leaves it unchanged.
                            activity.shareViewModel.value.showCompanyRoleBanner.update { _ -> it.showOwnerEmployeeMappingBanner == true }
                        }
                    }
                    else -> { }
                }
            }

            3 -> {
                val event = event as AppUpdateInfo
                val updateType = event.updateAvailability()
                // Play Core values: 2 is update available and 3 is a developer-triggered update in
                // progress. The sheet appears only if the server config also sets showDialog.
                if ((updateType == 3 || updateType == 2) && activity.appUpdate?.showDialog == true) {
                    AppUpdateDialog().apply {
                        // The whole appUpdate object is passed serialized under "Data".
                        arguments = Bundle().apply { putSerializable("Data", activity.appUpdate) }
                        updateListener = UpdateDialogCallback(2, activity, event)
                    }.show(activity.supportFragmentManager, "AppUpdateBottomSheet")
                }
            }

            4 -> {
                val id = event as RecruiterRoute
                if (id == UserDashboard) {
                    // The dashboard route navigates directly and leaves navigationRoute unchanged.
                    // Jobs, PostJob, Profile and Team record the route before opening.
                    activity.navController.navigate(UserDashboardDirections())
                } else if (id == Jobs) {
                    activity.navigationRoute.update { id }
                    activity.openJobs(null)
                } else if (id == PostJob) {
                    activity.navigationRoute.update { id }
                    activity.openPostJob()
                } else if (id == Profile) {
                    activity.navigationRoute.update { id }
                    activity.openProfile()
                } else if (id == Database) {
                    DashboardFragment2().also { it.selection = DashboardViewModel(activity, 0) }.show(activity.supportFragmentManager, "ResBottomSheet")
                } else if (id == ContactSales) {
                    activity.openContactSales(ContactSalesSource.Drawer)
                } else if (id == TransactionHistory) {
                    DashboardAction.HIRE_FASTER_SHEET
                    QuickWebViewLauncher.show(activity.supportFragmentManager, uri = "https://www.hiring.example${LanleTraLib.getTransactionHistoryUrl()}".toUri(), listener = FragmentActionListener(activity, 1))
                } else if (id == BuyCredit) {
                    activity.openBuyCredit(DashboardAction.DRAWER)
                } else if (id == Logout) {
                    // The progress sheet is shown before the logout request starts. Only a weak
                    // reference is passed on, so it may already be gone when the result arrives.
                    val waitProgressDialogWeak = WeakReference(HiltBottomSheetFragment().apply { activity.supportFragmentManager?.let { show(it, "ProgressDialogFragment") } })
                    observeOnce(activity, activity.logoutVM.singleLogOut(), ClickNoOp(waitProgressDialogWeak, activity, 6))
                } else if (id == LogoutAll) {
                    val waitProgressDialogWeak = WeakReference(HiltBottomSheetFragment().apply { activity.supportFragmentManager?.let { show(it, "ProgressDialogFragment") } })
                    // Same flow as single logout, but the request logs out all devices.
                    observeOnce(activity, activity.logoutVM.logoutDevices(), ClickNoOp(waitProgressDialogWeak, activity, 5))
                } else if (id == ReferUs) {
                    activity.trackActivityAnalytics(AnalyticsEvent.REFERRAL_CLICKED)
                    activity.openReferral(ReferralSource.PROFILE)
                } else if (id == FAQ) {
                    QuickWebViewLauncher.show(activity.supportFragmentManager, uri = "https://www.hiring.example/hire/recruiter-faqs".toUri(), ContactDetailsEntryPoint(activity))
                } else if (id == HelpCenter) {
                    QuickWebViewLauncher.show(activity.supportFragmentManager, uri = "https://www.hiring.example/hire/help-center".toUri(), listener = FragmentActionListener(activity, 0))
                } else if (id == Team) {
                    activity.navigationRoute.update { id }
                    activity.openTeam()
                } else if (id == Gtm) {
                    activity.openGtm()
                } else if (id == ConfirmCompanyName) {
                    CompanyNameBottomSheet().apply {
                        onConfirm = StyleValue(activity, 3)
                    }.show(activity.supportFragmentManager, "")
                    activity.trackActivityAnalytics(AnalyticsEvent.COMPANY_NAME_BANNER_CLICKED)
                } else if (id == EmailVerification) {
                    activity.openEmailVerification()
                } else if (id == DocumentPreview) {
                    activity.navController.navigate(ActionOnlyNavDirections(R.id.documentPreview))
                } else if (id == EditPersonalDetails) {
                    activity.openEditPersonalDetails()
                } else if (id == CompanyDetailsFirst) {
                    BasicDetailsFragment2().also { fragment ->
                        fragment.dismissAction = StyleValue(activity, 6)
                    }.show(activity.supportFragmentManager, "CompanyDetailsBottomSheetIv2")
                } else if (id == CompanyDetailsSecond) {
                    BasicDetailsFragment().show(activity.supportFragmentManager, "CompanyDetailsBottomSheetIIv2")
                } else if (id == RateUs) {
                    activity.trackActivityAnalytics(AnalyticsEvent.RATE_US_CLICK)
                    val bottomSheet = AppFeedbackSheetFactory.create("settings", "SETTINGS_CLICK")
                    bottomSheet.show(activity.supportFragmentManager, "AppFeedbackBottomSheetNew")
                } else if (id == ExitTeams) {
                    // The removal result comes back into kind 5 of this class, which shows the
                    // error or the confirmation snackbar.
                    observeOnce(activity, activity.teamViewModel().basicUserRemove(), DashboardActionHandler(activity, 5))
                }
            }

            5 -> {
                val it1 = event as ApiResult<*>?
                when (it1) {
                    is ApiResult.ErrorResult -> activity.showErrorSnackbar(it1.error.getErrorMessage())
                    is ApiResult.Success -> {
                        activity.showSnackbar("Request sent to your company admin.")
                    }
                    else -> { }
                }
            }

            6 -> {
                // Back press order: an open drawer is closed first, even on the dashboard. The
                // activity finishes only at the dashboard destination. Anywhere else the back
                // stack is popped.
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
                // A null post, or a null result from toJob(), makes this a no-op.
                val postJob = event as JobPost?
                val job = postJob?.toJob()
                if (job != null) {
                    // The job is marked Live before it is tracked and passed to candidate
                    // management.
                    job.viewType = DashboardView.Live.ordinal
                    activity.trackActivityAnalytics(
                        AnalyticsEvent.VIEW_ALL_CANDIDATES, mapOf(
                            "job_title" to (job.jobTitle ?: ""),
                            "job_id" to job.jobId.toString(),
                            "\u0308resdex_allowed" to (postJob?.isResDexAllowed == true).toString()
                        )
                    )
                    activity.navController.navigate(ActionGlobalCandidateManagementFragment(job)
                        .apply {
                            arguments["jobPost"] = postJob
                            arguments["jobStatus"] = job.postedOn
                            // A missing ResDex flag is passed as false.
                            arguments["isResDexAllowed"] = postJob?.isResDexAllowed == true
                        }
                    )
                }
            }

            8 -> {
                // A null message is shown as the text "null".
                val message = event as String?
                activity.binding.root.showSnackbarMessage(message.toString())
            }

            9 -> {
                val event = event as AppUpdateInfo
                // Unlike kind 3, only value 3, a developer-triggered update in progress, opens the
                // sheet here.
                if (event.updateAvailability() == 3 && activity.appUpdate?.showDialog == true) {
                    AppUpdateDialog().apply {
                        arguments = Bundle().apply { putSerializable("Data", activity.appUpdate) }
                        updateListener = TaggedHolder(12, activity, event)
                    }.show(activity.supportFragmentManager, "AppUpdateBottomSheet")
                }
            }

            10 -> {
                val event = event as AppUpdateInfo
                // Per Play Core InstallStatus, 11 means the update has been downloaded.
                // completeUpdate then installs it.
                if (event.installStatus() == 11) {
                    activity.appUpdateManager.completeUpdate()
                }
            }

            else -> {
                // Every kind not listed above lands here and expects an ApiResult carrying
                // CompanyAlreadyExists.
                val it1 = event as ApiResult<*>?
                when (it1) {
                    is ApiResult.ErrorResult -> activity.showErrorSnackbar(it1.error.getErrorMessage())
                    is ApiResult.Success -> {
                        // The join sheet opens only when the company is part of an enterprise.
                        // Null data or a false flag does nothing.
                        if ((it1.data as CompanyAlreadyExists?)?.isPartOfEnterprise == true) {
                            JoinCompanyFragment().apply {
                                companyAlreadyExists = it1.data as CompanyAlreadyExists?
                                source = CompanyAlreadyExistsSource.DOCUMENT_NO
                            }.show(activity.supportFragmentManager, "CompanyAlreadyExistsBottomSheet")
                        }
                    }
                    else -> { }
                }
            }
        }
    }
}
