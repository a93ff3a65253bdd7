package app.applicant.ui

/** A failed load a job-details row keeps for display: the message to show. */
data class NetworkError(val message: String?)

/** The action a job-details row is waiting to run, by its id. */
data class ActionId(val id: Int)
