/*
 * Runs the screen that lists a job's candidate responses in a paged list with four tabs
 * (unactioned, actioned, hired, rejected), sub-tabs of the unactioned tab, and filter buckets.
 * onCreate reads the navigation arguments and the stored user and builds both adapters.
 * onCreateView attaches the media controller. onViewCreated sends the first applicants request,
 * builds the tabs, and wires many observers and row callbacks, most of them helper objects built
 * from this fragment plus a numeric kind. Later requests go through loadApplicants, which reads
 * the shared lastFilter, selectedSubTabId and buckets, and the observers feed results back through
 * submitApplicants and updateEmptyState. onPause cancels pending coroutines, stops media and saves
 * the scroll position, which onResume restores unless a call-feedback row or sheet comes first.
 */
package com.lanletra.recruiter.ui.home.responsemanager

import activities.dashboardActivity
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recruiter.boost.MiniBoostViewModel
import calls.CandidateCallHandler
import callbacks.ClientDetailsCallback
import callbacks.ClientResultCallback
import app.solrobex.AppBarOffsetListener
import app.solrobex.SolroBexContent
import candidates.CandidateActionSheet
import candidates.CandidateInfoSheet
import app.solrobex.SolroBexCallback
import app.solrobex.SolroBexFragmentArgs
import app.solrobex.SolroBexCallback as CandidateManagerObserver
import app.solrobex.SolroBexTask
import app.solrobex.CandidateTabConfigurator
import app.solrobex.CallFeedbackDialogFragment as CandidatesCallFeedbackBottomSheet
import app.solrobex.ApplicantActionCallback as JobActionObserver
import app.solrobex.CandidateListAdapter as RmAdapter
import app.solrobex.SolroBexResultHandler as SendEmailObserver
import app.solrobex.TabChangeCallback as TabPageChangeCallback
import app.solrobex.ShareJobContent as TopContent
import candidates.UnderReviewActionBottomSheet
import app.solrobex.CandidateActionCallback as UnlockCandidateObserver
import candidates.VerifyInfoDialog
import candidateviews.CandidateMediaController
import app.applicant.ui.JobDetailsViewHolder as CandidateVHv61
import app.applicant.ui.CompanyNamesAdapter as TabAdapter
import app.solrobex.CandidateActionHandler
import app.solrobex.CandidateFeedbackFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entities.verification.BannerData
import com.lanletra.recruiter.base.enums.DashboardView
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import com.lanletra.recruiter.data.entities.responsemanager.Bucket
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.data.entities.responsemanager.Tab
import com.lanletra.recruiter.data.entities.responsemanager.ViewType
import com.lanletra.recruiter.data.viewModels.ApplicantVM
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.MetadataVM
import com.lanletra.recruiter.data.viewModels.PremiumBannerVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.data.viewModels.ShareViewModel
import com.lanletra.recruiter.nativecore.LanleTraLib
import app.database.RecruiterTypeConverters as Converters
import core.AppScope
import app.ui.credits.trackFragmentEvent as trackEvent
import counts.CandidateCounts
import dagger.hilt.android.AndroidEntryPoint
import app.solrobex.FragmentCandidateManagementBinding as SolroBexBinding
import dialogs.DatabaseMatchDialog
import email.ChangeEmailBottomSheet
import app.ui.text.formatTimeSpan as durationText
import app.ui.text.CommonUtilsKt.setGone as hideView
import app.ui.text.CommonUtilsKt.screenName
import app.ui.text.CommonUtilsKt.setThrottledClickListener as setDebouncedClickListener
import app.ui.text.showToast
import app.ui.text.CommonUtilsKt.show as showView
import app.ui.text.pxToDp as toDp
import app.applicant.feedback.CandidateFilterViewModel
import handlers.CandidateClickHandler
import holders.VerifyBannerHolder
import app.brinodor.BrinoDorCertificateFragment as JobCertificateBottomSheet
import app.brinodor.CertificateUiState as JobCertificateUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job as CoroutineJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import listeners.CandidateScrollListener
import manager.CandidateManagerViewModel
import manager.EmptyStateType
import app.applicant.feedback.SubTabType
import navgraph.NavGraphDirections
import navigation.navigateSafe
import app.common.observeLiveData as observe
import org.json.JSONArray
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.RemoteConfigPrefs as BannerPrefs
import prefs.ShareSource
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import storage.savePreference
import app.recruiter.serialization.VerificationType
import web.WebSheetLauncher
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import androidx.paging.PagingData
import app.ui.ActionDispatcher
import app.solrobex.holders.CandidateRowListener
import counts.Counts
import app.session.BaseFragment
import di.Injector
import androidx.compose.ui.platform.ViewCompositionStrategy

@AndroidEntryPoint
class SolroBexFragment : BaseFragment() {

    /**
     * Holds the job post from the navigation arguments, written once in onCreate; it starts as
     * null.
     */
    val jobPost = MutableStateFlow<JobPost?>(null)
    val filterVM: CandidateFilterViewModel by viewModels()
    /**
     * Bucket id from the navigation arguments; when it is non-empty, the first request in
     * onViewCreated filters by it alone.
     */
    var bucketId: String? = null
    /**
     * The row whose Compose content is currently set; clearActiveHolder empties it when a
     * different row becomes active, and its cast there requires a CandidateVHv61.
     */
    var activeCandidateHolder: RecyclerView.ViewHolder? = null
    /**
     * Collects every coroutine started through launchDelayed and its launchAfter aliases; onPause
     * cancels all of them, so delayed work does not run once the screen is paused.
     */
    val pendingJobs = ArrayList<CoroutineJob>()
    /**
     * Row position awaiting call feedback; onResume opens the feedback sheet for it and then sets
     * it back to null, so each request is handled once.
     */
    var feedbackPosition: Int? = null
    /**
     * Pixel distance of the first child's top from the list's top padding, saved with
     * savedListPosition in onPause so onResume can restore the exact scroll; a top of 40 with
     * padding 16 gives 24.
     */
    var savedListTopOffset = 0
    var hasLoadedOnce = false
    lateinit var binding: SolroBexBinding
    var infoDialogJob: CoroutineJob? = null
    /**
     * Set from the navigation arguments in onCreate; any method reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var job: Job
    /**
     * Cleared on each new load, so scroll tracking starts again for the new result list.
     */
    var lastVisiblePosition: Int? = null
    lateinit var tabAdapter: TabAdapter
    lateinit var rmAdapter: RmAdapter
    var feedbackApplicant: Applicant? = null
    lateinit var layoutManager: LinearLayoutManager
    var feedbackApplicantPosition: Int? = null
    val tabs = ArrayList<Tab>()
    /**
     * Reset to 0 by loadApplicants, since a new result list starts at its top.
     */
    var scrollDistance = 0
    val buckets = ArrayList<Bucket>()
    /**
     * True while applicants load; loadingFlow returns this same flow.
     */
    val isRefreshingState = MutableStateFlow(false)
    var feedbackTimerJob: CoroutineJob? = null
    /**
     * Sub-tabs of the selected tab, collected by the Compose sub-tab row; subTabsFlow, subTabs and
     * applicantItemsFlow all return this same flow.
     */
    val subTabsState = MutableStateFlow<List<SubTab>>(emptyList())
    /**
     * Read once from preferences when the fragment object is built; an absent value becomes the
     * empty string.
     */
    var phone: String? = AppPrefs.preferences.getString("phone", "")
    val shareViewModel: ShareViewModel by activityViewModels()
    /**
     * Counts the "already in use" email errors; from 3 on, handleEmailError treats every message
     * as that error.
     */
    var emailErrorCount = 0
    // Candidates marked hired here that the hired tab's count does not include yet
    // (JobActionHandler adds them, the hiring-undo row reads them).
    var hiredCount = 0
    /**
     * Read-only view of hiredCount for callers that only read it.
     */
    val locallyHiredCount: Int
        get() = hiredCount

