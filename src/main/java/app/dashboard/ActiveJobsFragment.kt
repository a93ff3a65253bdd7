/*
 * Shows the dashboard's active-job list: a paged JobListAdapter in a RecyclerView, with a compose
 * overlay and swipe-to-refresh. onViewCreated wires the adapter's callbacks and the view-model
 * observers to numbered DashboardCallback, ActionLambda and ActionThunk handlers. Card actions
 * start one-shot observations whose results go to callback objects. Share, upgrade and beta-credit
 * clicks first show a progress bottom sheet, which is held only through a WeakReference. The
 * scroll listener is added in onResume and removed in onPause, and onPause also cancels the boost
 * and share tasks.
 */
package app.dashboard

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.ViewModelProvider
import factories.DrawerItemsContent
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.credits.logEvent
import app.common.observeOnce
import app.common.observeResult
import app.company.data.MetadataViewModel
import app.credits.sheets.HiltBottomSheetFragment
import dashboard.jobs.JobListAdapter
import app.dashboard.common.ContentLambda
import app.brinodor.FunctionObserver
import app.dashboard.items.JobListener
import app.di3.ActionGlobalMiniBoostBottomSheet
import app.dispatch2.ActionLambda
import app.dispatch2.ActionThunk
import app.dispatch2.ItemFilter
import app.recruiter.boost.MiniBoostViewModel
import app.ui.decoration.DividerDecoration
import app.ui.refresh.RefreshListener
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.ShareSource
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.ProfileVM
import com.lanletra.recruiter.databinding.FragmentActiveJobsBinding
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Job as CoroutineJob

class ActiveJobsFragment : BaseJobListFragment(), JobListener {
    /**
     * Set in onCreateView, so it can only be used once the view exists; animateHeight checks
     * isInitialized for this reason.
     */
    lateinit var binding: FragmentActiveJobsBinding
    /**
     * Created in onCreate, so it outlives view recreation; onViewCreated rewires its callbacks
     * each time a view is made.
     */
    private lateinit var adapter: JobListAdapter
    var jobsController: JobsController? = null
    lateinit var jobPostVM: JobPostVM
    lateinit var profileVM: ProfileVM
    private var isBoostPending = false
    private var shareJob: CoroutineJob? = null
    /**
     * Public so other code can set it; onPause cancels whatever task it holds, just as it cancels
     * shareJob.
     */
    var boostJob: CoroutineJob? = null

    /** Runs when a card's voluntary close is tapped; while null the tap only logs its event. */
    var closeHandler: ((Job) -> Unit)? = null
    /**
     * Handed to the adapter as onItemEvent in onViewCreated.
     */
    private var itemFilter: ItemFilter = ItemFilter(1)
    /**
     * Scoped to the parent fragment, so it is shared with anything else that scopes this view
     * model to the same parent; requireParentFragment throws if there is no parent.
     */
    val miniBoostViewModel: MiniBoostViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Renames the generated JVM getter of the delegated property so it does not clash with the
     * explicit getDashboardViewModel() below.
     */
    @get:JvmName("dashboardViewModelDelegate")
    private val dashboardViewModel: DashboardVM by activityViewModels()
    val metadataViewModel: MetadataViewModel by viewModels()

    /**
     * Used by viewModels() calls that give no explicit factory, such as metadataViewModel and
     * miniBoostViewModel, and wraps the default factory with withHiltFactory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DrawerItemsContent.withHiltFactory(this, super.defaultViewModelProviderFactory)
    /**
     * Starts false and is exposed only through loadingState.
     */
    private val flagFlow = MutableStateFlow(false)

    /** True while the list's first page loads; the compose overlay shows placeholders meanwhile. */
    val loadingState: MutableStateFlow<Boolean> get() = flagFlow

    /** The task started once every load state of the list has loaded (DashboardCallback kind 2). */
    var clientDetailsJob: CoroutineJob? = null

    /** Called with a boost product picked from a card; the list hands it on. */
    var itemCallback: (item: BoostProduct) -> Unit = {}

