/*
 * WorkManager worker that runs DirectEventLambda, given this worker, inside a coroutine scope. It
 * returns that block's Result once all child coroutines finish.
 */
package com.lanletra.eventlog.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.coroutineScope
import app.work.DirectEventLambda

class DirectEventWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(
        context,
        params,
    ) {
    override suspend fun doWork(): Result {
        return coroutineScope(block = DirectEventLambda(this))
    }
}
