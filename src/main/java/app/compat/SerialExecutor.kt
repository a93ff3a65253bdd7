/*
 * Runs submitted commands one after another on a delegate. Each command is wrapped so that, once
 * it returns or throws, the wrapper calls scheduleNext. scheduleNext polls the next wrapper from
 * the deque under lock, records it in active and hands it to the delegate. A new submission starts
 * the chain only when active is null, so a single wrapper at a time is handed from the deque to
 * the delegate in kinds 0, 2 and 3. Kind 1 queues nothing: it forwards straight to a wrapped
 * executor and routes a RuntimeException to a cancellation or completion source before rethrowing
 * it.
 */
package app.compat

import C9.d_2
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

class SerialExecutor : Executor {

    // Selects the variant: 0 ExecutorService queue, 1 task-cancelling wrapper, 2 Executor queue, 3 d_2 queue.
    val kind: Int
    /**
     * For kinds 0, 2 and 3 this is the FIFO of wrapped commands; for kind 1 it holds the wrapped
     * Executor.
     */
    val tasks: Any
    /**
     * The executor that receives polled wrappers (ExecutorService, Executor or d_2 by kind); for
     * kind 1 it holds the CancellationToken.
     */
    val delegate: Any
    /**
     * The monitor for the deque and active in queued kinds; for kind 1 it holds the
     * TaskCompletionSource and is not locked.
     */
    val lock: Any
    /**
     * The wrapper currently handed to the delegate, or null when idle; for kind 1 it holds the
     * CancellationTokenSource.
     */
    var active: Any?

    constructor(executor: ExecutorService) {
        this.kind = 0
        this.active = null
        this.delegate = executor
        this.tasks = ArrayDeque<Runnable>()
        this.lock = Any()
    }

    constructor(delegate: d_2) {
        this.kind = 3
        this.active = null
        this.lock = Any()
        this.tasks = ArrayDeque<Runnable>()
        this.delegate = delegate
    }

    constructor(executor: Executor) {
        this.kind = 2
        this.active = null
        this.delegate = executor
        this.tasks = ArrayDeque<Runnable>()
        this.lock = Any()
    }

    /**
     * Wraps [delegate].
     *
     * A [RuntimeException] thrown by `delegate.execute(...)` cancels [cancellationTokenSource] when
     * [cancellationToken] has a cancellation requested, or else is set on [taskCompletionSource]
     * via [TaskCompletionSource.setException]; the exception is then rethrown to the caller.
     */
    constructor(
        delegate: Executor,
        cancellationToken: CancellationToken,
        cancellationTokenSource: CancellationTokenSource,
        taskCompletionSource: TaskCompletionSource<*>,
    ) {
        this.kind = 1
        this.active = null
        this.tasks = delegate
        this.delegate = cancellationToken
        // Overwrites the null set above, so for kind 1 active is never null.
        this.active = cancellationTokenSource
        this.lock = taskCompletionSource
    }

    private fun enqueue(command: Runnable) {
        synchronized(this.lock) {
            (tasks as ArrayDeque<Runnable>).add(Runnable {
                // The finally keeps the chain going even if command throws; without it active
                // would stay non-null and later commands would never start.
                try {
                    command.run()
                } finally {
                    this@SerialExecutor.scheduleNext()
                }
            })
            // If a wrapper is already running, this one waits and is polled by that wrapper's
            // finally. Example: submit A then B while A runs; A is active, B sits queued, and A's
            // finally hands B on.
            if (this.active == null) {
                scheduleNext()
            }
            Unit
        }
    }

    fun hasPending(): Boolean {
        var pending: Boolean
        synchronized(this.lock) {
            pending = !(tasks as ArrayDeque<Runnable>).isEmpty()
        }
        return pending
    }

    /**
     * Same as enqueue; ArrayDeque is unbounded, so offer succeeds just as add does for a non-null
     * element.
     */
    private fun offerCommand(command: Runnable) {
        synchronized(this.lock) {
            (tasks as ArrayDeque<Runnable>).offer(Runnable {
                try {
                    command.run()
                } finally {
                    this@SerialExecutor.scheduleNext()
                }
            })
            if (this.active == null) {
                scheduleNext()
            }
            Unit
        }
    }

    private fun runNextTask() {
        synchronized(this.lock) {
            // poll returns null on an empty deque, which sets active back to null so the next
            // execute restarts the chain.
            val next = (tasks as ArrayDeque<Runnable>).poll()
            this.active = next
            next?.let { runnable ->
                (this.delegate as Executor).execute(runnable)
            }
            Unit
        }
    }

    fun scheduleNext() {
        // Kind 0 polls onto the ExecutorService, kind 2 goes through runNextTask, and every other
        // kind casts delegate to d_2.
        when (kind) {
            0 -> {
                synchronized(this.lock) {
                    val next = (tasks as ArrayDeque<Runnable>).poll()
                    this.active = next
                    next?.let { runnable ->
                        (this.delegate as ExecutorService).execute(runnable)
                    }
                    Unit
                }
            }
            2 -> {
                runNextTask()
            }
            else -> {
                synchronized(this.lock) {
                    val next = (tasks as ArrayDeque<Runnable>).poll()
                    this.active = next
                    next?.let { runnable ->
                        (this.delegate as d_2).execute(runnable)
                    }
                    Unit
                }
            }
        }
    }

    override fun execute(runnable: Runnable) {
        when (kind) {
            0 -> {
                enqueue(runnable)
            }
            2 -> {
                offerCommand(runnable)
            }
            1 -> {
                try {
                    (this.tasks as Executor).execute(runnable)
                } catch (e: RuntimeException) {
                    // A requested cancellation cancels the source; otherwise the exception becomes
                    // the completion source's failure.
                    if ((this.delegate as CancellationToken).isCancellationRequested) {
                        (this.active as CancellationTokenSource).cancel()
                    } else {
                        (this.lock as TaskCompletionSource<*>).setException(e)
                    }
                    // Rethrown after recording, so the submitter also sees the rejection.
                    throw e
                }
            }
            else -> {
                // Kind 3, and any kind not matched above, uses the same wrap-and-start-if-idle
                // pattern as enqueue.
                synchronized(this.lock) {
                    (tasks as ArrayDeque<Runnable>).add(Runnable {
                        try {
                            runnable.run()
                        } finally {
                            this@SerialExecutor.scheduleNext()
                        }
                    })
                    if (this.active == null) {
                        scheduleNext()
                    }
                }
            }
        }
    }
}
