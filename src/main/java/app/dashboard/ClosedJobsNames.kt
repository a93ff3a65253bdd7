package app.dashboard

// The closed-jobs tab's handlers under the names ClosedJobsTab uses.

/** Observer of a closed-jobs page result (ObserverDispatcher kind 0 appends the page). */
typealias ScreeningStateObserver = ObserverDispatcher

/** A closed-job row's click handler (JobActionHandler: 0 repost, 1 view hired candidates...). */
typealias ClosedJobsCallback = JobActionHandler
