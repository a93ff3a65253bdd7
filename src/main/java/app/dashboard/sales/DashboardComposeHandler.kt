package app.dashboard.sales

/**
 * The inside-sales row of the job lists calls this to open contact sales; ActiveJobsFragment hands
 * in ActionThunk(this, 6).
 */
typealias DashboardComposeHandler = app.dispatch2.ActionThunk
