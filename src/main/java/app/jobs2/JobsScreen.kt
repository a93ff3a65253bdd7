/*
 * Shows a paged list of jobs split into tabs, with pull-to-refresh, an action sheet for chosen
 * jobs and a tagline toast shown once. JobsHomeScreen collects paging items and tab counts from
 * JobViewModel, picks the first tab once counts arrive, and passes its callbacks into
 * JobTabsScreen under different parameter names. JobTabsScreen draws shimmer, an error view, an
 * empty state or the list, depending on the paging refresh state. Reloads go through
 * viewModel.refresh() in four cases: the first tab selection, a retry, completion of the action
 * sheet, and a non-empty bundle posted under a saved-state key.
 */
package app.jobs2

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import com.lanletra.recruiter.base.entitiesv2.JobTabCountsData
import com.lanletra.recruiter.base.entitiesv2.JobTabCountsTab
import com.lanletra.recruiter.base.enums.TabType
import Bb.ApiResult

import emptystate.EmptyJobsScreen
import errorstate.JobPostErrorResource
import joblist.JobActionSheet
import joblist.JobListItem
import joblist.JobUpdatePill
import joblist.JobsLazyColumn
import shimmer.HomeCardLoading
import util.toErrorMessage

/**
 * JobsHomeScreen picks one of these at random for the toast it shows on first composition.
 */
