/*
 * Event loop bound to one thread; unpark wakes that thread through LockSupport, except when the
 * caller is that thread itself.
 */
package app.async

import java.util.concurrent.locks.LockSupport
import kotlin.coroutines.CoroutineContext

class BlockingEventLoop(ofContext: CoroutineContext, val thread: Thread, val parent: EventLoopImpl) :
    EventLoop(ofContext, true) {

    override fun unpark(state: Any?) {
        if (Thread.currentThread() == thread) return
        LockSupport.unpark(thread)
    }
}
