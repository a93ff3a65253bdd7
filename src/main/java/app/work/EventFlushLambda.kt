/*
 * Drains the registry's stored events and uploads them in batches, removing from the store only
 * the batches the server accepted. It reads every record through the store's flushAll and sends
 * each chunk through EventUploadLambda on the IO dispatcher. It then marks an accepted chunk
 * synced and deletes it. Without a registered instance the work fails outright.
 */
package app.work

import androidx.work.ListenableWorker
import app.eventlog.ComponentRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class EventFlushLambda : suspend (CoroutineScope) -> ListenableWorker.Result {
    override suspend fun invoke(scope: CoroutineScope): ListenableWorker.Result {
        return try {
            if(ComponentRegistry.instance==null){
                ListenableWorker.Result.failure()
            }else {
                val eventlog = ComponentRegistry.instance ?: return ListenableWorker.Result.success()
                val queue = eventlog.eventDao.flushAll()
                // Upload stored events in batches of 30
                queue.chunked(30).forEach { chunk ->
                    val success = withContext(Dispatchers.IO) {
                        EventUploadLambda(chunk).invoke()
                    }

                    // A rejected chunk is neither marked nor deleted, and the loop goes on; with
                    // 65 records the chunks hold 30, 30 and 5, each judged on its own.
                    if (success) {
                        eventlog.eventDao.markAsSynced(chunk.map {
                            // apply sets synced on the very records in chunk, so the list passed
                            // to deleteEvents afterwards carries the updated flag too.
                            it.apply {
                                synced = true
                            }
                        })
                        eventlog.eventDao.deleteEvents(chunk)
                    }

                }
                ListenableWorker.Result.success()
            }
        } catch (e: Exception) {
            // An exception after some chunks went through still reports failure, although those
            // chunks are already deleted.
            ListenableWorker.Result.failure()
        }
    }
}

// The registry's event store, under the name this flush reads it by.
private val ComponentRegistry.eventDao get() = store