    @Inject
    lateinit var jobPostVM: JobPostVM
    /**
     * Holds the coroutine started by scheduleVerifyInfoCheck; a new check cancels the previous
     * one, and onPause cancels it too.
     */
    var countDecrementJob: CoroutineJob? = null
    val viewModel: CandidateManagerViewModel by viewModels()
    /**
     * While true, scheduleVerifyInfoCheck starts no check; clearActiveHolder sets it back to
     * false.
     */
    var hasActiveHolder = false
    val premiumBannerVM: PremiumBannerVM by viewModels()
    var isPremiumBannerShown = false

    @Inject
    lateinit var applicantVM: ApplicantVM

    @Inject
    lateinit var profileVM: ProfileVM

    @Inject
    lateinit var metadataVM: MetadataVM

    /**
     * Id of the current tab, "UNACTIONED" until onCreate replaces it with the argument's tab;
     * loadApplicants overwrites it with whichever tab the tab adapter marks selected, and
     * updateEmptyState and the tab list read it.
     */
    var lastFilter: String? = "UNACTIONED"
    /**
     * Sub-tab id, "ALL" by default; loadApplicants sends it only while the tab is UNACTIONED and
     * sends "ALL" for every other tab.
     */
    var selectedSubTabId = "ALL"
    // The current tab and sub-tab ids under the names the response manager's handlers read.
    val tabId: String? get() = lastFilter
    val selectedTabId: String? get() = lastFilter
    val subTabId: String get() = selectedSubTabId
    var selectedSubTab: String
        get() = selectedSubTabId
        set(value) { selectedSubTabId = value }
    // The candidate feedback sheet while it is shown (ShowFeedbackSheetCoroutine).
    var isFeedbackShown = false
    var feedbackSheet: CandidateFeedbackFragment? = null

    @Inject
    lateinit var converters: Converters
    var user: User? = null
    var needsEmailVerification = true
    var needsDocumentVerification = true
    var documentStatus: String? = "no_document"
    /**
     * Bundle key under which onSaveInstanceState stores isIdleFeedbackVisible and
     * onViewStateRestored reads it back.
     */
    val tooltipShownKey = "IS_IDLE_STATE_FEEDBACK_VISIBLE"
    /**
     * Tab ids compared with lastFilter and Tab.id throughout the class.
     */
    val unactionedTabId = "UNACTIONED"
    val actionedTabId = "ACTIONED"
    val dashboardVM: DashboardVM by activityViewModels()
    val miniBoostViewModel: MiniBoostViewModel by viewModels()
    /**
     * Range bounds that loadApplicants passes with every request; both start at 0, and the first
     * request in onViewCreated always sends 0 and 0.
     */
    var rangeStart = 0
    var rangeEnd = 0
    var candidateCounts = CandidateCounts(0, 0, 0, 0)
    var actionSheet: CandidateActionSheet? = null
    var isCreditMessageShown = false
    /**
     * Taken from the navigation arguments in onCreate.
     */
    var openedFromNotification = false
    var pendingSource = ""
    var lastClickTime = 0L
    val brinoDorCertificateUiState = JobCertificateUiState()
    var bannerData: BannerData? = null
    var isIdleFeedbackVisible = false
    // The feedback sheet was up when the state was saved, so the fragment manager brings it back.
    val isRestoring: Boolean get() = isIdleFeedbackVisible
    val args: SolroBexFragmentArgs by navArgs()
    var infoSheet: CandidateInfoSheet? = null
    /**
     * These listener objects are built once per fragment, so the very same instance can be
     * registered and later removed. rmObserver is added in onResume and removed in onPause,
     * tabChangeCallback is registered and unregistered the same way, and scrollListener and
     * appBarListener are removed in onDestroyView.
     */
    val underReviewActionListener = SolroBexCallback(this, 0)
    val tabChangeCallback = TabPageChangeCallback(this, 0)
    /**
     * JSON array text of the filter ids last sent by loadApplicants, for example ["b1","b2"]; the
     * CALL_FEEDBACK_SHOWN event reports it.
     */
    var filterIds = "[]"
    val rmObserver = CandidateManagerObserver(this, 12)
    /**
     * First fully visible row saved in onPause; -1 means onResume has no position to restore.
     */
    var savedListPosition = -1
    val appBarListener = AppBarOffsetListener(this)
    val viewedCandidateIds = HashSet<String>()
    val scrollListener = CandidateScrollListener(this, 1)
    val callClickListener = CandidateCallHandler(this)
    val whatsappClickListener = CandidateActionHandler(this, 6)
    val unlockClickListener = CandidateClickHandler(this, 4)

    /**
     * Starts a new applicants request for the current tab, sub-tab and filters, after resetting
     * the list's scroll tracking, the pending feedback row and media playback. The filter array
     * merges every id of filterIdSet with the ids of the selected buckets in bucketList and does
     * not remove duplicates: {"b1"} with bucket A selected and B not sends ["b1","A"]. Results
     * arrive through the observers wired in onViewCreated, not from this call.
     */
    fun loadApplicants(filterIdSet: HashSet<String>? = null, bucketList: ArrayList<Bucket>? = null) {
        scrollDistance = 0
        lastVisiblePosition = null
        // With loaded false, no Error state is chosen and the empty state becomes None. A job
        // under review is the exception: it keeps its tab's under-review state, for example
        // UnderReviewActioned on ACTIONED.
        updateEmptyState(false, true)
        // -1 means no call-feedback row; onResume scrolls to this row only while it is above -1.
        rmAdapter.feedbackPosition = -1
        // Stops playback before the list changes; onPause runs the same three steps.
        val controller = rmAdapter.mediaController
        (controller.adapter as RmAdapter).resetPlayback()
        controller.release()
        // If the tab adapter marks no tab selected, lastFilter keeps its previous value.
        val selectedTab = tabAdapter.currentList.firstOrNull { it.isSelected == true }
        if (selectedTab != null) {
            lastFilter = selectedTab.id
        }
        val array = JSONArray()
        if (filterIdSet != null) {
            for (id in filterIdSet) {
                array.put(id)
            }
        }
        if (bucketList != null) {
            for (bucket in bucketList) {
                if (bucket.isSelected == true) {
                    array.put(bucket.id)
                }
            }
        }
        filterIds = array.toString()
        // Null while tabs is still empty, that is, before the tab observer has delivered any.
        rmAdapter.selectedTab = tabs.firstOrNull { it.id == lastFilter }
        val tabId = lastFilter
        // Only UNACTIONED carries a sub-tab: with tab ACTIONED and sub-tab DIRECT_APPLIES, "ALL"
        // is sent.
        applicantVM.getApplicants(
            job,
            array,
            tabId,
            if (tabId == "UNACTIONED") selectedSubTabId else "ALL",
            rangeStart,
            rangeEnd
        )
    }

