package app.dispatch2

import app.ui.credits.CommonUtils as EventLogger
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.BoostCreditCallback
import callbacks.CreditCheckCallback
import callbacks.JobLoadErrorCallback
import callbacks.WebViewNavigateTask
import closejob.CloseJobCallback
import com.lanletra.recruiter.base.entities.Category
import com.lanletra.recruiter.base.entities.userdashboard.Video
import com.lanletra.recruiter.base.entities.userdashboard.WidgetAction
import com.lanletra.recruiter.base.entities.userdashboard.WidgetData
import com.lanletra.recruiter.base.entitiesv2.JobData
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import com.lanletra.recruiter.base.entitiesv2.toJob
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.base.enums.RecruiterRoute
import com.lanletra.recruiter.base.enums.Screen
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.enums.WidgetActionType
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.nativecore.LanleTraLib
import com.lanletra.recruiter.ui.DashboardActivity
import com.lanletra.recruiter.ui.WebViewDialogFragment
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import com.lanletra.recruiter.ui.postjob.JobPlanFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageOne
import com.lanletra.recruiter.ui.userdashboard.UserDashboardFragment
import app.user.prefs.AnalyticsEvent
import common.AppPreferences
import app.user.prefs.ReferralSource
import common.ShareSource
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import errors.ErrorDialog
import ext.FragmentExt
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import jobs.CloseJobBottomSheet
import jobs.JobLoadedCallback
import jobs.ObserverAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lambdas.DatabaseProductCallback
import links.Links
import mappings.WidgetActionSwitchMap
import navgraph.ActionGlobalCandidateList
import app.di3.ActionGlobalDocumentVerification
import app.di3.ActionGlobalMiniBoostBottomSheet
import phone.PhoneNumberUpdateTask
import phone.PhoneNumberViewModel
import plans.PlanPurchaseDialog
import plans.PlanSelectionSource
import postform.PostJobResultHandler
import profile.NameEditViewModel
import profile.NameUpdateTask
import runnables.ScreenNavigationRunnable
import share.ShareJobCallback
import app.common.UiUtils
import util.LiveDataExt
import video.VideoPlayerFragment
import widgets.BannerItem
import widgets.DashboardItem
import widgets.WidgetItem

/**
 * Bound function reference; [dispatchIndex] selects which target is invoked on the bound receiver.
 */
class DashboardActionHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val dispatchIndex: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Each branch casts p1 and the bound receiver to the types its target expects, so a mismatched
     * pairing throws ClassCastException. Most branches return Unit. Branch 5 returns whether the
     * key was handled, and branches 7, 11 and 12 return the target's own result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (dispatchIndex) {
            0 -> {
                val value = (p1 as Number).toLong()
                val r = receiver as DashboardWidgetViewModel
                r.viewModelScope.launch(block = DashboardWidgetTask(r, value, null))
                Unit
            }

            2 -> {
                val tab = p1 as SubTab
                SolroBexFragment.selectSubTab(receiver as SolroBexFragment, tab)
                Unit
            }

            8 -> {
                val plan = p1 as JobPlan
                val r = receiver as JobPlanFragment
                // selectedPlan is set before the UI state update runs. The error message is
                // cleared on every plan change, including reselecting the same plan.
                r.selectedPlan = plan
                val uiStateMutableStateFlow = r.jobPlanViewModel().getUiStateMutableStateFlow()
                uiStateMutableStateFlow.update { state ->
                    JobPlanFragment.prepareForPlan(plan)
                    state.copy(errorMessage = null)
                }
                EventLogger.logFragmentEvent(r, AnalyticsEvent.JOB_PLAN_CHANGED, r.planEventParams())
                Unit
            }

            9 -> {
                val jobTitle = p1 as JobTitle
                val r = receiver as PostJobPageOne
                // A changed title invalidates suggestion metadata from an earlier pick. Picking
                // the same title keeps it.
                if (jobTitle.title != r.jobPost.title) {
                    val k = r.jobPost
                    k.titleSuggestion = null
                    k.titleSuggestionSource = null
                    k.titleSuggestionId = null
                }
                r.jobPost.title = jobTitle.title
                // More than one category means the user must choose, so the options are offered
                // and no category is applied. With exactly one, it is applied directly. With none,
                // options are only cleared.
                if ((jobTitle.categories?.size ?: 0) > 1) {
                    val categoryOptions = r.sharedViewModel().categoryOptions
                    val l = jobTitle.categories?.map { category ->
                        Category(category_id = category.categoryId?.toIntOrNull(), name = category.categoryName)
                    }
                    categoryOptions.k(l ?: emptyList<Category>())
                } else {
                    r.sharedViewModel().categoryOptions.k(emptyList<Category>())
                    if ((jobTitle.categories?.size ?: 0) > 0) {
                        val category = jobTitle.categories?.get(0)
                        if (category != null) {
                            // These comparisons must run before categoryId is overwritten below.
                            // Otherwise a changed category would look unchanged and neither lookup
                            // would start.
                            if (r.jobPost.categoryId != category.categoryId?.toIntOrNull()) {
                                // The average salary lookup needs a non-blank city. Without one,
                                // the category is still applied but no salary is fetched.
                                if (!r.jobPost.city.isNullOrBlank()) {
                                    val vm = r.jobPostViewModel()
                                    val city = r.jobPost.city
                                    val categoryId = category.categoryId?.toIntOrNull()
                                    vm.getAvgSalaryCategoryCity(city, categoryId)
                                        .observe(r.viewLifecycleOwner, ObserverAdapter(PostJobResultHandler(r, 17), 9))
                                }
                            }
                            if (r.jobPost.categoryId != category.categoryId?.toIntOrNull()) {
                                if (!r.jobPost.locality.isNullOrBlank()) {
                                    val metadataVm = r.metadataViewModel()
                                    val locality = r.jobPost.locality
                                    val categoryId = category.categoryId?.toIntOrNull()
                                    metadataVm.getFamousLocations(locality, categoryId, r.jobPost.city)
                                        .observe(r.viewLifecycleOwner, ObserverAdapter(PostJobResultHandler(r, 18), 9))
                                }
                            }
                            // A category id that does not parse as an Int is stored as null.
                            r.jobPost.categoryId = category.categoryId?.toIntOrNull()
                            r.jobPost.categoryName = category.categoryName
                            r.onCategoryChanged(r.jobPost.categoryId)
                            r.updateCategoryViews(r.jobPost)
                        }
                    }
                }
                r.updateForm(r.jobPost)
                Unit
            }

            10 -> {
                val newPhoneNumber = p1 as String
                val r = receiver as PhoneNumberViewModel
                r.viewModelScope.launch(block = PhoneNumberUpdateTask(r, newPhoneNumber, null))
                Unit
            }

            13 -> {
                val screen = p1 as Screen
                val r = receiver as WebViewHostFragment
                EventLogger.debugLog("intercepted onNavigate = " + screen.name)
                // Navigation is skipped once the fragment is detached or has no view. The post
                // defers it to a later main-thread turn instead of running it inside the
                // interception callback.
                if (r.isAdded && r.view != null) {
                    val loop = Looper.getMainLooper()
                    Handler(loop).post(ScreenNavigationRunnable(12, screen, r))
                }
                Unit
            }

            14 -> {
                val route = p1 as RecruiterRoute
                // requireActivity throws if the fragment is not attached. The cast assumes the
                // host is DashboardActivity.
                val activity = (receiver as UserDashboardFragment).requireActivity()
                (activity as DashboardActivity).routeHandler.invoke(route)
                Unit
            }

            15 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    // Credit beta users get a progress dialog while profile credit loads. Everyone
                    // else goes straight to the upgrade screen.
                    if (AppPreferences.preferences.getBoolean("isCreditBetaUser", false)) {
                        val supportFragmentManager = context.supportFragmentManager
                        val dialog: DialogFragment = ProgressDialogFragment()
                        if (supportFragmentManager != null) {
                            dialog.show(supportFragmentManager, "ProgressDialogFragment")
                        }
                        // The dialog is held weakly so the pending callback does not keep it
                        // alive. If no fragment manager was available, the dialog was never shown
                        // but is still passed along.
                        val ref = WeakReference(dialog)
                        LiveDataExt.observeResult(
                            context,
                            context.profileViewModel().profileCredit,
                            CreditCheckCallback(ref, context, job, 0)
                        )
                    } else {
                        DashboardActivity.openJobUpgrade(context, job)
                    }
                }
                Unit
            }

            16 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    val totalBoost = job.boostDetails?.total ?: 0
                    val usedBoost = job.boostDetails?.used ?: 0
                    // Missing boost details count as 0. For example, total 5 and used 2 give
                    // available_boost 3, and no details give 0.
                    val available_boost = totalBoost - usedBoost
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.DASHBOARD_BOOST_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "source" to "DASHBOARD",
                            "free_boost_consumed" to AppPreferences.preferences.getBoolean("freeBoostConsumed", false).toString(),
                            "total_available_credits" to AppPreferences.preferences.getInt("totalAvailableCredits", 0).toString(),
                            "available_boost" to available_boost.toString()
                        )
                    )
                    // Until the free boost is consumed, the mini boost sheet opens directly. After
                    // that, the decision waits on profile credit.
                    if (!AppPreferences.preferences.getBoolean("freeBoostConsumed", false)) {
                        context.navController.navigate(ActionGlobalMiniBoostBottomSheet(job, true))
                    } else {
                        LiveDataExt.observeResult(
                            context,
                            context.profileViewModel().profileCredit,
                            BoostCreditCallback(context, job, available_boost, totalBoost, 0)
                        )
                    }
                }
                Unit
            }

            17 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    // Without a stored session id, a random UUID is used for this event only. It
                    // is not saved here, so repeated clicks log different sessions.
                    val session = AppPreferences.preferences.getString("pref_session_id", null)
                        ?: UUID.randomUUID().toString()
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.DASHBOARD_COMPLETE_DRAFT_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "session" to session
                        )
                    )
                    context.editJob(job.id)
                }
                Unit
            }

            18 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                EventLogger.logFragmentEvent(
                    r,
                    AnalyticsEvent.DB_CMP_CTA_CLICKED,
                    mapOf("job_id" to data.jobId.toString())
                )
                val parentFragmentManager = r.parentFragmentManager
                // A null jobId becomes the text "null" both in the event and in the product URL.
                val jobId = data.jobId.toString()
                WebDialogs.show(
                    parentFragmentManager,
                    Uri.parse("https://www.portal.example" + LanleTraLib.getDatabaseProductUrl(jobId)),
                    DatabaseProductCallback(r, 26)
                )
                Unit
            }

            19 -> {
                val route = p1 as RecruiterRoute
                (receiver as UserDashboardFragment).pendingRoute = route
                Unit
            }

            20 -> {
                val item = p1 as DashboardItem
                val r = receiver as UserDashboardFragment
                EventLogger.debugLog(item.toString())
                val context = r.requireActivity() as DashboardActivity
                var video = Video()
                val widgetData: WidgetData?
                val cta: WidgetAction?
                val bannerId: String
                val autoplay: Boolean
                if (item is WidgetItem) {
                    val config = item.config
                    widgetData = config.data
                    r.recordClick(config.id)
                    r.logItemClick(item)
                    cta = config.action
                    bannerId = ""
                    autoplay = false
                } else if (item is BannerItem) {
                    val config = item.config
                    video = config.data?.video ?: Video()
                    bannerId = config.bannerId ?: ""
                    autoplay = config.data?.video?.no_progress_autoplay ?: false
                    r.recordClick(config.id)
                    r.logItemClick(item)
                    cta = config.action
                    widgetData = null
                } else {
                    bannerId = ""
                    cta = null
                    widgetData = null
                    autoplay = false
                }
                if (cta != null) {
                    // The type is lowercased with Locale.ROOT so matching does not depend on the
                    // device locale. An unrecognised type gives branch -1 and nothing happens.
                    val actionType = cta.type?.lowercase(Locale.ROOT)
                    val type = WidgetActionType.fromString(actionType)
                    val branch = if (type == null) {
                        -1
                    } else {
                        WidgetActionSwitchMap.`$SwitchMap$com$lanletra$recruiter$base$enums$WidgetActionType`[type.ordinal]
                    }
                    val action_url = cta.url
                    // Branches 1 to 3 route by action_url inside the app. Branch 4 opens the URL
                    // as a link. Any other branch is ignored.
                    if (branch != 1 && branch != 2 && branch != 3) {
                        if (branch == 4) {
                            Links.openUrl(r.requireContext(), action_url)
                        }
                    } else if (action_url != null && action_url.contains("/job-posting-form", false)) {
                        context.openPostJob()
                    } else if (action_url != null && action_url.contains("/job-list/live", false)) {
                        // Only widget items carry widgetData. Without a jobId the plain job list
                        // opens. With one, the job is fetched behind a progress dialog, and both
                        // success and error are observed.
                        val jobId = widgetData?.jobId
                        if (jobId == null) {
                            context.openJobList(null)
                        } else {
                            val supportFragmentManager = context.supportFragmentManager
                            val dialog: DialogFragment = ProgressDialogFragment()
                            if (supportFragmentManager != null) {
                                dialog.show(supportFragmentManager, "ProgressDialogFragment")
                            }
                            val ref = WeakReference(dialog)
                            val jobById = context.jobsViewModel().getJobById(jobId)
                            LiveDataExt.observeResult(context, jobById.first, JobLoadedCallback(ref, context, jobId, 27))
                            LiveDataExt.observeResult(context, jobById.second, JobLoadErrorCallback(ref, context, 0))
                        }
                    } else if (action_url != null && action_url.contains("/job-list/under_review", false)) {
                        context.openJobList(TabType.UNDER_REVIEW)
                    } else if (action_url != null && action_url.contains("/job-list/close_reject_archived", false)) {
                        context.openJobList(TabType.CLOSE_REJECT)
                    } else if (action_url != null && action_url.contains("/plan-selection", false)) {
                        context.openPlanSelection(PlanSelectionSource.DASHBOARD)
                    } else if (action_url != null && action_url.contains("/teams", false)) {
                        context.openTeams()
                    } else if (action_url != null && action_url.contains("/job-list", false)) {
                        context.openJobList(null)
                    } else if (action_url != null && action_url.contains("/team", false)) {
                        context.openTeams()
                    } else if (action_url != null && action_url.contains("/referral", false)) {
                        val referralSource = ReferralSource.DASHBOARD
                        context.openReferral()
                    } else if (action_url != null && action_url.contains("/upload-document", false)) {
                        val name = context.user?.company?.verificationStatus()
                        // Document verification opens only for the "rejected" or "no_document"
                        // status. Any other status leaves this click without effect.
                        if (name == "rejected" || name == "no_document") {
                            // The analytics variant defaults to "VARIATION_B" when none is stored.
                            val variant = AppPreferences.preferences.getString("doc_upload_variant", null)
                                ?: "VARIATION_B"
                            EventLogger.trackActivityEvent(
                                context,
                                AnalyticsEvent.DASHBOARD_ACCOUNT_VERIFY_CLICKED,
                                mapOf(
                                    "action_for" to "action_doc_verification",
                                    "variant" to variant
                                )
                            )
                            context.navController.navigate(ActionGlobalDocumentVerification())
                        }
                    } else if (action_url != null && action_url.contains("/email-verification", false)) {
                        context.openEmailVerification()
                    } else if (action_url != null && action_url.contains("video_modal", false)) {
                        // Only banner items set video, bannerId and autoplay. A widget item
                        // reaching here plays an empty URL with an empty bannerId.
                        val url_1 = video.video_url ?: ""
                        val thumbnailUrl = video.thumbnail_url ?: ""
                        val widgetViewModel = context.widgetViewModel
                        widgetViewModel.viewModelScope.launch(block = BannerVideoTask(widgetViewModel, bannerId, null))
                        val manager = context.supportFragmentManager
                        val player = VideoPlayerFragment()
                        val args = Bundle()
                        args.putString("arg_video_url", url_1)
                        args.putString("arg_thumbnail_url", thumbnailUrl)
                        args.putBoolean("arg_autoplay", autoplay)
                        player.arguments = args
                        if (manager != null) {
                            player.show(manager, "VideoPlayerFragment")
                        }
                        WeakReference(player)
                    }
                }
                Unit
            }

            21 -> {
                val data_1 = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    // A missing or non-numeric jobId opens job 0.
                    context.openJob(data_1.jobId?.toLongOrNull() ?: 0L)
                }
                Unit
            }

            22 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    val composeDorraDex = context.requireBinding().composeDorraDex as ComposeView
                    // The share view is made visible before the share request starts, so the
                    // callback can use it once the result arrives.
                    UiUtils.makeVisible(composeDorraDex)
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.DASHBOARD_JOB_SHARE_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "job_title" to job.title.toString(),
                            "source" to "job_tuple"
                        )
                    )
                    val supportFragmentManager = context.supportFragmentManager
                    val dialog: DialogFragment = ProgressDialogFragment()
                    if (supportFragmentManager != null) {
                        dialog.show(supportFragmentManager, "ProgressDialogFragment")
                    }
                    val ref = WeakReference(dialog)
                    val dashboardViewModel = context.dashboardViewModel
                    LiveDataExt.observeResult(
                        context,
                        dashboardViewModel.shareJob(job.id, ShareSource.DASHBOARD_SHARE),
                        ShareJobCallback(ref, context, job, composeDorraDex, 18)
                    )
                }
                Unit
            }

            23 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    context.editJob(data.toJob().id)
                }
                Unit
            }

            24 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.CLOSE_JOB_CLICKED,
                        mapOf(
                            "job_id" to job.id.toString(),
                            "job_title" to job.title.toString()
                        )
                    )
                    val underReview = job.isUnderReview()
                    // The age is now minus createdAt in milliseconds. A job created two hours ago
                    // gives formatDuration(7200000). A missing createdAt uses fixed text instead.
                    val t = Calendar.getInstance().timeInMillis
                    val createdAt = job.createdAt?.time
                    val jobAge = if (createdAt != null) UiUtils.formatDuration(t - createdAt) else "very short span of time"
                    val sheet = CloseJobBottomSheet()
                    val args = Bundle()
                    args.putSerializable("com.lanletra.recruiter.EXTRA_JOB", job)
                    args.putString("job_diff", jobAge)
                    args.putBoolean("job_is_under_review", underReview)
                    sheet.arguments = args
                    sheet.onClose = CloseJobCallback(12, context, job)
                    sheet.show(context.supportFragmentManager, "CloseJobBottomSheet")
                }
                Unit
            }

            25 -> {
                val data = p1 as JobData
                val r = receiver as UserDashboardFragment
                val context = FragmentExt.dashboardActivity(r)
                if (context != null) {
                    val job = data.toJob()
                    EventLogger.trackActivityEvent(
                        context,
                        AnalyticsEvent.VIEW_HIRED_CANDIDATES,
                        mapOf(
                            "job_title" to (job.title ?: ""),
                            "job_id" to job.id.toString()
                        )
                    )
                    val navController = context.navController
                    val dest = ActionGlobalCandidateList(job)
                    // tabId "HIRED" makes the candidate list open on the hired tab.
                    dest.arguments["tabId"] = "HIRED"
                    navController.navigate(dest)
                }
                Unit
            }

            26 -> {
                val screen = p1 as Screen
                val r = receiver as WebViewDialogFragment
                EventLogger.debugLog("intercepted onNavigate = " + screen.name)
                // viewLifecycleOwner throws if the fragment has no view. Tying the launch to that
                // lifecycle cancels the navigation once the view is destroyed.
                r.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = WebViewNavigateTask(r, screen, null))
                Unit
            }

            27 -> {
                val newName = p1 as String
                val r = receiver as NameEditViewModel
                // A blank name is ignored and never sent for update.
                if (!newName.isBlank()) {
                    r.viewModelScope.launch(block = NameUpdateTask(r, newName, null))
                }
                Unit
            }

            else -> {
                // Every dispatchIndex outside 0 to 27 lands here. The dialog is dismissed first in
                // all cases. The error, when present, is then shown through the parent manager,
                // which outlives the dismissed dialog.
                val error = p1 as Throwable?
                val r = receiver as PlanPurchaseDialog
                r.dismiss()
                if (error != null) {
                    val manager = r.parentFragmentManager
                    ErrorDialog.show(manager, EventLogger.errorMessage(error))
                }
                Unit
            }
        }
    }
}
