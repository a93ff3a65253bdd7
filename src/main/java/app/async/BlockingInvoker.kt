/*
 * Wraps a plain blocking function as a two-argument suspend lambda. invoke builds a fresh copy
 * bound to the given scope and runs invokeSuspend at once. invokeSuspend derives a context from
 * the scope's context, creates a blocking job backed by a BlockingState, runs block on the calling
 * thread and cleans up afterwards. An InterruptedException raised inside becomes a
 * CancellationException with the interrupt as its cause.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.async

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class BlockingInvoker constructor(val block: () -> Any?, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var scope: Any? = null

    /**
     * Stores the first argument as scope, because invokeSuspend reads the coroutine context from
     * it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val blockingInvoker = BlockingInvoker(block, completion as Continuation<Any?>)
        blockingInvoker.scope = value
        return blockingInvoker
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p1 must be a CoroutineScope and p2 a Continuation, otherwise a ClassCastException is
        // thrown before anything runs.
        return (create(p1 as CoroutineScope, p2 as Continuation<*>) as BlockingInvoker).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val coroutineContext = (scope as CoroutineScope).coroutineContext
        try {
            val blockingState = BlockingState()
            val newCoroutineContext = ContactDetailsEntryPoint.newCoroutineContext(coroutineContext)
            blockingState.job = ContactDetailsEntryPoint.createBlockingJob(newCoroutineContext, true, blockingState)
            while (true) {
                val state = BlockingState.stateUpdater.get(blockingState)
                if (state != 0) {
                    // States 0, 2 and 3 all fall through to running block; any other state is
                    // passed to checkState.
                    if (state != 2 && state != 3) {
                        BlockingState.checkState(state)
                        throw NullPointerException()
                    }
                } else if (!BlockingState.stateUpdater.compareAndSet(blockingState, state, 0)) {
                    continue
                }
                try {
                    return block()
                } finally {
                    // Runs whether block returns or throws, so the blocking state is cleaned up on
                    // every exit.
                    blockingState.cleanup()
                }
            }
        } catch (e: InterruptedException) {
            throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e as Throwable)
        }
    }
}
