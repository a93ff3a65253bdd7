package taskhandler

/**
 * One unit of SDK work: its tag names it in the logs and, for a unique job, keeps a second job of
 * the same tag from running while the first still runs.
 */
class TaskJob(
    val jobType: String,
    val isExecuteInvisibleWorker: Boolean,
    val runnable: Runnable,
) {
    override fun toString(): String = "TaskJob(jobType=$jobType, unique=$isExecuteInvisibleWorker)"
}
