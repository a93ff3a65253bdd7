package actions

/** A closed-job row's click handler, under the name the closed-jobs tab imports it by. */
typealias JobActionCallback = app.dashboard.JobActionHandler