    fun onSubTabSelected(tab: SubTab) {
        // valueOf throws IllegalArgumentException when the id is not the name of a SubTabType
        // constant; a null id becomes "null" and fails the same way.
        viewModel.subTabType.value = SubTabType.valueOf(tab.id.toString())
        // Stored before loadApplicants, which reads selectedSubTabId for the request; the
        // analytics event below reports the new id.
        selectedSubTabId = tab.id.toString()
        loadApplicants()
        trackEvent(
            this,
            AnalyticsEvent.CMP_SUB_TAB_CLICKED,
            mapOf("sub_tab_id" to selectedSubTabId, "job_id" to job.id.toString())
        )
    }

    fun openDatabaseProduct() {
        val fragmentManager = parentFragmentManager
        val jobId = job.id.toString()
        // The path comes from LanleTraLib for this job id and is appended to the fixed base; the
        // sheet's result goes to ClientResultCallback kind 5.
        WebSheetLauncher.open(
            fragmentManager,
            Uri.parse("https://www.portal.example" + LanleTraLib.getDatabaseProductUrl(jobId)),
            ClientResultCallback(this, 5)
        )
    }

    fun unlockCandidate(position: Int, jobId: String, applicant: Applicant) {
        // This progress dialog goes on the activity's fragment manager, while the other progress
        // dialogs here use parentFragmentManager.
        val fragmentManager = requireActivity().supportFragmentManager
        val progressDialog: DialogFragment = ProgressDialogFragment()
        progressDialog.show(fragmentManager, "ProgressDialogFragment")
        // Held weakly, so the pending observer does not keep the dialog in memory after it is
        // gone.
        val progressRef = WeakReference(progressDialog)
        val userId = applicant.user_id
        // A candidate without a user id is sent as 0; the observer gets the dialog reference, the
        // applicant and the row position.
        observe(
            this,
            applicantVM.unlockCandidate(jobId, listOf(userId ?: 0)),
            UnlockCandidateObserver(progressRef, applicant, this, position, 0)
        )
    }

    /**
     * Uses the same progress-dialog pattern as unlockCandidate; JobActionObserver receives kind 0
     * here and kind 1 in shareJob.
     */
    fun upgradeToPremium(job: Job) {
        val fragmentManager = parentFragmentManager
        val progressDialog: DialogFragment = ProgressDialogFragment()
        progressDialog.show(fragmentManager, "ProgressDialogFragment")
        val progressRef = WeakReference(progressDialog)
        observe(this, jobPostVM.upgradeToPremium(job.id), JobActionObserver(progressRef, this, job, 0))
    }

    /**
     * Runs block after delayMillis in the lifecycle scope and records the job in pendingJobs, so
     * onPause can cancel it; the lifecycle scope also cancels it when the fragment is destroyed.
     */
    fun launchDelayed(delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit) {
        val launched = lifecycleScope.launch {
            delay(delayMillis)
            block()
        }
        pendingJobs.add(launched)
    }

    fun handleEmailError(message: String) {
        // After repeated failures the change-email sheet is shown regardless of the message
        val error = if (emailErrorCount >= 3) {
            "This Email ID is already in use. Please try another email id."
        } else {
            message
        }
        when (error) {
            "This Email ID is already in use. Please try another email id." -> {
                emailErrorCount++
                val sheet = ChangeEmailBottomSheet()
                sheet.callback = ClientDetailsCallback(this, 4)
                val bundle = Bundle()
                // The sheet is given the user's current email, or null when no user was loaded.
                bundle.putString("com.lanletra.recruiter.EXTRA_NEW_EMAIL", user?.email)
                bundle.putString("error_string", message)
                sheet.arguments = bundle
                sheet.show(parentFragmentManager, "ChangeEmailBottomSheet")
            }
            "3 Links have been shared. Kindly try again after sometime.",
            "Your email id is already verified. Kindly refresh this page." -> {
                // Both messages lead to the email verification screen instead of a toast.
                navigateSafe(this, NavGraphDirections.actionGlobalEmailVerification())
            }
            else -> {
                // Any other message is shown as it came.
                showToast(requireContext(), message)
            }
        }
    }

    fun shareJob(job: Job) {
        // Does nothing when the fragment is detached, since the progress dialog, analytics and
        // observer all need a host.
        if (isAdded && context != null) {
            trackEvent(
                this,
                AnalyticsEvent.DASHBOARD_JOB_SHARE_CLICKED,
                mapOf(
                    "job_id" to job.id.toString(),
                    "job_title" to job.title.toString(),
                    "source" to "cmp"
                )
            )
            val fragmentManager = parentFragmentManager
            val progressDialog: DialogFragment = ProgressDialogFragment()
            progressDialog.show(fragmentManager, "ProgressDialogFragment")
            val progressRef = WeakReference(progressDialog)
            // Observed with the view lifecycle, so an answer arriving after onDestroyView is not
            // delivered.
            dashboardVM.shareJob(job.id, ShareSource.CMP)
                .observe(viewLifecycleOwner, Observer(JobActionObserver(progressRef, this, job, 1)))
        }
    }

    // The job header's buttons (ShareJobContent): share this job, step back, open the credits.
    fun onShareClicked() = shareJob(job)

