/*
 * Turns one event into a dashboard action, picked by the handler's kind. Kind 4 takes a
 * RecruiterRoute and, for each route it knows, navigates, updates the activity's
 * selectedDestination, opens a bottom sheet or web view, or starts a one-shot API observation.
 * Kind 5 and every other kind read an ApiResult and report it. Kind 4 feeds kind 5 by passing a
 * new handler of that kind as the observer for the exit-teams request. The shared state is the
 * activity's selectedDestination flow and its view models.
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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(event: Any?) {
        // Only 4 and 5 are matched explicitly, so any other kind value falls through to the
        // company-exists branch.
        when (kind) {
            4 -> {
                // The cast throws if the event is null or is not a RecruiterRoute. A route that
                // none of the branches below matches is ignored.
                val id = event as RecruiterRoute
                if (id == UserDashboard) {
                    // Unlike the tab routes below, this one navigates without touching
                    // selectedDestination.
                    activity.navController.navigate(UserDashboardDirections())
                } else if (id == Jobs) {
                    // The selection is set before the navigation call, replacing whatever was
                    // selected before. Jobs, PostJob, Profile and Team all follow this order.
                    activity.selectedDestination.update { id }
                    activity.onNavigateToTabType(null)
                } else if (id == PostJob) {
                    activity.selectedDestination.update { id }
                    activity.onNavigateToPostJob()
                } else if (id == Profile) {
                    activity.selectedDestination.update { id }
                    activity.onNavigateToProfileIfAllowed()
                } else if (id == Database) {
                    // The sheet's selection is assigned before show, so the fragment already has
                    // it when it is added.
                    DashboardFragment2().also { it.selection = DashboardViewModel(activity, 0) }.show(activity.supportFragmentManager, "ResBottomSheet")
                } else if (id == ContactSales) {
                    activity.onShowContactSales(ContactSalesSource.Drawer)
                } else if (id == TransactionHistory) {
                    DashboardAction.HIRE_FASTER_SHEET
                    // The path from the native library is appended to a fixed host to build the
                    // URL. Result callbacks go to FragmentActionListener of kind 1, whereas
                    // HelpCenter uses kind 0.
                    QuickWebViewLauncher.show(activity.supportFragmentManager, uri = "https://www.hiring.example${LanleTraLib.getTransactionHistoryUrl()}".toUri(), listener = FragmentActionListener(activity, 1))
                } else if (id == BuyCredit) {
                    activity.showPaymentPlan(DashboardAction.DRAWER)
                } else if (id == Logout) {
                    // The progress sheet is shown before the logout request starts. It is held
                    // only through a weak reference, so the result callback never keeps the
                    // fragment alive. If the fragment manager is null, the sheet is created but
                    // not shown.
                    val waitProgressDialogWeak = WeakReference(HiltBottomSheetFragment().apply { this@DashboardActionHandler.activity.supportFragmentManager?.let { show(it, "ProgressDialogFragment") } })
                    // observeOnce takes a single logout result, which goes to ClickNoOp with kind
                    // 6 together with the progress reference. LogoutAll below does the same with
                    // kind 5.
                    observeOnce(activity, activity.logoutVM.singleLogOut(), ClickNoOp(waitProgressDialogWeak, activity, 6))
                } else if (id == LogoutAll) {
                    val waitProgressDialogWeak = WeakReference(HiltBottomSheetFragment().apply { this@DashboardActionHandler.activity.supportFragmentManager?.let { show(it, "ProgressDialogFragment") } })
                    observeOnce(activity, activity.logoutVM.logoutDevices(), ClickNoOp(waitProgressDialogWeak, activity, 5))
                } else if (id == ReferUs) {
                    activity.trackActivityAnalytics(AnalyticsEvent.REFERRAL_CLICKED)
                    activity.shareAppReferral(ReferralSource.PROFILE)
                } else if (id == FAQ) {
                    // FAQ passes ContactDetailsEntryPoint as the listener instead of a
                    // FragmentActionListener.
                    QuickWebViewLauncher.show(activity.supportFragmentManager, uri = "https://www.hiring.example/hire/recruiter-faqs".toUri(), ContactDetailsEntryPoint(activity))
                } else if (id == HelpCenter) {
                    QuickWebViewLauncher.show(activity.supportFragmentManager, uri = "https://www.hiring.example/hire/help-center".toUri(), listener = FragmentActionListener(activity, 0))
                } else if (id == Team) {
                    activity.selectedDestination.update { id }
                    activity.openTeamsPage()
                } else if (id == Gtm) {
                    activity.onOpenOneTimeUisActivity()
                } else if (id == ConfirmCompanyName) {
                    CompanyNameBottomSheet().apply {
                        // The confirm callback is attached before show so that it is in place when
                        // the sheet can fire it. The analytics event is tracked after the sheet is
                        // shown.
                        onConfirm = DashboardAction2(this@DashboardActionHandler.activity, 3)
                    }.show(activity.supportFragmentManager, "")
                    activity.trackActivityAnalytics(AnalyticsEvent.COMPANY_NAME_BANNER_CLICKED)
                } else if (id == EmailVerification) {
                    activity.openEmailVerification()
                } else if (id == DocumentPreview) {
                    activity.navController.navigate(ActionOnlyNavDirections(R.id.documentPreview))
                } else if (id == EditPersonalDetails) {
                    activity.showPersonalDetails()
                } else if (id == CompanyDetailsFirst) {
                    CompanyNameAndLogoFragment().also { fragment ->
                        fragment.dismissAction = DashboardAction2(activity, 6)
                    }.show(activity.supportFragmentManager, "CompanyDetailsBottomSheetIv2")
                } else if (id == CompanyDetailsSecond) {
                    BasicDetailsFragment().show(activity.supportFragmentManager, "CompanyDetailsBottomSheetIIv2")
                } else if (id == RateUs) {
                    activity.trackActivityAnalytics(AnalyticsEvent.RATE_US_CLICK)
                    // The feedback sheet is created with fixed source and event strings.
                    val bottomSheet = AppFeedbackSheetFactory.create("settings", "SETTINGS_CLICK")
                    bottomSheet.show(activity.supportFragmentManager, "AppFeedbackBottomSheetNew")
                } else if (id == ExitTeams) {
                    // A fresh handler of kind 5 receives the single result of basicUserRemove. On
                    // success it shows the admin-request snackbar, and on error it shows the error
                    // message.
                    observeOnce(activity, activity.profileVM.basicUserRemove(), DashboardActionHandler(activity, 5))
                }
            }

            5 -> {
                // A null result, or any result that is neither an error nor a success, falls into
                // the empty else and does nothing.
                val it1 = event as ApiResult<*>?
                when (it1) {
                    is ApiResult.ErrorResult -> activity.showErrorSnackbar(it1.error.getErrorMessage())
                    is ApiResult.Success -> {
                        activity.showSnackbar("Request sent to your company admin.")
                    }
                    else -> { }
                }
            }

            else -> {
                val it1 = event as ApiResult<*>?
                when (it1) {
                    is ApiResult.ErrorResult -> activity.showErrorSnackbar(it1.error.getErrorMessage())
                    is ApiResult.Success -> {
                        // The join sheet opens only when the payload is a CompanyAlreadyExists
                        // whose isPartOfEnterprise is true. A null payload or a false or null flag
                        // does nothing.
                        if ((it1.data as CompanyAlreadyExists?)?.isPartOfEnterprise == true) {
                            JoinCompanyFragment().apply {
                                // The same payload is cast again and handed to the sheet, with the
                                // source fixed to DOCUMENT_NO.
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
