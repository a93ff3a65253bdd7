/*
 * Runs the recruiter's dashboard screen. It binds its layout by hand, hosts three job-list tabs in
 * a ViewPager2 linked to a TabLayout, and fills several Compose hosts: a toolbar bell, a trial
 * banner, a dialog overlay and the activity's overlay. Refresh requests reach the shared
 * DashboardVM from local broadcasts, fragment results and the tabs. refreshUserState rebuilds the
 * greeting and WhatsApp state from the stored user JSON and runs on view creation, on resume and
 * on profile reloads. Job actions (edit, promote, close, share) show a HiltBottomSheetFragment as
 * progress, then navigate or refresh when the view-model's LiveData answers.
 */
package com.lanletra.recruiter.ui.home.dashboard

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dashboard.DashboardTabBinder
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.data.entities.dashboard.DorraDex
import com.lanletra.recruiter.data.viewModels.AppViewModel
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.data.viewModels.ShareViewModel
import com.lanletra.recruiter.ui.DashboardActivity
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.ShareSource
import app.dashboard.ActiveJobsFragment
import dashboard.BaseDashboardFragment
import app.dashboard.BaseJobListFragment
import app.dashboard.ClosedJobsTab
import app.dashboard.UnderReviewFragment
import app.database.RecruiterTypeConverters
import databinding.DashboardBinding
import app.credits.sheets.HiltBottomSheetFragment
import lornetia.ui.BoostComposables.dashboardActivityOf
import helpers.listenForFragmentResult
import helpers.updateUserAttributes
import helpers.updateWhatsAppAttributes
import jobdialog.JobDetailDialog
import jobs.JobCardAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.common.observeOnce
import app.profile.AppRatingBottomSheet
import textutils.capitalizeFirst
import app.ui.credits.CommonUtils
import app.ui.text.setGone
import views.setVisible
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job as CoroutineJob
import android.graphics.Bitmap
import android.widget.Toast
import Bb.ApiResult.ErrorResult as ApiError
import Bb.ApiResult.Success as ApiSuccess
import app.dashboard.ClientDetailsCallback
import app.ui.text.saveBitmapToUri
import app.ui.text.showContextSnackbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat

class DashboardFragment : BaseDashboardFragment() {
    /**
     * Read without a check in refreshUserState, so it must be assigned before the view is created;
     * this class never assigns it itself.
     */
    lateinit var converters: RecruiterTypeConverters
    private lateinit var jobCardAdapter: JobCardAdapter
    private var initialized = false
    lateinit var binding: DashboardBinding
    /**
     * Like converters, lateinit and read by refreshUserState on every view creation and resume, so
     * it must be set before then.
     */
    lateinit var appViewModel: AppViewModel
    lateinit var jobPostVM: JobPostVM
    private var currentUser: User? = null

    /**
     * Scoped to the activity, so the tab fragments and shareJobAndShow reach the same DashboardVM
     * instance as this fragment.
     */
    val dashboardVm: DashboardVM by activityViewModels()
    private val shareVm: ShareViewModel by activityViewModels()
    lateinit var profileVM: ProfileVM
    private val isRefreshing = MutableStateFlow(false)
    private val whatsAppNotifyState = MutableStateFlow(false)
    /**
     * Starts at -1, so no tab counts as selected until the tab listener fires; the toolbar bell
     * checks this value for index 2.
     */
    private val selectedTabState = MutableStateFlow(-1)
    private val scrollPositionState = MutableStateFlow(-1)
    /**
     * Holds this default until refreshUserState finds a stored user and formats a real greeting.
     */
    private val greetingState = MutableStateFlow("Hi Recruiter")
    private var selectedTabIndex: Int? = null
    private var tabToOpen: String? = null
    private val isInitialLoading = MutableStateFlow(true)
    private val candidatesFeedbackState = MutableStateFlow(false)
    /**
     * Computed once when the fragment is constructed. It is true only when the user has zero
     * credits and the current session id differs from the one stored under
     * show_premium_trial_banner. Storing the current session id under that key therefore keeps it
     * false for fragments created later in that session.
     */
    private val showPremiumTrialBanner = MutableStateFlow(
        AppPrefs.getTotalAvailableCredits() == 0 && AppPrefs.getSessionId() != AppPrefs.preferences.getString("show_premium_trial_banner", "")
    )
    private val jobMenuCallback = { job: Job, x: Int, y: Int -> showActiveJobMenu(job, x, y) }
    private val showHeaderState = MutableStateFlow(true)
    /**
     * Order is fixed by onViewCreated: index 0 is the active tab, 1 under review and 2 closed. The
     * pager adapter and the tab lookups depend on these positions.
     */
    val tabFragments = ArrayList<BaseJobListFragment>()
    private val seenJobIds = HashSet<Long>()
    private val shareTooltipCallback = { job: Job? -> showShareTooltip(job) }

