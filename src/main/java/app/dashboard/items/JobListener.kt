package app.dashboard.items

import com.lanletra.recruiter.base.entities.dashboard.Job

/**
 * Callbacks of the job cards in the dashboard tabs. Each tab overrides only the ones its cards
 * use: the active-jobs tab opens a job, the under-review tab reacts to its card tabs.
 */
interface JobListener {
    fun onJobClick(job: Job, selectedTab: String?) {}

    fun onTabSelected(job: Job, tabId: String) {}

    fun closePopup() {}

    /** A card's action-state tab: null clears it, or "ACTIONED" / "UNACTIONED". */
    fun setActionState(job: Job, actionState: String?) {}
}
