package app.brinodor

/** The close-job sheet under the name its callbacks give it. */
typealias CloseJobDialogFragment = BrinoDorFragment

/** The close-job reasons list under the name its callbacks give it. */
typealias ReasonAdapter = ReasonOptionsAdapter

/** One close-job reason row under the name its callbacks give it. */
typealias OptionVH = ReasonViewHolder

/** The observer of the close-job request: JobActionHandler in its close-job mode. */
typealias CloseJobCallback = JobActionHandler