    /**
     * Observes both halves of the pair returned by getJobById, each exactly once: first goes to
     * JobPlanCallback kind 1 with the job and source, and second to DashboardCallback kind 0.
     */
    fun observeJob(fragment: ActiveJobsFragment, job: Job, source: String?) {
        val jobById = fragment.jobPostVM.getJobById(job.jobId)
        fragment.observeOnce(
            jobById.first,
            JobPlanCallback(1, fragment, job, source)
        )
        fragment.observeOnce(
            jobById.second,
            DashboardCallback(fragment, 0)
        )
    }

    /**
     * Returns early when detached, because parentFragmentManager and observing both need an
     * attached fragment.
     */
    override fun onJobClick(job: Job, selectedTab: String?) {
        if (!isAdded || context == null) return
        // Check if user is in credit beta test
        val isBetaUser = AppPrefs.preferences.getBoolean("isCreditBetaUser", false)

        if (isBetaUser) {
            // Beta test user - fetch profile credit while showing progress
            val fragmentManager = parentFragmentManager
            val dialog = HiltBottomSheetFragment()
            dialog.show(fragmentManager, "ProgressDialogFragment")
            val fragment = WeakReference(dialog)
            // The callback receives the weak sheet reference, so the observation does not keep a
            // dismissed sheet reachable.
            observeOnce(
                profileVM.getProfileCredit(),
                ActiveJobCreditCallback(fragment, this, job, selectedTab)
            )
        } else {
            // Normal user - proceed with normal flow
            observeJob(this, job, selectedTab)
        }
    }

    /**
     * Reports the stored live-job count, with 0 when none is stored, rather than the adapter's
     * loaded item count.
     */
    override fun getListSize(): Int {
        return AppPrefs.preferences.getInt("live_job_count", 0)
    }