val taglines = arrayOf(
    "Great jobs don’t wait. Hire now!",
    "Hiring made easy!",
    "Post a job. Get calls. It’s that simple.",
    "Quick hires, happy teams.",
    "Less scrolling, more hiring.",
    "Smart hiring starts here.",
    "Post today. Hire tomorrow.",
    "Right people. Right now.",
    "Jobs filled faster, stress gone sooner.",
    "No delays. Just great hires.",
    "Tap. Post. Hire. Done.",
    "Your perfect match is one click away.",
    "From posting to placement—fast!",
    "Skip the wait. Start hiring.",
    "Hiring help is just a click away.",
    "Don’t search harder, hire smarter.",
    "One post. Hundreds+ of applicants.",
    "Your next hire is closer than you think.",
    "Great teams start with great hires.",
    "Stop searching. Start hiring.",
    "Say hello to your next team member.",
    "Big talent for every small business."
)

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun JobsHomeScreen(
    navController: NavHostController,
    viewModel: JobViewModel = hiltViewModel(),
    onPostJob: () -> Unit,
    onRepost: (String) -> Unit,
    onShareJob: (String) -> Unit,
    onView: (String) -> Unit,
    onEdit: (String) -> Unit,
    onDelete: (String) -> Unit,
    onToggle: (String) -> Unit,
    onSearch: (String) -> Unit,
    onItemClick: (JobTabCountsTab, String) -> Unit,
    onFilter: (String) -> Unit,
    onSelect: (String) -> Unit
) {
    // Paging items drive every load, error and empty decision in JobTabsScreen, while tab counts
    // only supply the tab list.
    val items = viewModel.pagingFlow.collectAsLazyPagingItems()
    val tabCounts by viewModel.tabCounts.collectAsState()
    var showActionSheet by remember { mutableStateOf(false) }
    var selectedJobIds = remember { mutableStateListOf<String>() }

    // Recomputed only when tabCounts changes. Any non-Success result, or a Success with null data,
    // gives an empty list, so no tab gets selected until a successful count arrives.
    val tabs = remember(tabCounts) {
        if (tabCounts is ApiResult.Success) {
            (tabCounts as ApiResult.Success<JobTabCountsData>).data?.tabs ?: emptyList()
        } else {
            emptyList()
        }
    }
    val selectedTab = remember { mutableStateOf<JobTabCountsTab?>(null) }
    val tabsRefreshTrigger = remember { mutableIntStateOf(0) }
    val isRefreshing = remember { mutableStateOf(false) }
    val hasShownTagline = rememberSaveable { mutableStateOf(false) }
    val context = LocalContext.current

    // Re-runs whenever tabs change, but assigns a tab only while none is selected, so later count
    // updates keep the user's choice. For example, tabs [A, B] arrive, A is chosen and refreshed,
    // the user switches to B, and new counts leave B selected.
    LaunchedEffect(tabs, viewModel) {
        if (tabs.isNotEmpty() && selectedTab.value == null) {
            selectedTab.value = tabs.first()
            viewModel.refresh()
        }
    }

    val pullToRefreshState = rememberPullToRefreshState()
    // The box's spinner follows the paging refresh state, and pulling calls items.refresh directly
    // rather than viewModel.refresh().
    val isInitialLoading = items.loadState.refresh == LoadState.Loading

    PullToRefreshBox(
        isRefreshing = isInitialLoading,
        onRefresh = items::refresh,
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = pullToRefreshState,
                isRefreshing = items.loadState.refresh is LoadState.Loading,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    ) {
        // With no tab selected, tabId becomes the string "null" because toString runs on a
        // nullable value, and tabIndex becomes -1 from indexOf.
        JobTabsScreen(
            state = items,
            onRetry = {
                isRefreshing.value = true
                tabsRefreshTrigger.intValue++
                viewModel.refresh()
            },
            onBack = onPostJob,
            onSave = onRepost,
            onShare = onShareJob,
            onReport = onView,
            onSelect = onEdit,
            onApply = onSearch,
            onExpand = { _, jobId ->
                selectedTab.value?.let { tab -> onItemClick(tab, jobId) }
            },
            tabId = selectedTab.value?.tabId.toString(),
            tabIndex = tabs.indexOf(selectedTab.value),
            onDismiss = onDelete,
            onConfirm = onToggle,
            onStep = onFilter,
            onJobAction = { _, jobId ->
                selectedJobIds.add(jobId)
                showActionSheet = true
            },
            onFilterSelect = onSelect,
            onTabChange = { type ->
                tabs.firstOrNull { it.tabId.toString() == type }?.let { selectedTab.value = it }
            }
        )
    }

    if (showActionSheet) {
        // Arguments are positional: the first lambda runs after an action completes and clears the
        // selection before reloading, and the last one only hides the sheet.
        JobActionSheet(
            viewModel,
            selectedTab.value?.tabId.toString(),
            {
                selectedJobIds.clear()
                showActionSheet = false
                tabsRefreshTrigger.intValue++
                viewModel.refresh()
            },
            selectedJobIds,
            { showActionSheet = false }
        )
    }

    // Screens further up the back stack request a reload through this saved-state key
    val refreshFlow = navController.currentBackStackEntry?.savedStateHandle
        ?.getStateFlow("refresh_job_page", bundleOf())
    // Falls back to an empty bundle when there is no current back stack entry, and an empty bundle
    // never triggers a reload.
    val refreshBundle = refreshFlow?.collectAsState()?.value ?: bundleOf()

    // Keyed on the bundle, so each newly posted bundle restarts the effect. Only a non-empty
    // bundle causes viewModel.refresh().
    LaunchedEffect(refreshBundle, viewModel) {
        if (!refreshBundle.isEmpty) {
            viewModel.refresh()
        }
    }

    // Unit key runs this once per composition entry. The saveable flag keeps the toast from
    // reappearing when the state is restored, for example after a configuration change.
    LaunchedEffect(Unit) {
        if (!hasShownTagline.value) {
            hasShownTagline.value = true
            Toast.makeText(context, taglines.random(), Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Chooses what to draw from the paging refresh state and overlays an update pill at the top. The
 * pill appears once the list has been drawn, and hides while the list scrolls or while the empty
 * state shows.
 */
@Composable
fun JobTabsScreen(
    state: LazyPagingItems<*>,
    onRetry: () -> Unit,
    onBack: () -> Unit,
    onSave: (String) -> Unit,
    onShare: (String) -> Unit,
    onReport: (String) -> Unit,
    onSelect: (String) -> Unit,
    onApply: (String) -> Unit,
    onExpand: (Int, String) -> Unit,
    tabId: String,
    tabIndex: Int,
    onDismiss: (String) -> Unit,
    onConfirm: (String) -> Unit,
    onStep: (String) -> Unit,
    onJobAction: (String, String) -> Unit,
    onFilterSelect: (String) -> Unit,
    onTabChange: (String) -> Unit
) {
    // Mirrors whether the list is scrolling, so the pill can be hidden during scrolls.
    val loading = remember { mutableStateOf(false) }
    val showError = remember { mutableStateOf(false) }
    val tabsHelper = rememberLazyListState()
    // Draft and archived tabs don't show the full action set
    val showAll = tabId !in listOf(
        TabType.DRAFT.type,
        TabType.CLOSE_REJECT_ARCHIVED.type
    )
    val isLoading = tabsHelper.isScrollInProgress

    // Keyed on the scroll flag, so it copies each start and stop of scrolling into loading.
    LaunchedEffect(isLoading) {
        loading.value = tabsHelper.isScrollInProgress
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        when (val refresh = state.loadState.refresh) {
            is LoadState.Loading -> {
                Column(
                    modifier = Modifier.padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // Five placeholder cards stand in for the list during a refresh.
                    repeat(5) {
                        HomeCardLoading()
                    }
                }
            }

            is LoadState.Error -> {
                // On the first tab, retry runs the caller's full reload through the view model. On
                // any other index, including -1, it only retries the paging source.
                JobPostErrorResource(
                    message = refresh.error.toErrorMessage(),
                    isLoading = false,
                    onRetry = {
                        if (tabIndex == 0) onRetry() else state.retry()
                    }
                )
            }

            is LoadState.NotLoading -> {
                if (state.itemCount == 0) {
                    // Hides the pill when there is nothing to list.
                    showError.value = false
                    // Unrecognised ids such as "null" fall back to the LIVE empty state.
                    val currentTab = TabType.fromString(tabId) ?: TabType.LIVE
                    // Each empty-state button switches to a fixed tab through onTabChange instead
                    // of loading directly.
                    EmptyJobsScreen(
                        currentTab = currentTab,
                        onBackClick = onBack,
                        onRetry = { onTabChange(TabType.LIVE.type) },
                        onPostJob = { onTabChange(TabType.DRAFT.type) },
                        onExpandSearch = { onTabChange(TabType.CLOSE_REJECT_ARCHIVED.type) }
                    )
                } else {
                    JobsLazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(12.dp),
                        state = tabsHelper,
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Set while the list content is built, which makes the pill eligible to
                        // show.
                        showError.value = true
                        items(count = state.itemCount) { index ->
                            val job = state[index] ?: return@items
                            JobListItem(
                                job = job,
                                index = index,
                                onSave = onSave,
                                onShare = onShare,
                                onReport = onReport,
                                onSelect = onSelect,
                                onApply = onApply,
                                onExpand = onExpand,
                                onDismiss = onDismiss,
                                onConfirm = onConfirm,
                                onStep = onStep,
                                onJobAction = onJobAction,
                                onFilterSelect = onFilterSelect,
                                onTabChange = onTabChange
                            )
                        }
                    }
                }
            }
        }

        // Slides in from above by its own height, and only while the list is shown and not
        // scrolling.
        AnimatedVisibility(
            visible = showError.value && !loading.value,
            modifier = Modifier.align(Alignment.TopCenter),
            enter = slideInVertically { -it },
            exit = slideOutVertically { -it }
        ) {
            // onClick receives the callback bound to onPostJob, and onRefresh runs the same full
            // reload as the error retry.
            JobUpdatePill(
                showAll = showAll,
                tabIndex = tabIndex,
                onClick = onBack,
                onRefresh = onRetry
            )
        }
    }
}
