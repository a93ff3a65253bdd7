/*
 * WorkManager worker that runs EventFlushLambda, which gets no worker reference, inside a
 * coroutine scope. It returns the block's Result after its child coroutines finish.
 */
package com.lanletra.eventlog.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import app.work.EventFlushLambda

class EventWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(
        context,
        params,
    ) {
    override suspend fun doWork(): Result {
        return coroutineScope(block = EventFlushLambda())
    }
}