    private var liveJobsJob: CoroutineJob? = null
    private var underReviewJobsJob: CoroutineJob? = null
    /**
     * Holds the delayed banner coroutine from onViewCreated. onPause cancels it, and only
     * onViewCreated starts it, so a pause before the 10-second delay ends drops that banner for
     * this view.
     */
    private var profileSyncJob: CoroutineJob? = null

    private var dorraDex: DorraDex? = null

    /**
     * Replaced with a new sheet each time the rating LiveData reports true.
     */
    private lateinit var progressHelper: AppRatingBottomSheet

    /**
     * Registered in onStart and unregistered in onStop, so credit notifications are handled while
     * the screen is visible. Each one reloads the live dashboard and marks all three tabs (active,
     * under review, closed) for refresh.
     */
    private val creditReceiver = object : BroadcastReceiver() {
        override fun onReceive(
            context: Context,
            intent: Intent,
        ) {
            dashboardVm.getDashboard(TabType.LIVE)
            dashboardVm.setRefreshActiveJobs(true)
            dashboardVm.setRefreshUnderReview(true)
            dashboardVm.refreshClosedJobs()
        }
    }
    /**
     * Registered only between onResume and onPause, so a REFRESH_DASHBOARD broadcast sent while
     * the fragment is paused is not received. The screening-question flow is started before the
     * data refresh.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            dashboardVm.startShowScreeningQuestionFlow()
            dashboardVm.refresh()
        }
    }

    companion object {
        /**
         * Lives in the companion so callers pass the fragment explicitly. A null job does nothing.
         * The progress sheet is dismissed and function runs each time the share LiveData emits
         * while the fragment's view lives.
         */
        fun shareJobAndShow(
            fragment: DashboardFragment,
            job: Job?,
            function: () -> Unit,
        ) {
            job?.let { job ->
                val progressDialog = HiltBottomSheetFragment().apply {
                    show(fragment.parentFragmentManager, "ProgressDialogFragment")
                }
                // The observer holds the sheet only weakly, so if the sheet has already been
                // collected, the dismiss call is skipped and function still runs.
                val progressDialogWeakRef = WeakReference(progressDialog as DialogFragment?)
                fragment.dashboardVm.shareJob(job.jobId, ShareSource.DASHBOARD_JOB_STORY)
                    .observe(fragment.viewLifecycleOwner) {
                        (progressDialogWeakRef.get() as? HiltBottomSheetFragment)?.dismiss()
                        function()
                    }

            }
        }
    }
    /**
     * Starts the live dashboard load before any view exists, so data can arrive by the time
     * onViewCreated observes it. The analytics flag is "true" only for credit-beta users with
     * creditsGettingExpired above 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.trackFragmentEvent(
            this,
            AnalyticsEvent.DASHBOARD_SHOWN,
            mapOf(
                "expiringCreditsShown" to (AppPrefs.preferences.getBoolean("isCreditBetaUser", false) &&
                    AppPrefs.preferences.getInt("creditsGettingExpired", 0) > 0).toString()
            )
        )
        dashboardVm.getDashboard(TabType.LIVE)
        // Kept for deep navigation events, which call selectTabByType with this value; it is never
        // cleared, so each such event reselects the same tab.
        tabToOpen = arguments?.getString("openTab")
    }

    /**
     * Binds the layout by hand. Each required view is looked up in turn, and missingId is set to
     * the id about to be checked. If any lookup returns null, the exception names the first absent
     * view; for example, a layout without tabLayout fails with tabLayout's resource name. The root
     * must be a CoordinatorLayout, or the cast throws before binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.dashboard, container, false)
        var missingId = R.id.appBarLayout
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(rootView, R.id.appBarLayout)
        if (appBarLayout != null) {
            missingId = R.id.collapsingToolbar
            if (ViewBindings.findChildViewById<CollapsingToolbarLayout>(rootView, R.id.collapsingToolbar) != null) {
                missingId = R.id.toolbarCompose
                val toolbarCompose = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.toolbarCompose)
                if (toolbarCompose != null) {
                    missingId = R.id.trialBanner
                    val trialBanner = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.trialBanner)
                    if (trialBanner != null) {
                        missingId = R.id.popupOverlay
                        val popupOverlay = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.popupOverlay)
                        if (popupOverlay != null) {
                            missingId = R.id.dialogOverlay
                            val dialogOverlay = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.dialogOverlay)
                            if (dialogOverlay != null) {
                                val coordinatorLayout = rootView as CoordinatorLayout
                                missingId = R.id.composeView
                                val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.composeView)
                                if (composeView != null) {
                                    missingId = R.id.tabLayout
                                    val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, R.id.tabLayout)
                                    if (tabLayout != null) {
                                        missingId = R.id.viewPager
                                        val viewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.viewPager)
                                        if (viewPager != null) {
                                            // The CoordinatorLayout root is passed twice: once as
                                            // the binding root and once as the coordinatorLayout
                                            // field that onViewCreated uses for insets.
                                            binding = DashboardBinding(
                                                coordinatorLayout, appBarLayout, toolbarCompose, trialBanner,
                                                popupOverlay, dialogOverlay, coordinatorLayout, composeView,
                                                tabLayout, viewPager
                                            )

                                            // Disposes these compositions when the view tree's
                                            // lifecycle owner is destroyed, not when the views
                                            // detach, so their content survives temporary
                                            // detachment such as toolbar collapse.
                                            toolbarCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                            binding.dialogOverlay.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                            binding.popupOverlay.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                            binding.trialBanner.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                                            binding.trialBanner.setContent { TrialBanner() }
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Mirrors onResume: the refresh receiver goes away here. The delayed banner coroutine is
     * cancelled, and the activity overlay that refreshUserState made visible is hidden again.
     */
    override fun onPause() {
        super.onPause()
        dashboardActivityOf()?.let { it.binding.overlayCompose.setGone() }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        underReviewJobsJob?.cancel()
        liveJobsJob?.cancel()
        profileSyncJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Both experience indexes are reset to 0 on every resume, through two separate editors
        // whose apply calls write asynchronously.
        val maxExperienceEditor = AppPrefs.preferences.edit()
        maxExperienceEditor.putInt("max_experience_index", 0)
        maxExperienceEditor.apply()
        val minExperienceEditor = AppPrefs.preferences.edit()
        minExperienceEditor.putInt("min_experience_index", 0)
        minExperienceEditor.apply()
        // On first display this runs a second time, after the call in onViewCreated, because
        // onResume follows view creation.
        refreshUserState()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(refreshReceiver, IntentFilter("REFRESH_DASHBOARD"))
    }


    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(creditReceiver, IntentFilter("com.lanletra.recruiter.CREDIT_SYSTEM_NOTIFICATION_RECEIVED"))
        dashboardActivityOf()?.onDashboardStarted()
    }

    override fun onStop() {
        // Unregisters before super.onStop, so the receiver cannot fire into a stopping fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(creditReceiver)
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Multiplies an internal RecyclerView value of the pager, reached by reflection
        try {
            // If either field is absent or holds another type, the exception is only logged and
            // the pager keeps its default behaviour.
            val f: Field = ViewPager2::class.java.getDeclaredField("A")
            f.isAccessible = true
            val recyclerView: RecyclerView = f.get(binding.viewPager) as RecyclerView
            val recyclerViewField = RecyclerView::class.java.getDeclaredField("t0")
            recyclerViewField.isAccessible = true
            val obj = recyclerViewField.get(recyclerView)
            val value : Int= obj as Int
            recyclerViewField.set(recyclerView, value * 7)
        } catch (e: Exception) {
            CommonUtils.debugLog(e.message)
        }


        binding.toolbarCompose.setContent {
            // rememberSaveable fixes the count at first composition and across recreation, so
            // later changes to jobStory's shared ids do not update the bell. It shows only while
            // the tab at index 2 is selected and the count is above zero.
            val shareCount by rememberSaveable { mutableStateOf(dashboardVm.jobStory?.sharedJobIds?.size ?: 0) }
            if (selectedTabState.collectAsState().value == 2 && shareCount > 0) Box(
                modifier = Modifier
                    .padding(top = 80.dp)
            ) { RingBell(shareCount = shareCount) }
        }
        refreshUserState()
        // Asks the system to dispatch window insets to the coordinator layout again now that its
        // content is set up.
        ViewCompat.requestApplyInsets(binding.coordinatorLayout)
        // With three tabs, a limit of 2 keeps every tab's fragment created, whichever page is
        // current.
        binding.viewPager.offscreenPageLimit = 2
        // The job tabs: active, under review and closed, each its own list fragment, headed by
        // its count and title (DashboardTabBinder).
        tabFragments.clear()
        // FragmentStateAdapter tags its fragments "f" plus the item id, which by default is the
        // position. After recreation the restored instances are reused, so tabFragments and the
        // child fragment manager hold the same objects.
        tabFragments.add(childFragmentManager.findFragmentByTag("f0") as? ActiveJobsFragment ?: ActiveJobsFragment())
        tabFragments.add(childFragmentManager.findFragmentByTag("f1") as? UnderReviewFragment ?: UnderReviewFragment())
        tabFragments.add(childFragmentManager.findFragmentByTag("f2") as? ClosedJobsTab ?: ClosedJobsTab())
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabFragments.size
            // Returns the prebuilt instance instead of a new one, so code that reaches the tabs
            // through tabFragments talks to the fragments the pager shows.
            override fun createFragment(position: Int): Fragment = tabFragments[position]
        }
        TabLayoutMediator(binding.tabLayout, binding.viewPager, DashboardTabBinder(this, 0)).attach()
        // A fresh selection updates both the observable state and the plain index. A reselection
        // only re-emits the state, which lets the toolbar recompose without changing
        // selectedTabIndex.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val tabIndex = tab.position
                selectedTabState.value = tabIndex
                selectedTabIndex = tabIndex
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                selectedTabState.value = tab.position
            }
        })

        shareVm.getLoadProfiles(viewLifecycleOwner) {
            refreshUserState()
        }
        shareVm.getDeepNavigation(viewLifecycleOwner) {
            tabToOpen?.let { selectTabByType(it) }
        }
        // This result and several below are registered on the activity's fragment manager, so
        // senders must post them there. The VERIFY result uses parentFragmentManager instead. All
        // of them are removed when the view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "show_add_screening_questions",
            viewLifecycleOwner
        ) { _: String, bundle: Bundle ->
            findNavController().navigate(R.id.addScreeningQuestionFragment, bundle)
        }
        // Only the first dashboard response ends the initial-loading state; later responses leave
        // it false.
        observeOnce(dashboardVm.dashboardResponse) {
            isInitialLoading.value = false
        }
        parentFragmentManager.setFragmentResultListener(
            "com.lanletra.recruiter.FRAGMENT_DASHBOARD_VERIFY",
            viewLifecycleOwner
        ) { _: String, _: Bundle ->
            observeUserProfile()
        }
        // Jumps straight to the requested page without animation.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "tab_selected",
            viewLifecycleOwner
        ) { _: String, bundle: Bundle ->
            binding.viewPager.setCurrentItem(bundle.getInt("selected_tab_index"), false)
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "moveToEditJobs",
            viewLifecycleOwner
        ) { _: String, bundle: Bundle ->
            showJobDetails(bundle.getLong("job_id"), false)
        }

        val showHeader = dashboardVm.showHeader
        viewLifecycleOwner.lifecycleScope.launch {
            // A null header value counts as shown.
            showHeader.collect { showHeaderState.value = it ?: true }
        }
        requireActivity().supportFragmentManager.setFragmentResultListener(
            "com.lanletra.recruiter.utils.result_reload_profile",
            viewLifecycleOwner
        ) { _: String?, _: Bundle? ->
            dashboardVm.refresh()
            refreshUserState()
        }
        observeOnce(dashboardVm.underReviewJobRefresh.asLiveData()) {
        }
        // When the first live-jobs refresh arrives, the pager is forced back to the live tab,
        // unless it is already on page 0.
        observeOnce(dashboardVm.liveJobRefresh.asLiveData()) {
            if (binding.viewPager.currentItem != 0) binding.viewPager.setCurrentItem(0, false)
        }
        listenForFragmentResult("REFRESH_DASHBOARD") {
            dashboardVm.refresh()
        }

        // Only users who are neither credit-beta users nor blacklisted get the delayed banner. It
        // replaces the overlay content 10 seconds after view creation, unless onPause cancels it
        // first.
        if (!AppPrefs.preferences.getBoolean("isCreditBetaUser", false) &&
            !AppPrefs.preferences.getBoolean("is_blacklisted", false)
        ) {
            // Launched in the fragment's lifecycleScope, not the view's, so onPause's cancel is
            // what keeps it from outliving the visible screen.
            profileSyncJob = lifecycleScope.launch {
                delay(10000)
                dashboardActivityOf()?.let { a ->
                    a.binding.overlayCompose.setContent {
                        CreditComingSoonBanner(onDismiss = { a.binding.overlayCompose.setGone() })
                    }
                    a.onDashboardStarted()
                    a.binding.overlayCompose.setVisible()
                }
            }
        }

        // Sets the activity overlay's default content immediately. The delayed job above may later
        // swap it for the credit banner, and refreshUserState and onPause control its visibility.
        dashboardActivityOf()?.let { activity ->
            activity.binding.overlayCompose.setContent {
                ComeBackLaterBanner {
                    activity.binding.overlayCompose.setGone()
                }
            }
        }
    }

    /**
     * Returns quietly when called before the view is bound, for example from a fragment result.
     * The dialog overlay is replaced with an empty full-size box while the job loads;
     * updateActiveJob clears it again.
     */
    fun showJobDetails(jobId: Long, isPromote: Boolean) {
        if (!::binding.isInitialized) return
        binding.run {
            dialogOverlay.setContent {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                )
            }
            val activeProgressFragment =
                tabFragments.filterIsInstance<ActiveJobsFragment>()
            if (activeProgressFragment.isNotEmpty()) activeProgressFragment[0].animateHeight()
            // The progress sheet is held through a weak reference, so the observer does not keep
            // it alive; it is dismissed only if it still exists.
            val progressRef = Ref.ObjectRef<WeakReference<DialogFragment>>()
            HiltBottomSheetFragment().let {
                progressRef.element = WeakReference(it)
                it.show(
                    requireActivity().supportFragmentManager, "ProgressDialogFragment"
                )
            }

            // Each value from this LiveData dismisses the progress sheet and navigates: to the job
            // editor when isPromote is false, otherwise to the promote screen. Both screens
            // receive the job and its field data.
            jobPostVM.getJobAndJobField(jobId)
                .observe(viewLifecycleOwner) {
                    (progressRef.element?.get() as? HiltBottomSheetFragment)?.dismiss()
                    if (!isPromote) findNavController().navigate(
                        R.id.action_job_edit,
                        bundleOf("EXTRA_JOB" to jobOf(it), "field_job" to jobFieldsOf(it))
                    )
                    else findNavController().navigate(
                        R.id.go_promote_fragment,
                        bundleOf(
                            "key_summary" to jobOf(it),
                            "field_job" to jobFieldsOf(it)
                        )
                    )
                }
        }
    }

    /**
     * Matches by the fragment's class and the tab type string. For example,
     * TabType.UNDER_REVIEW.type selects position 1. A null or unknown type changes nothing.
     */
    fun selectTabByType(type: String?) {
        tabFragments.forEachIndexed { pos, fragment ->
            when {
                fragment is ActiveJobsFragment && type == TabType.LIVE.type -> {
                    binding.viewPager.setCurrentItem(pos, false)
                    selectedTabIndex = pos
                }

                fragment is UnderReviewFragment && type == TabType.UNDER_REVIEW.type -> {
                    binding.viewPager.setCurrentItem(pos, false)
                    selectedTabIndex = pos
                }

                fragment is ClosedJobsTab && type == TabType.CLOSE_REJECT.type -> {
                    binding.viewPager.setCurrentItem(pos, false)
                    selectedTabIndex = pos
                }
            }
        }

    }

    /**
     * Does nothing before the view is bound. The click coordinates go into the dialog's arguments
     * as X and Y, next to the job.
     */
    fun showActiveJobMenu(job: Job, clickX: Int, clickY: Int) {
        if (::binding.isInitialized) {
            CommonUtils.trackFragmentEvent(
                this@DashboardFragment,
                AnalyticsEvent.DASHBOARD_MENU_CLICKED,
                mapOf("job_id" to job.jobId.toString())
            )
            JobDetailDialog().apply {
                arguments = bundleOf(
                    "X" to clickX,
                    "Y" to clickY,
                    "com.lanletra.recruiter.EXTRA_JOB" to job
                )
                onEditClick = { showJobDetails(job.jobId, false) }
                // closeJob takes no job argument, so the pressed job's id is stored on the
                // view-model first.
                onCloseClick = {
                    dashboardVm.jobIdPressedForActiveMenu = job.jobId
                    dashboardVm.closeJob()
                    app.dashboard.JobActionCallback(this@DashboardFragment, job, 1).invoke()
                }
                show(this@DashboardFragment.parentFragmentManager, "ActiveJobMenuBottomSheet")
            }
        }
    }

    /**
     * Forwards the updated job to the live tab and then clears the dialog overlay that
     * showJobDetails filled. When there is no live tab, neither step happens.
     */
    fun updateActiveJob(job: Job?) {
        val activeProgressFragment =
            tabFragments.filterIsInstance<ActiveJobsFragment>()
        if (activeProgressFragment.isNotEmpty()) {
            activeProgressFragment[0].onJobUpdated(job, null)
            activeProgressFragment[0].animateHeight()
            binding.run {
                dialogOverlay.setContent { }
            }
        }
    }

    /**
     * The dashboard refresh starts at once; the user-state refresh waits for the profile LiveData
     * to deliver.
     */
    fun observeUserProfile() {
        observeOnce(profileVM.userProfile) {
            refreshUserState()
        }
        dashboardVm.refresh()
    }

    /**
     * Returns when the fragment is detached or the job is null. On dismiss, the overlay is cleared
     * first, then the job is shared, and the dashboard refreshes once sharing answers.
     */
    fun showShareTooltip(job: Job?) {
        if (!isAdded || context == null) return
        job?.let {
            CommonUtils.trackFragmentEvent(
                this,
                AnalyticsEvent.DASHBOARD_JOB_SHARE_TOOLTIP_SHOWN,
                mapOf(
                    "job_id" to job.jobId.toString(),
                    "job_title" to job.jobTitle.toString(),
                    "source" to "tooltip"
                )
            )
            val text = getString(R.string.job_share_tool_tip)
            binding.run {
                dialogOverlay.setContent {
                    ToolTipShareJob(
                        text = text,
                        job = it,
                        onDismiss = {
                            dialogOverlay.setContent {}
                            shareJobAndShow(this@DashboardFragment, job) {
                                dashboardVm.refresh()
                            }
                        }
                    )
                }
            }
            // The job story is marked read as soon as the tooltip is shown, not when it is
            // dismissed.
            dashboardVm.markJobStoryRead()
        }
    }

    /**
     * Reads the user from the stored JSON. When that entry is missing, currentUser keeps its
     * earlier value, and while it is null, the attribute, greeting and WhatsApp updates are
     * skipped.
     */
    fun refreshUserState() {
        AppPrefs.preferences.getString("user_object", null)?.let {
            currentUser = converters.jsonToUser(it)
        }
        if (currentUser != null) {
            requireContext().updateUserAttributes(currentUser)
            requireContext().updateWhatsAppAttributes(currentUser)
            seenJobIds.clear()
            // Builds the greeting from three parts. For a new user with no stored name and an
            // empty dashbaord_msg it gives "Hi Recruiter!". A returning user with a message gets
            // "Welcome back, " plus the first word of the stored name, capitalized, plus ",".
            greetingState.update {
                String.format(
                    "%s %s%s",
                    if (AppPrefs.preferences.getBoolean("is_returning_user", false)) "Welcome back," else "Hi",
                    if (AppPrefs.preferences.getString("name", "").isNullOrEmpty()) "Recruiter"
                    else AppPrefs.preferences.getString("name", "")?.split(" ")?.get(0)?.capitalizeFirst(),
                    if ((AppPrefs.preferences.getString("dashbaord_msg", "") ?: "").isEmpty()) "!" else ","
                )
            }
            // True only while WhatsApp notifications are not yet enabled and the user has at least
            // one job.
            whatsAppNotifyState.update {
                !AppPrefs.preferences.getBoolean("whats_app_notification", false) &&
                    (currentUser?.totalJobs ?: 0) > 0
            }
        }
        // Shows the rating sheet whenever the LiveData reports true. Allowing state loss lets it
        // appear even after the activity's state has been saved.
        appViewModel.showRating { true }.observe(viewLifecycleOwner) { showRating ->
            if (showRating == true) {
                progressHelper = AppRatingBottomSheet()
                progressHelper.showAllowingStateLoss(
                    requireActivity().supportFragmentManager,
                    "RatingBottomSheet"
                )
            }
        }
        dashboardActivityOf()?.let { it.binding.overlayCompose.setVisible() }
    }

    /** The job whose card the live tab brings into view once its list holds it (highlightJob). */
    var highlightJobId: Long? = null

    /**
     * Brings a job's card into view on the live tab. With [reload] the live list is loaded again
     * first (a job just posted is not in the loaded pages yet), and the list's next full load
     * scrolls to it (ClientDetailsCallback); otherwise it scrolls at once.
     */
    fun highlightJob(jobId: Long, reload: Boolean) {
        // Stored before the tab switch, so the live tab can find the id once its list has loaded,
        // even on the reload path.
        highlightJobId = jobId
        selectTabByType(TabType.LIVE.type)
        // Without a live tab, the id stays stored but nothing is reloaded or scrolled.
        val liveTab = tabFragments.filterIsInstance<ActiveJobsFragment>().firstOrNull() ?: return
        if (reload) {
            liveTab.getAdapter().refresh()
        } else {
            liveTab.lifecycleScope.launch(block = ClientDetailsCallback(liveTab, null))
        }
    }

    /**
     * Loads the job's share card (DorraDex) into [dorraDex], then runs [action]. A failed load
     * shows its error and skips the action.
     */
    fun withJobAction(job: Job, action: () -> Unit) {
        // Values that are neither ApiSuccess nor ApiError are ignored. On error the action is
        // skipped, and the snackbar appears only while a context exists.
        observeOnce(dashboardVm.shareJob(job.jobId, ShareSource.DASHBOARD_SHARE)) { result ->
            if (result is ApiSuccess) {
                dorraDex = result.data as DorraDex?
                action()
            } else if (result is ApiError) {
                context?.let { showContextSnackbar(it, CommonUtils.getErrorMessage(result.error)) }
            }
        }
    }

    /** The share card loaded last (withJobAction); its text goes with the shared card image. */
    val currentDorraDex: DorraDex? get() = dorraDex

    /** Upgrades the job to premium through the live tab, which owns the upgrade flow. */
    fun upgradeJob(job: Job) {
        // Does nothing when the live tab is absent.
        tabFragments.filterIsInstance<ActiveJobsFragment>().firstOrNull()?.upgradeJob(job)
    }

    /**
     * Saves the captured share image of the job ([downloadView]) to the app's pictures folder and
     * tells the recruiter. A missing bitmap or a failed save shows nothing.
     */
    fun downloadDorraDexImage(bitmap: Bitmap?) {
        // A null bitmap or a detached fragment returns before any work starts. The application
        // context lets the save and the toast go ahead without holding the fragment's context.
        val image = bitmap ?: return
        val appContext = context?.applicationContext ?: return
        lifecycleScope.launch {
            // The bitmap is written on the IO dispatcher. The coroutine belongs to the fragment's
            // lifecycleScope, so destroying the fragment cancels it.
            val uri = withContext(Dispatchers.IO) { appContext.saveBitmapToUri(image) }
            // The toast appears only when the save returned a uri and the fragment is still added.
            if (uri != null && isAdded) {
                Toast.makeText(appContext, "Image downloaded", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
