/*
 * Runs one deferred action, chosen by kind, on an untyped target and returns its result: Unit for
 * the side-effect kinds, a log text for kinds 14, 15 and the default, and the dismiss result for
 * kind 11. Target and kind are fixed at construction. Invoke casts target to the type its kind
 * expects, so a mismatched pair throws ClassCastException. Kinds 12 and 13 first change the
 * WorkManager database, then pass the pending work to the schedulers.
 */
package app.eventlog

import app.documentverification.DocumentUploadScreens
import ui.credit.InfoDialogFragment
import app.documentverification.DocumentVerificationViewModel
import com.lanletra.recruiter.ui.verification.DocumentViewerFragment
import android.app.job.JobScheduler
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.flow.update

/**
 * Cases of TaskDispatcher that only library internals reach (the real library does this work);
 * kept aside, out of the build. Kinds 12 and 13 are WorkManager's own (WorkContinuationImpl's
 * enqueue and WorkManagerImpl's cancel-all/reschedule), kinds 14, 15 and the default branch are
 * MoEngage in-app ViewEngine log texts. Kinds 2 to 5 (document verification state, permission
 * launch, a Compose call and a navigate-up) and 11 (closing the premium info dialog) are built by
 * no caller in the app.
 */
class TaskDispatcherLibraryCases(
    val target: Any?,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val vm = target as DocumentVerificationViewModel
                // update retries its copy if the state changed in the meantime, so only the
                // error's primary call-to-action is cleared and other fields keep any concurrent
                // change.
                vm._uiState.update {
                    it.copy(verificationErrorPrimaryCta = null)
                }
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                (target as ActivityResultLauncher<Array<String>>).launch(DocumentUploadScreens.permissions)
                return Unit
            }
            4 -> return (target as f0.c0_2).B()
            5 -> {
                I0.ScrollCalls.m(target as DocumentViewerFragment).u()
                return Unit
            }
            11 -> return (target as InfoDialogFragment).dismiss()
            12 -> {
                val work = target as WorkContinuationImpl
                val cycles = work.hasCycles()
                // A cyclic continuation is rejected before any database write, so nothing of it is
                // stored.
                if (cycles) {
                    throw IllegalStateException("WorkContinuation has cycles ($work)")
                } else {
                    val workManager = work.workManagerImpl
                    val workDatabase = workManager.workDatabase
                    val configuration = workManager.configuration
                    // Both steps share one transaction: if either throws, endTransaction runs
                    // without setTransactionSuccessful, so the writes roll back and the exception
                    // skips the scheduling below.
                    workDatabase.beginTransaction()
                    val processed: Boolean = try {
                        T5.g_2.v(workDatabase, configuration, work)
                        val added = A4.c_2.a(work)
                        workDatabase.setTransactionSuccessful()
                        added
                    } finally {
                        workDatabase.endTransaction()
                    }
                    // The schedulers are called only when the step returns true; otherwise the
                    // transaction still commits but nothing is scheduled.
                    if (processed) {
                        Schedulers.schedule(configuration, workManager.workDatabase, workManager.schedulers)
                    }
                }
                return Unit
            }
            13 -> {
                val task = target as WorkManagerImpl
                val api = Build.VERSION.SDK_INT
                val context = task.applicationContext
                // From API 34 the cancelAll call runs first; on every level each job that the
                // JobScheduler still holds is then cancelled by its id.
                if (api >= 34) {
                    u4.a_2.b(context).cancelAll()
                }
                val scheduler = context.getSystemService("jobscheduler") as JobScheduler
                val pendingJobs = u4.c_2.f(context, scheduler)
                // A null or empty job list skips the loop.
                if (pendingJobs != null && !pendingJobs.isEmpty()) {
                    for (info in pendingJobs) {
                        u4.c_2.b(scheduler, info.id)
                    }
                }
                // Reset the scheduled state of all work specs inside one transaction.
                val workDatabase = task.workDatabase
                val workSpecDao = workDatabase.w()
                val database = workSpecDao.b
                // The acquired statement comes from a shared pool, so the outer finally returns it
                // even when the transaction throws.
                database.assertNotSuspendingTransaction()
                val statement = workSpecDao.m
                val supportStatement = statement.acquire()
                try {
                    database.beginTransaction()
                    try {
                        supportStatement.h()
                        database.setTransactionSuccessful()
                    } finally {
                        database.endTransaction()
                    }
                } finally {
                    statement.release(supportStatement)
                }
                // Runs after the reset has committed, so the schedulers see the reset state.
                Schedulers.schedule(task.configuration, workDatabase, task.schedulers)
                return Unit
            }
            // These kinds only build text; with the nullable casts a null target prints as "null".
            15 -> return "InApp_7.1.0_ViewEngine createButton() : Style: ${target as He.a_2?}"
            14 -> return "InApp_7.1.0_ViewEngine onClick() : Will execute actionType: ${target as Pe.a_2?}"
            else -> {
                val fd = target as He.e_2
                return "InApp_7.1.0_ViewEngine loadGif() : Real dimensions: ${
                    C3.e_2(
                        fd.h.toInt(),
                        fd.g.toInt(),
                        6
                    )
                }"
            }
        }
    }
}
