package app.dashboard.home

/**
 * What a dashboard job card calls with its job for the sales contact CTA (call or mail sales);
 * ActiveJobsFragment hands in DashboardCallback(this, 1).
 */
typealias DashboardItemClickHandler = app.dashboard.DashboardCallback
