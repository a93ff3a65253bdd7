/*
 * Listens for ViewPager2 page selection. For kind 0 it syncs the fragment's tab list with the
 * chosen page, reloads applicants and logs a tab-click event. Other kinds do nothing on page
 * selection.
 */
package app.solrobex

import androidx.viewpager2.widget.ViewPager2
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.recruiter.data.entities.responsemanager.Tab
import com.lanletra.recruiter.ui.home.responsemanager.SolroBexFragment
import java.util.ConcurrentModificationException

/**
 * Kind 0 expects a SolroBexFragment, kind 1 a BottomSheetController, any other kind a
 * callback list. A target of the wrong type makes the cast throw ClassCastException.
 */
class TabChangeCallback(
    private val target: Any,
    private val kind: Int,
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val ct = target as SolroBexFragment
                ct.applicantVM.onViewEvent(PageSelectedEvent)
                ct.setItemAnimatorEnabled(false)
                var selectedTab: Tab? = null
                // Marks only the item at position as selected and clears the rest. A position
                // outside the list leaves selectedTab null, so tabId is null and no tab ends up
                // selected.
                ct.tabAdapter.currentList.forEachIndexed { index, item ->
                    val tab = item
                    if (index == position) {
                        tab.isSelected = true
                        selectedTab = tab
                    } else {
                        tab.isSelected = false
                    }
                }
                selectedTab?.isSelected = true
                val tabId = selectedTab?.id
                // Selecting the ACTIONED tab resets showPremiumTrialBanner to ALL and clears the
                // view model's filter-applied flag before the reload.
                if (tabId == "ACTIONED") {
                    ct.showPremiumTrialBanner = "ALL"
                    ct.candidateViewModel.filterApplied.value = false
                }
                ct.refreshApplicants()
                // Under-review jobs get a separate event name with the same params. A null tab id
                // is sent as the string null.
                val analyticsEvent = if (ct.job.isUnderReview()) {
                    AnalyticsEvent.UNDER_REVIEW_CMP_TAB_CLICKED
                } else AnalyticsEvent.CMP_TAB_CLICKED
                CommonUtils.trackFragmentEvent(
                    fragment = ct, event = analyticsEvent,
                    params = mapOf(
                        "job_title" to ct.job.title.orEmpty(),
                        "filter_ids" to ct.filterIds,
                        "tab_id" to tabId.toString(),
                        "job_id" to ct.job.id.toString()
                    )
                )
            }
        }
    }
}
