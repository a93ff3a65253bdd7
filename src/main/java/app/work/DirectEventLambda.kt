/*
 * Runs as a background work body that uploads one event taken straight from the worker's input
 * data, without using the local store. It reads the name and data extras, builds a single record
 * stamped with the current time, and hands it to EventUploadLambda on the IO dispatcher.
 */
package app.work

import androidx.work.ListenableWorker
import app.event.EventRecord
import com.lanletra.eventlog.workers.DirectEventWorker
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DirectEventLambda(
    private val worker: DirectEventWorker
) : suspend (CoroutineScope) -> ListenableWorker.Result {
    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        return try {
            val event = worker.inputData.getString("com.lanletra.eventlog.EXTRA_EVENT_NAME")
            val data =  worker.inputData.getString("com.lanletra.eventlog.EXTRA_EVENT_DATA")
            // Blank or missing input skips the upload, and an upload that returns false is
            // ignored; both still end in success, and only a thrown exception yields failure.
            if(!event.isNullOrBlank() && !data.isNullOrBlank()) {
            withContext(Dispatchers.IO) { EventUploadLambda(listOf(EventRecord(null, event, data, Date().time, false))).invoke() }
            }
            ListenableWorker.Result.success()
        } catch (e: Exception) {
            ListenableWorker.Result.failure()
        }
    }
}
