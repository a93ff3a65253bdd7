package app.dashboard

/** The dashboard screen that hosts the job tabs. */
typealias JobsController = com.lanletra.recruiter.ui.home.dashboard.DashboardFragment
