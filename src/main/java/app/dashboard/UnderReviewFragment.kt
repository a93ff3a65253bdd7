/*
 * Shows the dashboard's under-review jobs as a paged list inside a parent DashboardFragment, with
 * a Compose header and pull-to-refresh. onCreate binds to the parent and builds the adapter, and
 * onCreateView inflates the binding and wires the pull. onViewCreated then attaches the adapter's
 * callbacks, layout, decoration and data, and this order matters because adapter and binding are
 * lateinit. Paged jobs flow from DashboardVM into the adapter, and the adapter's item list flows
 * back to dashboardState. Row actions change a job's status in place before passing it to
 * updateDraftStatus.
 */
package app.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dashboard.jobs.UnderReviewJobListAdapter
import app.common.observeLiveData
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.databinding.UnderReviewBinding
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import androidx.paging.map
import com.lanletra.recruiter.base.entities.dashboard.Job
import app.dashboard.items.JobListener as PublishJobListener

class UnderReviewFragment : BaseJobListFragment() {
    lateinit var binding: UnderReviewBinding
    lateinit var adapter: UnderReviewJobListAdapter
    /**
     * Scoped to the host activity, so every fragment that uses DashboardVM there shares the same
     * refresh flows and job lists.
     */
    val viewModel by activityViewModels<DashboardVM>()
    /**
     * Holds the latest value of viewModel.refresh and starts at false.
     */
    val loading = MutableStateFlow(false)


    /**
     * Every listener call goes to an UnderReviewCallback for this fragment, except closePopup,
     * which does nothing here.
     */
    val listener = object : PublishJobListener by UnderReviewCallback(this@UnderReviewFragment) {
        override fun closePopup() {
        }
    }

    /**
     * Throws if called before onCreate has set adapter.
     */
    fun requireAdapter(): UnderReviewJobListAdapter = adapter

    /** The tab's scroll listener (BaseJobListFragment's). */
    val listener2: RecyclerView.OnScrollListener get() = scrollListener

    /** The dashboard hosting this tab; the rows' clicks go to it. */
    val tabFragment: DashboardFragment? get() = dashboardFragment

    /**
     * Reads a stored count and gives 0 when none is saved.
     */
    override fun getListSize(): Int = AppPrefs.preferences.getInt("under_review_count", 0)


    /**
     * The beta flag, false when absent, adds the draft wording to the title.
     */
    override fun getListTitle(): String =
        if (AppPrefs.preferences.getBoolean("isCreditBetaUser", false)) {
            "Under Review/Draft"
        } else {
            "Under Review"
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when the parent is absent or not a DashboardFragment, and tabFragment and the
        // adapter's fragment depend on this value.
        dashboardFragment = parentFragment as DashboardFragment
        adapter = UnderReviewJobListAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = UnderReviewBinding.inflate(inflater, container, false)
        binding = view
        view.composeView.apply {
            setContent {
                JhTheme {
                    PreApprovedLorneTiaView()
                }
            }
        }
        // A pull both emits on the shared refresh flow and raises the under-review flag.
        view.swipeRefresh.setOnRefreshListener {
            viewModel.refresh.tryEmit(true)
            // The tab's list reloads through the under-review refresh flag, as the active tab's pull does.
            viewModel.setRefreshUnderReview(true)
        }
        return view.root
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume, so the scroll listener is attached only while the tab is resumed.
        binding.recyclerView.removeOnScrollListener(listener2)
    }

    override fun onResume() {
        super.onResume()
        binding.recyclerView.addOnScrollListener(listener2)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.fragment = tabFragment
        adapter.listener = listener
        adapter.callback = itemCallback
        // Repost and MakeActive use one status code, and Delete and MarkClosed use another. Each
        // action sets the code on the job object in place, then hands that job to
        // updateDraftStatus with the same code.
        adapter.jobActions = { result: JobActions ->
            when (result) {
                is JobActions.Repost -> {
                    result.job.job_status = 1
                    viewModel.updateDraftStatus(result.job, 1)
                }

                is JobActions.Delete -> {
                    result.job.job_status = 4
                    viewModel.updateDraftStatus(result.job, 4)
                }

                is JobActions.MakeActive -> {
                    result.job.job_status = 1
                    viewModel.updateDraftStatus(result.job, 1)
                }

                is JobActions.MarkClosed -> {
                    // MarkClosed can carry a null job, and then nothing is updated.
                    result.job?.let {
                        it.job_status = 4
                        viewModel.updateDraftStatus(it, 4)
                    }
                }
            }
        }

        val linearLayoutManager =
            LinearLayoutManager(requireContext())

        binding.recyclerView.layoutManager = linearLayoutManager

        val itemDecorator =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val d2 =
            ContextCompat.getDrawable(requireContext(), R.drawable.divider)
        // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
        if (d2 != null) {
            itemDecorator.setDrawable(d2)
        }

        binding.recyclerView.addItemDecoration(itemDecorator)
        binding.recyclerView.adapter = adapter


        val underReviewJobs = viewModel.underReviewJobs
        // Runs in the view's lifecycle scope, so collection stops when the view is destroyed. Each
        // PagingData is widened to rows of type Any before ActiveJobsCollectContinuation is built
        // and invoked.
        viewLifecycleOwner.lifecycleScope.launch {
            // The pages go to the list as they come (the adapter takes rows of any type).
            ActiveJobsCollectContinuation(underReviewJobs.map { page -> page.map<Job, Any> { it } }, this@UnderReviewFragment)()
        }

        // Each change in the adapter's item list is passed to dashboardState on the main
        // dispatcher, launched in the fragment's scope rather than the view's.
        observeLiveData(adapter.items.asLiveData()) {
            lifecycleScope.launch(Dispatchers.Main) {
                dashboardState(it)
            }
        }

        val refresh = viewModel.refresh
        // Copies each refresh value into loading for as long as the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            refresh.collect {
                loading.value = it
            }
        }
        // The under-review refresh flag (the pull, a credit change) reloads the list while the view is started.
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnStarted gets the under-review refresh flow and this fragment.
            repeatOnStarted(viewModel.underReviewJobRefresh, this@UnderReviewFragment)
        }
    }

    /**
     * A no-op by default. onViewCreated copies the current value into the adapter, so assigning a
     * new value afterwards does not reach the adapter.
     */
    var itemCallback: (item: BoostProduct) -> Unit = {
    }


}