    override fun getListTitle(): String {
        return "Active Jobs"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        di.Injector.inject(this)
        // The cast throws if the parent is missing or is not a DashboardFragment, so this fragment
        // must be hosted inside one.
        dashboardFragment = parentFragment as DashboardFragment
        adapter = JobListAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveJobsBinding.inflate(inflater, container, false)
        // The overlay reads loadingState through the fragment passed here.
        binding.composeView.setContent(ContentLambda(this))
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this, 1))
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        boostJob?.cancel()
        shareJob?.cancel()
        // Pairs with the add in onResume so the listener is registered at most once while the
        // fragment is resumed.
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        // Copies the current lambda. If itemCallback is reassigned after this point, the adapter
        // does not see the change until the view is created again.
        adapter.itemCallback = itemCallback
        adapter.jobListener = this
        adapter.fragment = dashboardFragment
        adapter.onItemEvent = itemFilter
        adapter.onAction = ActionLambda(this, 2)
        adapter.onSecondaryAction = ActionThunk(this, 6)
        adapter.onResult = DashboardCallback(this, 1)

        val dividerDecoration = DividerDecoration(requireContext())
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.divider_new)
        // getDrawable can return null; in that case the decoration is added without calling
        // setDrawable.
        if (drawable != null) {
            dividerDecoration.setDrawable(drawable)
        }
        binding.recyclerView.addItemDecoration(dividerDecoration)
        binding.recyclerView.setAdapter(adapter)

        val dashboardVM = getDashboardViewModel()

        // These observers and their DashboardCallback kinds 2, 3 and 4 handle adapter events, the
        // live jobs and refresh signals.
        observeResult(adapter.events.asLiveData(), DashboardCallback(this, 2))
        observeResult(dashboardVM.getLiveJobs(), DashboardCallback(this, 3))
        observeResult(getDashboardViewModel().getRefresh().asLiveData(), DashboardCallback(this, 4))

        // Listen for boost completion via SavedStateHandle
        val boostLiveData = findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any?>("job_boosted")
        // Tied to viewLifecycleOwner, so it stops observing when the view is destroyed.
        boostLiveData?.observe(viewLifecycleOwner, FunctionObserver(DashboardCallback(this, 5), 1))
    }

    fun getAdapter(): JobListAdapter {
        return adapter
    }

    fun getDashboardViewModel(): DashboardVM {
        return dashboardViewModel
    }

    fun boost(job: Job) {
        // Missing boostDetails count as 0. For example, a limit of 5 with a current count of 2
        // gives availableBoost 3.
        val totalAvailableCredits = job.boostDetails?.totalMiniBoostLimit ?: 0
        val availableBoost = totalAvailableCredits - (job.boostDetails?.currentMiniBoostCount ?: 0)
        logEvent(
            AnalyticsEvent.P7, mapOf(
                "job_id" to job.jobId.toString(),
                "source" to "DASHBOARD",
                "free_boost_consumed" to AppPrefs.preferences.getBoolean(
                    "freeBoostConsumed",
                    false
                ).toString(),
                "total_available_credits" to AppPrefs.preferences.getInt(
                    "totalAvailableCredits",
                    0
                ).toString(),
                "available_boost" to availableBoost.toString()
            )
        )
        // Check free boost condition
        if (!AppPrefs.preferences.getBoolean("freeBoostConsumed", false)) {
            // Show mini boost bottom sheet
            val navController = findNavController()
            navController.navigate(
                ActionGlobalMiniBoostBottomSheet(
                    job,
                    true
                )
            )
            return
        }

        // User has consumed free boost, check credits
        observeOnce(
            profileVM.getProfileCredit(),
            ProductResultHandler(this, job, availableBoost, totalAvailableCredits, 1)
        )
    }

    fun shareJob2(job: Job) {
        if (!isAdded || context == null) return
        logEvent(
            AnalyticsEvent.DASHBOARD_JOB_SHARE_CLICKED, mapOf(
                "job_id" to job.jobId.toString(),
                "job_title" to job.jobTitle.toString(),
                "source" to "job_tuple"
            )
        )

        val shareParam = ShareSource.DASHBOARD_SHARE
        val fragmentManager = parentFragmentManager
        val dialog = HiltBottomSheetFragment()
        dialog.show(fragmentManager, "ProgressDialogFragment")
        val fragment = WeakReference(dialog)
        // The share result and the weak sheet reference go to DashboardResultCallback kind 0.
        val outerObserver = getDashboardViewModel().shareJob(job.jobId, shareParam)
        observeOnce(
            outerObserver,
            DashboardResultCallback(0, fragment, this, job)
        )
    }

    /**
     * Called by DashboardFragment after a job was edited from the dashboard: the live list is
     * reloaded so the card shows the saved job. A known job whose row is loaded is redrawn at
     * once as well; source is the screen the edit came from, when known.
     */
    fun onJobUpdated(job: Job?, source: String?) {
        if (job != null) {
            // snapshot() holds only rows already loaded. A job that is not loaded gives -1, and
            // the row is then updated by the refresh alone.
            val index = adapter.snapshot().items.indexOfFirst { it.jobId == job.jobId }
            if (index >= 0) adapter.notifyItemChanged(index)
        }
        // Reloads the list from its source, whether or not a row was found above.
        adapter.refresh()
    }

    /**
     * Collapses frameContainer from its current height to 0 over 200 ms with deceleration, driven
     * through ViewAnimProperty; it does nothing before the view is created.
     */
    fun animateHeight() {
        if (!::binding.isInitialized) return

        val container = binding.frameContainer
        val initialHeight = container.height

        val animation: ObjectAnimator = ObjectAnimator.ofInt(
            /* target= */ container,
            /* property= */ ViewAnimProperty(),
            /* ...values= */ initialHeight, 0
        )
        animation.duration = 200
        animation.interpolator = DecelerateInterpolator()
        animation.start()
    }

    fun upgradeJob(job: Job) {
        val fragmentManager1 = parentFragmentManager
        val dialog = HiltBottomSheetFragment()
        dialog.show(fragmentManager1, "ProgressDialogFragment")
        val fragment = WeakReference(dialog)
        // The upgrade result goes to DashboardResultCallback kind 2 along with the weak sheet
        // reference.
        observeOnce(
            jobPostVM.upgradeToPremium(job.jobId),
            DashboardResultCallback(2, fragment, this, job)
        )
    }
}
