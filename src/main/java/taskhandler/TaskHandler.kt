package taskhandler

import logging.SdkLogger
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs an SDK instance's jobs off the main thread. [execute] runs jobs one after another on a
 * single worker; [submit] hands them to a pool. A unique job (isExecuteInvisibleWorker) is
 * refused, returning false, while a job with the same tag is still queued or running.
 */
class TaskHandler(private val logger: SdkLogger) {

    private val runningTags: MutableSet<String> = Collections.synchronizedSet(HashSet())
    private val serialExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val poolExecutor: ExecutorService = Executors.newCachedThreadPool()

    fun execute(job: TaskJob): Boolean = start(job, serialExecutor)

    fun submit(job: TaskJob): Boolean = start(job, poolExecutor)

    fun runTask(job: TaskJob): Boolean = execute(job)

    fun submitTask(job: TaskJob): Boolean = submit(job)

    private fun start(job: TaskJob, executor: ExecutorService): Boolean {
        if (job.isExecuteInvisibleWorker && !runningTags.add(job.jobType)) {
            logger.log { "TaskHandler start() : Job with tag ${job.jobType} is already running." }
            return false
        }
        val ownsTag = job.isExecuteInvisibleWorker || runningTags.add(job.jobType)
        executor.execute {
            try {
                job.runnable.run()
            } catch (t: Throwable) {
                logger.log(1, t) { "TaskHandler run() : ${job.jobType}" }
            } finally {
                if (ownsTag) runningTags.remove(job.jobType)
            }
        }
        return true
    }
}
