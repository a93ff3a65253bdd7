/*
 * Lets a thread wait on connectedLatch until a service bind finishes. A connection stores the
 * binder first, while a null binding releases the latch and leaves binder null.
 */
package app.events.internal

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import java.util.concurrent.CountDownLatch

class ServiceBinderConnection : ServiceConnection {
    val connectedLatch: CountDownLatch = CountDownLatch(1)
    var binder: IBinder? = null

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        connectedLatch.countDown()
    }

    override fun onServiceDisconnected(name: ComponentName) = Unit

    override fun onNullBinding(name: ComponentName) {
        connectedLatch.countDown()
    }
}
