package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.eventlog.ComponentRegistry

/**
 * The process-lifecycle observer the event log registers (kind 4, the only kind built): when the
 * app goes to the background it sends the events logged so far (the registry's observer task).
 */
class AppLifecycleObserver(val registry: ComponentRegistry, val kind: Int) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        registry.observer.invoke()
    }
}
