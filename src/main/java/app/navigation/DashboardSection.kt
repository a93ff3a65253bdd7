package app.navigation

import com.lanletra.recruiter.base.enums.TabType

/** A section of the dashboard the activity can open, with the job tab it shows. */
enum class DashboardSection(val tabType: TabType) {
    /** The dashboard's job lists, on the active jobs. */
    DASHBOARD(TabType.LIVE),
}
