package listeners

/** The applicants list's scroll and layout listener (JobListScrollListener, kind 1). */
typealias CandidateScrollListener = app.dashboard.JobListScrollListener
