/*
 * Holds the tab plus an optional page number, with page size defaulting to 10.
 */
package app.dashboard4

import com.lanletra.recruiter.base.enums.TabType

data class DashboardQuery(val tab: TabType, val pageNo: Int? = null, val pageSize: Int = 10)
