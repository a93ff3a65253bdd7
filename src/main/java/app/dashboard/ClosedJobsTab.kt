/*
 * Shows the dashboard's closed and rejected jobs as a paged list inside a swipe-to-refresh layout.
 * onCreate wires the adapter callbacks and requests page 1 from the activity-scoped DashboardVM,
 * and jobsObserver receives the results. onIdle requests the next page once the last row is
 * visible. refreshJobList sorts jobList and submits copies of it to the adapter. The scroll
 * listener is attached only between onResume and onPause.
 */
package app.dashboard

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import actions.JobActionCallback
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.TabType
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.data.viewModels.DashboardVM
import com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
import com.lanletra.recruiter.utils.JhRecyclerView
import compose.ClosedJobsStatus
import dashboard.jobs.JobDashboardAdapter
import databinding.AccountOptionsBinding
import kotlinx.coroutines.flow.MutableStateFlow
import listeners.RefreshHandler
import app.user.prefs.AppPrefs
import sorting.JobComparator
import widgets.JhDivider

class ClosedJobsTab : BaseJobListFragment() {
  var isLoading: Boolean = false
  val viewModel: DashboardVM by activityViewModels()
  /**
   * page holds the number of the most recent page requested, starting at 1.
   */
  var pageSize: Int = 1
  var page: Int = 1
  var onSelect: () -> Unit = {}
  val jobList: ArrayList<Job> = ArrayList()
  val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)
  val jobsObserver: ScreeningStateObserver = ScreeningStateObserver(this, 0)
  val title: String
    get() = "Closed / Rejected"
  /**
   * Uses the stored total_Close_Jobs value when it is positive and otherwise falls back to
   * close_rejected_count. For example, a total of 0 with a count of 7 gives 7.
   */
  val pages: Int
    get() {
      if (AppPrefs.preferences.getInt("total_Close_Jobs", 0) > 0) {
        return AppPrefs.preferences.getInt("total_Close_Jobs", 0)
      }
      return AppPrefs.preferences.getInt("close_rejected_count", 0)
    }
  lateinit var binding: AccountOptionsBinding
  lateinit var adapter: JobDashboardAdapter
  lateinit var listener: ClosedJobsCallback
  lateinit var dashboard: DashboardFragment
  override fun getListTitle(): String = title

  override fun getListSize(): Int = pages

  override fun onIdle() {
    // Returns early while isLoading is true. This method never sets the flag itself.
    if (this.isLoading) {
      return
    }
    val layoutManager: RecyclerView.LayoutManager? = this.binding.jobList.getLayoutManager()
    // The cast relies on the LinearLayoutManager set in onViewCreated; a missing or different
    // manager throws here.
    val linearLayoutManager: LinearLayoutManager = layoutManager as LinearLayoutManager
    val lastVisibleItem: Int = linearLayoutManager.findLastVisibleItemPosition()
    // This triggers only when the last item is visible, for example position 9 of 10 items. An
    // empty list also triggers, because the search returns -1 and 0 - 1 is -1.
    if (lastVisibleItem == linearLayoutManager.getItemCount() - 1) {
      val pager: Int = this.page
      // page is increased before the request, so it always names the page that was last requested.
      this.page = pager + 1
      this.viewModel.getCloseJob(this.page, TabType.CLOSE_REJECT.type).observe(this, this.jobsObserver)
    }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The parent fragment must be a DashboardFragment, or the cast throws during creation.
    this.dashboard = getParentFragment() as DashboardFragment
    this.adapter = JobDashboardAdapter(requireContext())
    this.listener = ClosedJobsCallback(this, 3)
    this.adapter.onCardClick = ClosedJobsCallback(this, 1)
    this.adapter.onRepostClick = ClosedJobsCallback(this, 0)
    // The adapter gets the onSelect value current at this moment; a later assignment to onSelect
    // does not reach it.
    this.adapter.emptyStateFactory = this.onSelect
    this.adapter.onActionClick = JobActionCallback(this, 7)
    // The first page is observed with the fragment itself as lifecycle owner, not its view
    // lifecycle, the same as the later pages requested in onIdle.
    this.viewModel.getCloseJob(this.page, TabType.CLOSE_REJECT.type)
          .observe(this, this.jobsObserver)
  }
  
  override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
  ): View {
    // The binding is built by hand: each required child is looked up, and a missing one throws
    // NullPointerException naming its resource.
    val rootView: View = inflater.inflate(R.layout.account_options, container, false)
    val jobStatusText: ComposeView? = ViewBindings.findChildViewById(rootView, R.id.jobStatusText)
    if (jobStatusText == null) {
      val name: String = rootView.getResources().getResourceName(R.id.jobStatusText)
      val msg: String = "Missing required view with ID: $name"
      throw NullPointerException(msg)
    }
    val jobList: JhRecyclerView? = ViewBindings.findChildViewById(rootView, R.id.jobList)
    if (jobList == null) {
      val name2: String = rootView.getResources().getResourceName(R.id.jobList)
      val msg2: String = "Missing required view with ID: $name2"
      throw NullPointerException(msg2)
    }
    // The root is the SwipeRefreshLayout itself, so it is passed to the binding both as root and
    // as refresh.
    val refreshLayout: SwipeRefreshLayout = rootView as SwipeRefreshLayout
    this.binding = AccountOptionsBinding(refreshLayout, jobStatusText, jobList, refreshLayout)
    jobStatusText.setContent { ClosedJobsStatus(this) }
    this.binding.refresh.setOnRefreshListener(RefreshHandler(this, 2))
    return this.binding.root
  }
  
  override fun onPause() {
    super.onPause()
    // Removing the listener here pairs with adding it in onResume, so each resume registers it
    // exactly once.
    this.binding.jobList.removeOnScrollListener(this.scrollListener)
  }
  
  override fun onResume() {
    super.onResume()
    this.binding.jobList.addOnScrollListener(this.scrollListener)
  }
  
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val layoutManager: LinearLayoutManager = LinearLayoutManager(requireContext())
    this.binding.jobList.setLayoutManager(layoutManager)
    val divider: JhDivider = JhDivider(requireContext())
    val dividerDrawable: Drawable? = ContextCompat.getDrawable(
          requireContext(),
          R.drawable.divider_grey
    )
    if (dividerDrawable != null) {
      divider.setDrawable(dividerDrawable)
    }
    this.binding.jobList.addItemDecoration(divider)
    // The adapter is attached after the layout manager, which onIdle later reads back.
    this.binding.jobList.setAdapter(this.adapter)
  }
  
  fun refreshJobList() {
    val adapter: JobDashboardAdapter = this.adapter
    val list: ArrayList<Job> = this.jobList
    // Sorting is skipped for zero or one job, where the order cannot change.
    if (list.size > 1) {
      list.sortWith(JobComparator(2))
    }
    // The adapter receives new Job instances instead of the objects held in jobList.
    val arrayList = ArrayList<Job>()
    for (job in list) {
      val copy = job.copy()
      // State outside the constructor is not carried over by copy()
      copy.serverId = job.serverId
      copy.counts = job.counts
      arrayList.add(copy)
    }
    // jobList keeps its sorted order, and the adapter works only from this separate copy.
    adapter.differ.submitList(arrayList)
  }
}