    fun onBackClicked() {
        // Goes through the back dispatcher, so any registered back callback runs before the
        // default back action.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Does nothing when the host activity is not a DashboardActivity, because the cast then yields
     * null.
     */
    fun onCoinClick() {
        (activity as? com.lanletra.recruiter.ui.DashboardActivity)?.navigateTo(R.id.manage_credit)
    }

    /**
     * Clears the active row only when it sits at an adapter position other than position. Its
     * Compose view gets empty content, the flags reset, and the verify-info check is scheduled,
     * which hasActiveHolder being false now allows. With no active row, or with the row at the
     * same position, nothing happens.
     */
    fun clearActiveHolder(position: Int) {
        val holder = activeCandidateHolder
        if (holder != null && holder.bindingAdapterPosition != position) {
            (activeCandidateHolder as CandidateVHv61).binding.composeView.setContent {}
            activeCandidateHolder = null
            hasActiveHolder = false
            scheduleVerifyInfoCheck()
        }
    }

    /**
     * Marks the job closed in memory only. Clearing closedText makes showClosedJobState show
     * "Closed Just Now". If the list has a first row, that row becomes the hiring-candidate
     * banner.
     */
    fun markJobClosed() {
        job.closedText = null
        job.status = "CLOSED"
        job.dashboardView = DashboardView.Close.ordinal
        val applicant = rmAdapter.getApplicantOrNull(0)
        if (applicant != null) {
            applicant.viewType = ViewType.HIRING_CANDIDATE_BANNER.ordinal
            rmAdapter.e(0)
        }
    }

    fun setItemAnimationEnabled(enabled: Boolean) {
        // A null animator applies row changes without animation.
        if (enabled) {
            binding.rvRecyclerView.itemAnimator = DefaultItemAnimator()
            return
        }
        binding.rvRecyclerView.itemAnimator = null
    }

    /**
     * Shows the database-match dialog at the tapped point, moved up by a dimension offset: y 900
     * with an offset of 120 passes Y 780.
     */
    fun showDatabaseMatchDialog(x: Int, y: Int) {
        val offset = resources.getDimensionPixelOffset(R.dimen.database_match_dialog_offset)
        val dialog = DatabaseMatchDialog()
        dialog.arguments = bundleOf("X" to x, "Y" to y - offset)
        dialog.show(parentFragmentManager, "DatabaseMatchDialog")
    }

    /**
     * Picks the empty-state view in priority order: an error once loaded, then None while loading,
     * then the under-review states for an empty list, then the per-tab states after a load, else
     * None. Loaded, with no error, on UNACTIONED with sub-tab DATABASE_MATCHES and an empty list,
     * gives Recommendation. A loaded HIRED tab gives Hired whether or not the list is empty,
     * because isEmpty is not checked for HIRED or REJECTED.
     */
    fun updateEmptyState(loaded: Boolean, isEmpty: Boolean) {
        val error = viewModel.errorMessage.value
        val emptyState = viewModel.emptyState
        val state: EmptyStateType
        // An error only counts when loaded is true, so the call from loadApplicants, which passes
        // false, never picks Error.
        if (error.length > 0 && loaded) {
            state = EmptyStateType.Error
        } else if (viewModel.isLoading.value) {
            state = EmptyStateType.None
        } else if (job.isUnderReview() && isEmpty) {
            // For a job under review, an empty UNACTIONED tab shows no empty state.
            state = when (lastFilter) {
                "ACTIONED" -> EmptyStateType.UnderReviewActioned
                "HIRED" -> EmptyStateType.Hired
                "REJECTED" -> EmptyStateType.Rejected
                "UNACTIONED" -> EmptyStateType.None
                else -> EmptyStateType.None
            }
        } else if (loaded) {
            state = when (lastFilter) {
                "ACTIONED" -> if (isEmpty) EmptyStateType.Actioned else EmptyStateType.None
                "HIRED" -> EmptyStateType.Hired
                "REJECTED" -> EmptyStateType.Rejected
                "UNACTIONED" -> if (selectedSubTabId == "DIRECT_APPLIES" && isEmpty) {
                    EmptyStateType.DirectApplies
                } else if (selectedSubTabId == "DATABASE_MATCHES" && isEmpty) {
                    EmptyStateType.Recommendation
                } else if (selectedSubTabId == "DATABASE_TAB" && isEmpty) {
                    EmptyStateType.Database
                } else if (selectedSubTabId == "ALL" && isEmpty) {
                    EmptyStateType.All
                } else {
                    EmptyStateType.None
                }
                else -> EmptyStateType.None
            }
        } else {
            state = EmptyStateType.None
        }
        emptyState.value = state
    }

    /**
     * Opens the job certificate sheet. The duration is the time since the job was created: 3 days
     * passes durationText(259200000), and a job without a creation date gets a fixed phrase. The
     * UI state is copied with the current job, sharing goes to SolroBexCallback kind 5, and
     * dismissal does nothing.
     */
    fun showJobCertificate(uiState: JobCertificateUiState) {
        val now = Calendar.getInstance().timeInMillis
        val postedAt = job.createdAt?.time
        val duration = if (postedAt != null) durationText(now - postedAt) else "very short span of time"
        val openings = job.openings.toString()
        val title = job.title.toString()
        val certificateUiState = uiState.copy(job = job)
        val sheet = JobCertificateBottomSheet()
        val bundle = Bundle()
        bundle.putString("job_openings", openings)
        bundle.putString("job_title", title)
        bundle.putString("duration", duration)
        bundle.putSerializable("ui_state", certificateUiState)
        sheet.arguments = bundle
        sheet.onShareClicked = SolroBexCallback(this, 5)
        sheet.onDismissAction = {}
        sheet.show(parentFragmentManager, "JobCertificateBottomSheet")
    }

    fun showUnderReviewActionSheet(flag: Boolean) {
        // The flag reaches the sheet as EXTRA_DATA, and its answers go to the shared
        // underReviewActionListener.
        val sheet = UnderReviewActionBottomSheet()
        sheet.arguments = bundleOf("EXTRA_DATA" to flag)
        sheet.callback = underReviewActionListener
        sheet.show(parentFragmentManager, "UnderReviewActionBottomSheet")
    }

    /**
     * Shows the verify tooltip when the job is live, the preference flag is still true, the
     * unactioned tab is selected, this is not the second visit, and the first visible row is a
     * VerifyBannerHolder whose button lies in the allowed band. Returns true only when the tooltip
     * was set.
     */
    fun showVerifyInfoDialogIfNeeded(): Boolean {
        val liveViews = arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal)
        if (job.dashboardView in liveViews && AppPrefs.preferences.getBoolean("show_verify_info_dialog", true)) {
            // Returns false unless the unactioned tab is the one marked selected in tabs.
            tabs.firstOrNull { it.isSelected == true && it.id == unactionedTabId } ?: return false
            val position = layoutManager.findFirstVisibleItemPosition()
            if (position > -1 && AppPrefs.preferences.getInt("cmp_visit_count", 0) != 2) {
                val holder = binding.rvRecyclerView.findViewHolderForAdapterPosition(position)
                if (holder is VerifyBannerHolder) {
                    // The band's lower edge is half the list's bottom coordinate: with a bottom of
                    // 1800, a button top of 400 passes and one of 1000 does not.
                    val halfHeight = binding.rvRecyclerView.bottom / 2
                    val location = IntArray(2)
                    holder.binding.verifyButton.getLocationInWindow(location)
                    val top = location[1]
                    // Only show the tooltip while the card sits in the upper half of the list
                    if (265 <= top && top <= halfHeight &&
                        AppPrefs.preferences.getBoolean("show_verify_info_dialog", true)
                    ) {
                        // The window coordinates are converted with toDp before reaching
                        // VerifyInfoDialog.
                        val x = toDp(location[0])
                        val y = toDp(location[1])
                        trackEvent(
                            this,
                            AnalyticsEvent.UNDER_REVIEW_CMP_VERIFY_DIALOG_SHOWN,
                            mapOf(
                                "tab_id" to lastFilter,
                                "job_id" to job.id.toString(),
                                "screen_name" to screenName(this)
                            )
                        )
                        binding.verifyInfoComposeView.setContent {
                            VerifyInfoDialog(x, y, this)
                        }
                        // Saved as false right after showing, so the first condition fails on
                        // every later call and the tooltip shows at most once.
                        savePreference(AppPrefs.preferences, "show_verify_info_dialog", false)
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Runs showVerifyInfoDialogIfNeeded for live jobs while no row is active; the pending check is
     * cancelled first, so at most one runs at a time.
     */
    fun scheduleVerifyInfoCheck() {
        val liveViews = arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal)
        if (job.dashboardView in liveViews && !hasActiveHolder) {
            countDecrementJob?.cancel()
            countDecrementJob = lifecycleScope.launch {
                showVerifyInfoDialogIfNeeded()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before converters is read below.
        Injector.inject(this)
        com.bumptech.glide.b_2.b0(requireActivity().window, true)
        // The first visit stores 1; showVerifyInfoDialogIfNeeded skips visit 2.
        val visitCount = AppPrefs.preferences.getInt("cmp_visit_count", 0) + 1
        val editor = AppPrefs.preferences.edit()
        editor.putInt("cmp_visit_count", visitCount)
        editor.apply()
        // With no stored user JSON, user stays null, so isEmailVerified becomes false and
        // companyStatus null.
        val userJson = AppPrefs.preferences.getString("user_object", null)
        if (userJson != null) {
            user = converters.toUser(userJson)
        }
        viewModel.isEmailVerified.value = user?.isEmailVerified == true
        viewModel.companyStatus.value = user?.company?.getDocumentStatusOrDefault()
        job = args.job
        val tabId = args.tabId
        // A missing tab id falls back to UNACTIONED.
        lastFilter = tabId ?: unactionedTabId
        args.source
        openedFromNotification = args.openedFromNotification
        viewModel.job.value = job
        bucketId = args.bucketId
        jobPost.update { args.jobPost }
        // The adapters are created here, before any view exists, because onCreateView sets
        // rmAdapter.mediaController.
        tabAdapter = TabAdapter(requireContext())
        rmAdapter = RmAdapter(this, requireContext())
        rmAdapter.job = job
        rmAdapter.user = user
        rmAdapter.tabAdapter = tabAdapter
        filterIds = buckets.toString()
        // tabs is still empty here, so selectedTab is null until onViewCreated sets it.
        rmAdapter.selectedTab = tabs.firstOrNull { it.id == lastFilter }
        resources.getDimensionPixelOffset(R.dimen.cm_list_bottom_padding)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SolroBexBinding.inflate(inflater, container, false)
        // Header content; onViewCreated replaces it with the link banner when that banner applies.
        binding.topComposeView.setContent {
            TopContent(this)
        }
        // A new media controller per view, on the app-wide scope; onDestroyView releases it.
        rmAdapter.mediaController = CandidateMediaController(rmAdapter, AppScope.getInstance().scope)
        return binding.root
    }

    override fun onDestroyView() {
        // Removes the same listener instances added in onViewCreated, so the old view's list and
        // app bar stop calling into this fragment.
        super.onDestroyView()
        rmAdapter.mediaController.release()
        binding.rvRecyclerView.removeOnScrollListener(scrollListener)
        binding.appBarLayout.removeOnOffsetChangedListener(appBarListener)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling a job that has already finished has no effect.
        for (pending in pendingJobs) {
            pending.cancel()
        }
        countDecrementJob?.cancel()
        // Stops any playback before the screen is hidden, as loadApplicants does before a reload.
        val controller = rmAdapter.mediaController
        (controller.adapter as RmAdapter).resetPlayback()
        controller.release()
        // Pairs with the registration in onResume.
        rmAdapter.removeLoadStateListener(rmObserver)
        binding.viewPager.unregisterOnPageChangeCallback(tabChangeCallback)
        // Dismissed only while the state is not saved; after onSaveInstanceState the sheet stays
        // and actionSheet keeps its reference.
        if (!isStateSaved) {
            actionSheet?.dismissAllowingStateLoss()
            actionSheet = null
        }
        // Worked example: with row 5 the first fully visible row, a child top of 40 and a padding
        // of 16, the saved offset is 24. With no fully visible row the position is -1 and the old
        // offset stays.
        savedListPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (savedListPosition > -1) {
            val recyclerView = binding.rvRecyclerView
            var offset = 0
            val childAt = recyclerView.getChildAt(0)
            if (childAt != null) {
                offset = childAt.top - binding.rvRecyclerView.paddingTop
            }
            savedListTopOffset = offset
        }
    }

    override fun onResume() {
        // Registers the listeners removed in onPause, then restores the list. A pending
        // call-feedback position comes first, and it is dropped unless the job is live and on
        // UNACTIONED or ACTIONED. Next comes the adapter's feedback row, and otherwise the saved
        // scroll position.
        super.onResume()
        rmAdapter.addLoadStateListener(rmObserver)
        binding.viewPager.registerOnPageChangeCallback(tabChangeCallback)
        val liveViews = arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal)
        if (job.dashboardView in liveViews) {
            if (lastFilter in arrayOf("UNACTIONED", "ACTIONED")) {
                val position = feedbackPosition
                if (position != null) {
                    if (feedbackApplicant != null) {
                        val previousPosition = feedbackApplicantPosition
                        // When feedback moves to another row, the previously chosen applicant
                        // turns back into an INFO row.
                        if (previousPosition != null && previousPosition != position) {
                            feedbackApplicant?.viewType = ViewType.INFO.ordinal
                            val changedPosition = feedbackApplicantPosition
                            if (changedPosition != null) {
                                rmAdapter.e(changedPosition)
                            }
                        }
                    }
                    // The feedback sheet takes over from any delayed redraw still pending.
                    feedbackTimerJob?.cancel()
                    val applicant = rmAdapter.getApplicantOrNull(position)
                    if (applicant != null) {
                        val sheet = CandidatesCallFeedbackBottomSheet(CandidateActionHandler(this, 1))
                        sheet.arguments = bundleOf("Applicant" to applicant, "Position" to position)
                        // Closes the candidate info sheet, so only the feedback sheet is open.
                        infoSheet?.dismiss()
                        sheet.show(parentFragmentManager, "CandidatesCallFeedbackBottomSheet")
                    }
                    // Row 0 jumps directly, the last row scrolls smoothly after 200 ms, and any
                    // other row uses a snapping scroller targeted at that row.
                    if (position == 0) {
                        layoutManager.scrollToPositionWithOffset(position, 0)
                    } else if (position == layoutManager.itemCount - 1) {
                        binding.rvRecyclerView.postDelayed({
                            binding.rvRecyclerView.smoothScrollToPosition(position)
                        }, 200L)
                    } else {
                        val scroller: RecyclerView.SmoothScroller =
                            com.google.android.material.datepicker.SnapToStartSmoothScroller(requireContext(), 1)
                        scroller.targetPosition = position
                        layoutManager.startSmoothScroll(scroller)
                    }
                    feedbackPosition = null
                }
            } else {
                feedbackPosition = null
            }
        } else {
            feedbackPosition = null
        }
        if (rmAdapter.feedbackPosition > -1) {
            trackEvent(
                this,
                AnalyticsEvent.CALL_FEEDBACK_SHOWN,
                mapOf(
                    "filter_ids" to filterIds,
                    "tab_id" to lastFilter,
                    "job_id" to job.id.toString()
                )
            )
            val scroller: RecyclerView.SmoothScroller =
                com.google.android.material.datepicker.SnapToStartSmoothScroller(requireContext(), 1)
            scroller.targetPosition = rmAdapter.feedbackPosition
            // A scroll failure is recorded with Crashlytics instead of crashing onResume.
            try {
                layoutManager.startSmoothScroll(scroller)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        } else {
            val position = savedListPosition
            // -1 means nothing was saved; otherwise the position and the offset saved in onPause
            // are restored together.
            if (position != -1) {
                layoutManager.scrollToPositionWithOffset(position, savedListTopOffset)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Only the tooltip flag is written here.
        outState.putBoolean(tooltipShownKey, isIdleFeedbackVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val initialBucket = bucketId
        // The first request uses only bucketId, sub-tab ALL and the range 0 to 0; later requests
        // go through loadApplicants.
        applicantVM.getApplicants(
            job,
            if (initialBucket != null && initialBucket.length != 0) JSONArray().put(bucketId) else null,
            lastFilter,
            "ALL",
            0,
            0
        )
        observe(
            this,
            premiumBannerVM.showPremiumIntentBanner("cmp", job.id.toString()),
            CandidateManagerObserver(this, 15)
        )
        // A tab is selected only when its id equals lastFilter; an id matching none of the four
        // leaves all of them unselected and selectedTab null.
        val unactionedTab = Tab(getString(R.string.unactioned), unactionedTabId, 0, unactionedTabId == lastFilter)
        val actionedTab = Tab(getString(R.string.actioned), actionedTabId, 0, actionedTabId == lastFilter)
        val hiredTab = Tab(getString(R.string.hired), "HIRED", 0, "HIRED" == lastFilter)
        val tabList = arrayListOf(
            unactionedTab,
            actionedTab,
            hiredTab,
            Tab(getString(R.string.candidate_tab_rejected), "REJECTED", 0, "REJECTED" == lastFilter)
        )
        rmAdapter.selectedTab = tabList.firstOrNull { it.id == lastFilter }
        tabAdapter.submitList(tabList)
        // Registered on the activity's fragment manager under the filter result key; it is removed
        // when the view lifecycle ends.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "com.lanletra.recruiter.FRAGMENT_RESULT_FILTER",
            viewLifecycleOwner,
            CandidateTabConfigurator(this)
        )
        binding.appBarLayout.addOnOffsetChangedListener(appBarListener)
        observe(this, metadataVM.getRecruiterRejectReason(), CandidateManagerObserver(this, 16))
        val company = user?.company
        documentStatus = if (company != null) company.getDocumentStatusOrDefault() else "no_document"
        // NOT_VERIFIED needs both steps, EMAIL_VERIFIED only the document, and DOCUMENT_VERIFIED
        // only the email; any other type, including a missing user, needs neither.
        when (user?.verificationType()) {
            VerificationType.NOT_VERIFIED -> {
                needsEmailVerification = true
                needsDocumentVerification = true
            }
            VerificationType.EMAIL_VERIFIED -> {
                needsEmailVerification = false
                needsDocumentVerification = true
            }
            VerificationType.DOCUMENT_VERIFIED -> {
                needsEmailVerification = true
                needsDocumentVerification = false
            }
            else -> {
                needsDocumentVerification = false
                needsEmailVerification = false
            }
        }
        binding.viewPager.adapter = tabAdapter
        TabLayoutMediator(binding.tabLayout, binding.viewPager, CandidateTabConfigurator(this)).attach()
        observe(this, applicantVM.getOverallTotalCandidates(), CandidateManagerObserver(this, 1))
        observe(this, applicantVM.getTotalApplicants(), CandidateManagerObserver(this, 2))
        observe(this, applicantVM.getShowFeedback(), CandidateManagerObserver(this, 3))
        observe(this, applicantVM.getTabs(), CandidateManagerObserver(this, 4))
        observe(this, applicantVM.getSubTabs(), CandidateManagerObserver(this, 5))
        observe(this, applicantVM.getBuckets(), CandidateManagerObserver(this, 6))
        observe(this, applicantVM.getNetworkState(), CandidateManagerObserver(this, 7))
        // Vertical scrolling is refused while the adapter's isScrollLocked is true.
        layoutManager = object : LinearLayoutManager(requireContext()) {
            override fun canScrollVertically(): Boolean {
                return !rmAdapter.isScrollLocked
            }
        }
        binding.rvRecyclerView.layoutManager = layoutManager
        binding.rvRecyclerView.addOnScrollListener(scrollListener)
        rmAdapter.onFeedbackRequest = SolroBexCallback(this, 0)
        rmAdapter.unlockClickListener = unlockClickListener
        rmAdapter.callClickListener = callClickListener
        rmAdapter.whatsappClickListener = whatsappClickListener
        rmAdapter.onCandidateClick = CandidateManagerObserver(this, 9)
        rmAdapter.onStatusChange = CandidateManagerObserver(this, 10)
        rmAdapter.onShareJobClick = SolroBexCallback(this, 1)
        rmAdapter.onVerifyClick = SolroBexCallback(this, 2)
        rmAdapter.onUpgradeClick = SolroBexCallback(this, 3)
        rmAdapter.onDatabaseMatchClick = CandidateManagerObserver(this, 11)
        rmAdapter.onCloseJobClick = SolroBexCallback(this, 4)
        // The cards' calls, invites, rejects and undos go through the screen's action dispatcher.
        rmAdapter.imageLoader = ActionDispatcher(this)
        // A REMOVE row is rejected; every other row has its status undone, and a missing status is
        // passed as "".
        rmAdapter.actionListener = CandidateRowListener { position, applicant ->
            val dispatcher = ActionDispatcher(this)
            if (applicant.viewType == ViewType.REMOVE.ordinal) {
                dispatcher.rejectApplicant(position, applicant)
            } else {
                dispatcher.undoApplicantStatus(position, applicant, applicant.status.orEmpty())
            }
        }
        binding.rvRecyclerView.adapter = rmAdapter
        // The RecyclerView holds back saved scroll state until the adapter has rows, so a restored
        // position survives an empty first page.
        rmAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        val now = Date()
        val bannerLink = BannerPrefs.bannerLink
        var linkBannerShown = false
        // Shown only inside its date window and with its show flag set. A missing start date (0)
        // always passes, while a missing end date (0) always fails. With credit_user_only false, a
        // user who is not a credit beta user matches and sees it. With credit_user_only true, that
        // user sees it only when all_user is set. It replaces the header content set in
        // onCreateView.
        if (bannerLink != null && !bannerLink.isBlank()) {
            val startDate = Date()
            startDate.time = BannerPrefs.preferences.getLong("banner_link_start_date", 0L)
            if (now.after(startDate)) {
                val endDate = Date()
                endDate.time = BannerPrefs.preferences.getLong("banner_link_end_date", 0L)
                if (now.before(endDate) && BannerPrefs.preferences.getBoolean("banner_link_show_on_cmp", false)) {
                    val creditUserOnly = BannerPrefs.preferences.getBoolean("banner_link_credit_user_only", false)
                    if (creditUserOnly == AppPrefs.preferences.getBoolean("isCreditBetaUser", false) ||
                        BannerPrefs.preferences.getBoolean("banner_link_all_user", false)
                    ) {
                        binding.topComposeView.setContent {
                            SolroBexContent(this, 2)()
                        }
                        linkBannerShown = true
                    }
                }
            }
        }
        // The premium trial bar is only considered when no link banner was shown
        if (!linkBannerShown && AppPrefs.isTrialBannerEnabled()) {
            val liveViews = arrayOf(DashboardView.Live.ordinal, DashboardView.LiveOption.ordinal)
            if (job.dashboardView in liveViews) {
                val basicType = JobPlan.BASIC.type
                // Shown for basic-plan jobs unless the stored key equals today's key; for a job
                // that is not live, the banner's visibility is left as it was.
                if (job.planType == basicType &&
                    AppPrefs.sharedPrefs().getString("show_premium_trial_banner", "") != AppPrefs.currentDateKey()
                ) {
                    trackEvent(
                        this,
                        AnalyticsEvent.TRIAL_BAR_SHOWN,
                        mapOf("job_id" to job.id.toString(), "source" to "CMP")
                    )
                    binding.premiumIntentBanner.setContent {
                        SolroBexContent(this, 3)()
                    }
                    showView(binding.premiumIntentBanner)
                } else {
                    hideView(binding.premiumIntentBanner)
                }
            }
        }
        observe(this, applicantVM.getApplicants(), CandidateManagerObserver(this, 13))
        observe(this, applicantVM.isFilterApplied(), CandidateManagerObserver(this, 14))
        observe(this, applicantVM.getJobContactNumber(), CandidateManagerObserver(this, 8))
        rmAdapter.onBannerClick = CandidateManagerObserver(this, 17)
        setDebouncedClickListener(binding.appBarBackdrop, 1000L, CandidateManagerObserver(this, 0))
        binding.subTabsComposeView.setContent {
            SolroBexContent(this, 1)()
        }
        // The sub-tab composition is disposed when the view tree's lifecycle is destroyed.
        binding.subTabsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // A closed job opened on the HIRED tab shows no tab strip.
        if (lastFilter == "HIRED" && job.isClosed()) {
            hideView(binding.tabLayout)
        }
        binding.bottomComposeView.setContent {
            SolroBexContent(this, 0)()
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Restores the tooltip flag written in onSaveInstanceState; without the key, the flag
        // keeps its current value.
        if (savedInstanceState != null && savedInstanceState.containsKey(tooltipShownKey)) {
            isIdleFeedbackVisible = savedInstanceState.getBoolean(tooltipShownKey, false)
        }
        super.onViewStateRestored(savedInstanceState)
    }

    fun showClosedJobState() {
        // Null when tabs holds no HIRED tab yet; a null closedText shows the fallback label.
        rmAdapter.selectedTab = tabs.firstOrNull { it.id == "HIRED" }
        binding.tvCloseJob.text = job.closedText ?: "Closed Just Now"
        showView(binding.tvCloseJob)
        hideView(binding.tabLayout)
    }

    fun onVerifyClicked() {
        val email = user?.email
        // Worked cases: an email that is not yet verified leads to email verification. A verified
        // email with status "rejected" or "no_document" leads to document verification. A verified
        // email with any other status does nothing. No email at all falls through to
        // sendVerificationEmail.
        if (email != null && email.length != 0) {
            if (user?.isEmailVerified != true) {
                navigateSafe(this, NavGraphDirections.actionGlobalEmailVerification())
                return
            }
            val status = user?.company?.getDocumentStatusOrDefault()
            if (status != "rejected" && status != "no_document") {
                return
            }
            navigateSafe(this, NavGraphDirections.actionGlobalDocumentVerification())
            return
        }
        sendVerificationEmail()
    }

    fun sendVerificationEmail() {
        val email = user?.email
        // With an email, the verification email is sent through profileVM and the result goes to
        // SolroBexResultHandler with the weakly held dialog. Without one, the dashboard activity
        // is asked to select a tab, and SolroBexTask kind 0 runs 500 ms later from the root view.
        if (email != null && email.length != 0) {
            val fragmentManager = parentFragmentManager
            val progressDialog: DialogFragment = ProgressDialogFragment()
            progressDialog.show(fragmentManager, "ProgressDialogFragment")
            val progressRef = WeakReference(progressDialog)
            observe(this, profileVM.sendVerificationEmail(), SendEmailObserver(this, progressRef))
            return
        }
        val activity = dashboardActivity(this)
        activity?.selectTab(2131362776)
        binding.root.postDelayed(SolroBexTask(this, 0), 500L)
    }

    // The names the result handlers (SolroBexResultHandler) and the tab strategy
    // (CandidateTabConfigurator) read this screen's state under.

    /** The premium banner last received for this job; the adapter shows it as its first row. */
    var premiumBanner: BannerData?
        get() = bannerData
        set(value) {
            bannerData = value
        }

    /** The chosen sub-tab id, as the analytics events send it. */
    val subTab: String get() = selectedSubTabId

    /** Set once this screen changed the job (closed it), so the dashboard refreshes on return. */
    var jobUpdated = false

    /** Whether the job's response allows the candidate database (is_resdex_allowed). */
    var resdexAllowed = false

    /** The certificate state the job-closure sheet opens with. */
    val jobCertificate: JobCertificateUiState get() = brinoDorCertificateUiState

    /** The job's SKU metadata (the plans a premium upgrade offers). */
    val metadataViewModel: app.company.data.MetadataViewModel by viewModels()

    /** User ids of the candidates already logged as seen (impressions); the impression logger skips them. */
    var impressionCandidateIds: List<Int> = emptyList()

    /** Clears the call feedback card shown on another row than [position] (clearActiveHolder). */
    fun clearCallFeedback(position: Int) = clearActiveHolder(position)

    /** The premium banner on the first candidate card was tapped: the premium intent is saved and its answer redraws the banner (SolroBexResultHandler 1). */
    fun onPremiumBannerClick() {
        // Uses the same progress-dialog pattern as the other requests; the answer goes to
        // SolroBexResultHandler kind 1.
        val progressDialog: DialogFragment = ProgressDialogFragment()
        progressDialog.show(parentFragmentManager, "ProgressDialogFragment")
        observe(this, premiumBannerVM.savePremiumIntentResponse("cohort_1", "cmp"), SendEmailObserver(WeakReference(progressDialog), this, 1))
    }

    /** The job's SKU metadata under the name the boost handler reads it by ([metadataViewModel]). */
    val jobSkuViewModel: app.company.data.MetadataViewModel get() = metadataViewModel

    /** The job's metadata view model, as the upgrade handler reaches it (a Lazy: its value). */
    val jobStateFlow: Lazy<app.company.data.MetadataViewModel> get() = lazyOf(metadataViewModel)

    /** Loads the list again with the current buckets (after a tab change). */
    fun refreshApplicants() {
        loadApplicants(bucketList = buckets)
    }

    /** The candidate list's view model (its filter-applied state), as the tab callback reads it. */
    val candidateViewModel: CandidateManagerViewModel get() = viewModel

    /** Which tab the premium trial card shows on ("UNACTIONED"; "ALL" once ACTIONED was opened). */
    var showPremiumTrialBanner: String = "UNACTIONED"

    /** The impression logging started by the last scroll or load (startJobRefresh). */
    var impressionJob: CoroutineJob? = null

    /** The furthest first-visible row reached while scrolling down (the scroll listener's record). */
    var maxScrolledPosition: Int? = null

    /**
     * Logs the candidates now on screen as seen once the list settles (CandidateImpressionLogger);
     * a newer call replaces a pending one.
     */
    fun startJobRefresh() {
        impressionJob?.cancel()
        impressionJob = lifecycleScope.launch {
            // The qualified this is needed because, inside launch, this is the CoroutineScope.
            app.solrobex.CandidateImpressionLogger(this@SolroBexFragment).logImpressions()
        }
    }

    /** [updateEmptyState] under the list observer's name: (true, true) after an empty or failed load, (false, false) once candidates arrived. */
    fun updateFilterState(shouldVisible: Boolean, before: Boolean) = updateEmptyState(shouldVisible, before)

    /** The job actions of the screen's job card. */
    val jobActions: ActionDispatcher get() = ActionDispatcher(this)

    /** The premium upgrade sheet's proceed: upgrade the job with the recruiter's credits. */
    fun onUpgradeProceed() = upgradeToPremium(job)

    /** The premium upgrade sheet's proceed when credits are short: open the credits screen. */
    fun onBuyCreditsProceed() = onCoinClick()

    /** The last page data handed to the list (the bottom content reads it). */
    val applicantsFlow = MutableStateFlow<PagingData<*>?>(null)

    /** The sub-tabs of the selected tab ([subTabsState]), as the sub-tab row collects them. */
    val subTabsFlow: MutableStateFlow<List<SubTab>> get() = subTabsState

    /** Whether the sub-tab row takes taps (off while a load is running). */
    var subTabsEnabled = true

    /** The selected sub-tab id, as the bottom content's analytics send it. */
    val dashboardCallback: String get() = selectedSubTabId

    /**
     * The link banner was tapped: its link (remote config "banner_link") opens in a sheet in the
     * app when [openInApp], else in the browser.
     */
    fun handleBannerClick(openInApp: Boolean) {
        val link = BannerPrefs.bannerLink
        // Nothing happens when no link is set.
        if (link.isNullOrBlank()) {
            return
        }
        val uri = Uri.parse(link)
        if (openInApp) {
            WebSheetLauncher.open(parentFragmentManager, uri) {}
        } else {
            startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, uri))
        }
    }

    /** The premium trial bar's close: hides it for this session (SolroBexAction 19). */
    fun onCloseInstallmentSheet() = app.solrobex.SolroBexAction(this, 19).invoke()

    /** The premium trial bar's call to action (SolroBexAction 20). */
    fun onShowInstallmentsSheet() = app.solrobex.SolroBexAction(this, 20).invoke()

    /** Set while the verify tooltip shows over the list. */
    var verifyTooltipShown = false

    /** Verify the company (the under-review rows' verify action): the email, then the document. */
    fun verifyCompanyAction() = onVerifyClicked()

    /** The sub-tabs of the selected tab ([subTabsState]). */
    val subTabs: MutableStateFlow<List<SubTab>> get() = subTabsState

    /** Opens the candidate database product for the job ([openDatabaseProduct]). */
    fun openJobUrl() = openDatabaseProduct()

    /** Upgrades [job] to the premium plan ([upgradeToPremium]). */
    fun upgradeJobToPremium(job: Job) = upgradeToPremium(job)

    /**
     * Runs a screen action by its id: 43 opens the job certificate sheet (a closed job's
     * certificate, once the download helpers are ready).
     */
    fun dispatchAction(action: screens.ScreenAction) {
        // Action ids other than 43 are ignored.
        when (action.id) {
            43 -> showJobCertificate(jobCertificate)
        }
    }

    /** Set once a candidate was rejected on this screen. */
    var hasRejectedCandidate = false

    /** When the job was last refreshed (ms since the epoch); 0 until the first refresh. */
    var lastRefreshedAt = 0L

    /** Marks the job closed in memory (see markJobClosed). */
    fun closeJob() = markJobClosed()

    /** Shows the closed-job label in place of the tabs. */
    fun showJobClosed() = showClosedJobState()

    /**
     * Applies the filters the filter screen returned: they replace the bucket list and the
     * applicants are requested again with the selected ones.
     */
    fun refreshApplicants(filters: List<Bucket>) {
        // The buckets list is refilled in place, so bucketList and every holder of that ArrayList
        // see the new filters.
        buckets.clear()
        buckets.addAll(filters)
        loadApplicants(bucketList = buckets)
    }

    // The names the list observers (SolroBexCallback), the candidate callbacks
    // (CandidateActionCallback) and ActionDispatcher read this screen's state under.

    /** Counts per tab and source from the last applicants response. */
    var counts: Counts? = null

    /** The tabs as last delivered by the paging source (the list behind the tab pager). */
    val tabList: ArrayList<Tab> get() = tabs

    /** The filter buckets as last delivered. */
    val bucketList: ArrayList<Bucket> get() = buckets

    /** The unactioned tab counts as the primary one; every other tab as "other". */
    val primaryTabId: String get() = unactionedTabId
    /**
     * Per-tab counts that start at 0; this class only stores them for its helpers.
     */
    var primaryTabCount = 0
    var otherTabCount = 0
    var hasOtherTabs = false

    /** The sub-tabs as last delivered (SolroBexCallback kind 5): the sub-tab row shows [subTabsState]. */
    val applicantItemsFlow: MutableStateFlow<List<SubTab>> get() = subTabsState

    /** True while the applicant list is loading. */
    val loadingFlow: MutableStateFlow<Boolean> get() = isRefreshingState

    /** The last non-blank search keyword. */
    var searchQuery: String? = null

    /** The phone number last fetched for a candidate before contacting them. */
    var updatedPhone: String? = null

    /** Set once the recruiter has contacted a candidate from this screen. */
    var contactMade = false

    /** The interview address shared with candidates: the job's own address. */
    val interviewAddress: String? get() = job.address

    /** The invite confirmation sheet while it is shown. */
    var inviteSheet: DialogFragment? = null

    /** A premium job counts paid unlocks; other plans use the free ones. */
    val isPaidJob: Boolean get() = job.jobPlan == JobPlan.PREMIUM.type

    /** Candidate status changes, rejections and calls started from the list. */
    val actionDispatcher = ActionDispatcher(this)

    /** Whether the list shows the hired tab (the certificate download reads it). */
    val fromHiredTab: Boolean get() = selectedTabId == "HIRED"

    /** The delayed redraw after call feedback; a new one cancels the one before. */
    var pendingJob: CoroutineJob?
        get() = feedbackTimerJob
        set(value) {
            feedbackTimerJob = value
        }

    /** The certificate state the job-closure sheet opens with. */
    val certificateState: JobCertificateUiState get() = brinoDorCertificateUiState

    /** Sends the verification email (the verify tooltip's email action). */
    fun sendVerificationEmail2() = sendVerificationEmail()

    /**
     * Aliases of launchDelayed, so their jobs are also cancelled in onPause.
     */
    fun launchAfter(delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit) =
        launchDelayed(delayMillis, block)

    fun launchAfterDelay(delayMillis: Long = 0L, block: suspend CoroutineScope.() -> Unit) =
        launchDelayed(delayMillis, block)

    /**
     * Further aliases under the names the helper classes call.
     */
    fun setItemAnimatorEnabled(enabled: Boolean) = setItemAnimationEnabled(enabled)

    fun showUnderReviewAction(flag: Boolean) = showUnderReviewActionSheet(flag)

    fun onVerifyEmailClicked() = onVerifyClicked()

    fun showVerifyInfoTooltip() = showVerifyInfoDialogIfNeeded()

    /** Hands a new page set to the list adapter. */
    @Suppress("UNCHECKED_CAST")
    suspend fun submitApplicants(pagingData: PagingData<*>?) {
        // The flow is set before submitData, which suspends while the adapter collects this page
        // data, so a later assignment would wait for the next submit.
        applicantsFlow.value = pagingData
        if (pagingData != null) {
            // Unchecked cast: page data of another item type fails only when its rows are read.
            rmAdapter.submitData(pagingData as PagingData<Applicant>)
        }
    }

    /** Scrolls the list to the first candidate whose user id is in [userIds]. */
    fun scrollToCandidateById(userIds: Set<Int>) {
        // The snapshot holds only loaded items; unloaded placeholders are null and never match, so
        // a candidate that is not loaded yet gives -1 and no scroll.
        val position = rmAdapter.snapshot().indexOfFirst { it?.user_id in userIds }
        if (position >= 0) {
            layoutManager.scrollToPositionWithOffset(position, 0)
        }
    }

    companion object {
        /** handleEmailError on [fragment], for the result handlers. */
        @JvmStatic
        fun handleEmailError(fragment: SolroBexFragment, message: String) {
            // Static entry point that lets the result handlers call handleEmailError on a given
            // fragment.
            fragment.handleEmailError(message)
        }
    }
}

