package app.solrobex

import androidx.viewpager2.widget.ViewPager2
import app.fetch.BottomSheetController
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
    // Kind 2 forwards every event to the callbacks held in the list.
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)

    /**
     * Cast on every access, so it is valid only for the list-based kinds.
     */
    @Suppress("UNCHECKED_CAST")
    private val callbacks: ArrayList<ViewPager2.OnPageChangeCallback>
        get() = target as ArrayList<ViewPager2.OnPageChangeCallback>

    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                val ct = target as SolroBexFragment
                ct.applicantVM.onViewEvent(PageSelectedEvent)
                ct.setItemAnimatorEnabled(false)
                var selectedTab: Tab? = null
                // Only the tab at position stays selected. A position outside the list selects no
                // tab and leaves tabId null.
                ct.tabAdapter.currentList.forEachIndexed { index, item ->
                    val tab = item as Tab
                    if (index == position) {
                        tab.isSelected = true
                        selectedTab = tab
                    } else {
                        tab.isSelected = false
                    }
                }
                selectedTab?.isSelected = true
                val tabId = selectedTab?.id
                // Switching to ACTIONED sets the banner state to "ALL" and clears the filter flag
                // before refreshApplicants runs.
                if (tabId == "ACTIONED") {
                    ct.showPremiumTrialBanner = "ALL"
                    ct.candidateViewModel.filterApplied.value = false
                }
                ct.refreshApplicants()
                val analyticsEvent = if (ct.job.isUnderReview()) {
                    AnalyticsEvent.UNDER_REVIEW_CMP_TAB_CLICKED
                } else AnalyticsEvent.CMP_TAB_CLICKED
                CommonUtils.trackFragmentEvent(
                    fragment = ct, event = analyticsEvent,
                    eventProperties = mapOf(
                        "job_title" to ct.job.title.orEmpty(),
                        "filter_ids" to ct.filterIds,
                        "tab_id" to tabId.toString(),
                        "job_id" to ct.job.id.toString()
                    )
                )
            }
            // Dragging is disabled again on every page selection and every scroll-state change.
            1 -> (target as BottomSheetController).setDraggable(false)
            else -> try {
                // Adding or removing callbacks during this loop surfaces as
                // ConcurrentModificationException, which is rethrown as IllegalStateException.
                for (callback in callbacks) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only the list-based kind forwards scroll offsets; kinds 0 and 1 ignore them.
        when (kind) {
            2 -> try {
                for (callback in callbacks) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            2 -> try {
                for (callback in callbacks) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            1 -> (target as BottomSheetController).setDraggable(false)
        }
    }
}
