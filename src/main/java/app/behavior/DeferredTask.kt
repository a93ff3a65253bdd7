/*
 * Runs one of two deferred actions, chosen by the kind that each public constructor sets: 0 for a
 * swipe-dismiss view, 1 for a lifecycle event. target and argument are cast back in run according
 * to kind, so they must stay paired with the constructor that filled them. posted serves both
 * branches: in kind 0 it decides whether the listener is told, and in kind 1 it records the
 * dispatch.
 */
package app.behavior

import android.view.View
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Lifecycle.Event
import com.google.android.material.behavior.SwipeDismissBehavior

class DeferredTask private constructor(
    private val kind   : Int,
    private val target : Any,
    private val argument: Any
) : Runnable {

    private var posted: Boolean = false

    constructor(registry: LifecycleRegistry, event: Event) : this(1, registry, event)

    constructor(behavior: SwipeDismissBehavior<*>, view: View, posted: Boolean) : this(0, view, behavior) {
        this.posted = posted
    }

    override fun run() {
        when (this.kind) {
            0 -> {
                // Keep settling the dragged view; once it has settled, report the dismissal if requested.
                val swipeDismissBehavior = argument as SwipeDismissBehavior<*>
                val vd = swipeDismissBehavior.viewDragHelper

                val view = target as View

                if (vd != null && vd.g()) {
                    // Reposts this same Runnable for the next animation frame while vd.g() returns
                    // true, so the listener is reached only on a later run, once that check fails.
                    view.postOnAnimation(this)
                } else if (posted) {
                    swipeDismissBehavior.listener?.onDismiss(view)
                }
            } else -> {
                // The lifecycle event is dispatched only once.
                if (!posted) {
                    val lifecycleRegistry = target as LifecycleRegistry
                    lifecycleRegistry.f(argument as Event)
                    posted = true
                }
            }
        }
    }
}
