/*
 * Serves two callbacks from five untyped constructor slots, which each path reads as different
 * types. As a task continuation, then checks the installation-ID task and the token task. If
 * either failed, it returns a failed task; otherwise it fetches, and a zero-status response has
 * its configs written to the cache before the result is chained. attach builds an
 * OperationRunnable from the slots, hands it the completer and runs it on the executor.
 */
package app.fetch

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import concurrent.Completer
import concurrent.CompleterResolver
import continuations.ResultContinuation
import fetcherrors.FetchClientException
import fetcherrors.FetchException
import installations.InstallationToken
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import operations.OperationRunnable
import tracing.TaskTracer

/**
 * In then, executor is a FetchHandler, repository the ID task, installationToken the token task,
 * fetchTime a Date and cachedValues a map. In attach, they are an Executor, a TaskTracer, a label,
 * a block and a MutableLiveData.
 */
class RemoteConfigFetchContinuation(val executor: Any?, val repository: Any?, val installationToken: Any?, val fetchTime: Any?, val cachedValues: Any?) : Continuation<Any?, Any?>, CompleterResolver {

    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        val date = fetchTime as Date?
        val values = cachedValues as HashMap<String, String>?
        val handler = executor as FetchHandler
        val idTask = repository as Task<*>
        // The ID task is checked before the token task, so when both failed the returned error
        // reports the ID failure.
        if (!idTask.isSuccessful) {
            return Tasks.forException<Any>(FetchClientException("Firebase Installations failed to get installation ID for fetch.",
                    idTask.exception))
        }
        val tokenTask = installationToken as Task<*>
        if (!tokenTask.isSuccessful) {
            return Tasks.forException<Any>(FetchClientException("Firebase Installations failed to get installation auth token for fetch.",
                    tokenTask.exception))
        }
        val installationId = idTask.result as String?
        val token = (tokenTask.result as InstallationToken).token
        try {
            val response = handler.fetch(installationId, token, date, values)
            // A response with any non-zero status is returned as-is and leaves the cache
            // untouched.
            if (response.status != 0) {
                return Tasks.forResult(response)
            }
            // The cache write happens first. The returned task completes through
            // ResultContinuation, run on the handler's executor, only after the put succeeds.
            return handler.configsCache.put(response.configs).onSuccessTask(handler.executor, ResultContinuation(response, 12))
        } catch (e: FetchException) {
            return Tasks.forException<Any>(e)
        }
    }

    override fun attach(completer: Completer): Any {
        val block = fetchTime as Function0<*>?
        val state = cachedValues as MutableLiveData<*>?
        val tracer = repository as TaskTracer?
        val label = installationToken as String?
        val runnable = OperationRunnable(tracer, label, block, state, completer)
        (executor as Executor).execute(runnable)
        // Returns as soon as the runnable is handed to the executor.
        return Unit
    }

}
