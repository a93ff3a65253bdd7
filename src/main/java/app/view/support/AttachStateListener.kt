/*
 * Lets one listener class carry several attach and detach behaviours, selected by size, with
 * whiteListedOems holding the object each behaviour acts on, cast per case. Some cases pair their
 * work across the two callbacks, for example registering accessibility listeners on attach and
 * removing them on detach. Other cases unregister this listener after their first event, so they
 * run only once. Cases 2 and 3 do nothing on attach, and sizes that match no attach branch act
 * only on detach.
 */
package app.view.support

import accessibility.TouchExplorationListenerAdapter
import android.view.View
import app.adapter.CandidateInviteBottomSheet
import app.adapter.SaveCallback
import kotlinx.coroutines.Job as Job2
import compat.DashboardView2
import platform.AccessibilityHelper
import platform.ContainerView
import sequences.ViewHierarchy
import widget.TouchExplorationView

class AttachStateListener(
        val whiteListedOems: Any?,
        val size: Int
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
        when (size) {
            0 -> {
                (whiteListedOems as DrawListenerCallback).let { v!!.viewTreeObserver.addOnDrawListener(it) }
                // Because the listener removes itself here, the draw listener is added only on the
                // first attach, and later re-attaches add nothing.
                v!!.removeOnAttachStateChangeListener(this)
            }
            1 -> {
                val ally : AccessibilityHelper = whiteListedOems as AccessibilityHelper
                ally.manager.addAccessibilityStateChangeListener(ally.stateChangeListener)
                ally.manager.addTouchExplorationStateChangeListener(ally.touchListener)
            }
            2 -> {}
            3 -> {}
            4 -> {
                val ally : TouchExplorationView = whiteListedOems as TouchExplorationView
                if(ally.callbackAdapter != null && ally.manager != null) {
                    // Even when both fields are set, the adapter is registered only if the view
                    // reports that it is attached.
                    if(ally.isAttachedToWindow) {
                        ally.manager?.addTouchExplorationStateChangeListener(TouchExplorationListenerAdapter(ally.callbackAdapter!!))
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View?) {
        when (size) {
            0 -> v!!.removeOnAttachStateChangeListener(this)
            1 -> {
                val ally : AccessibilityHelper = whiteListedOems as AccessibilityHelper
                // Besides undoing both registrations made on attach, detach also removes
                // pendingRunnable from host's queue.
                ally.host.removeCallbacks(ally.pendingRunnable)
                ally.manager.removeAccessibilityStateChangeListener(ally.stateChangeListener)
                ally.manager.removeTouchExplorationStateChangeListener(ally.touchListener)
            }
            2 -> {
                val ally : ContainerView = whiteListedOems as ContainerView
                // refresh unless an ancestor view carries a true tag 2131362510
                var shouldRushRefresh: Boolean = false
                // The while loop always runs exactly once; it exists so that break@loop can leave
                // both it and the inner for as soon as one tagged ancestor is found.
                loop@ while (true){
                    for(viewParent in ViewHierarchy.filterParents(ally.parent, DashboardView2.INSTANCE)){
                        if(viewParent is View){
                            if(((viewParent.getTag(2131362510) as? Boolean) == true)){
                                shouldRushRefresh = true
                                break@loop
                            }
                        }
                    }
                    break@loop
                }
                if(!shouldRushRefresh) {
                    ally.refresh()
                }
            }
            3 -> {
                v!!.removeOnAttachStateChangeListener(this)
                (whiteListedOems as Job2).cancel(null)
            }
            4 -> {
                val ally : TouchExplorationView = whiteListedOems as TouchExplorationView
                if(ally.callbackAdapter != null && ally.manager != null) {
                    ally.manager?.removeTouchExplorationStateChangeListener(TouchExplorationListenerAdapter(ally.callbackAdapter!!))
                }
            }
            5 -> {
                val ally : CandidateInviteBottomSheet = whiteListedOems as CandidateInviteBottomSheet
                if (ally.layoutObserver != null){
                    // A ViewTreeObserver that is no longer alive throws when used, so the stale
                    // observer is replaced with the view's current one before layoutListener is
                    // removed.
                    if(!ally.layoutObserver!!.isAlive){
                        ally.layoutObserver = v!!.viewTreeObserver
                    }
                    ally.layoutObserver?.removeGlobalOnLayoutListener(ally.layoutListener)
                }
                v!!.removeOnAttachStateChangeListener(this)
            }
            else -> {
                val ally : SaveCallback = whiteListedOems as SaveCallback
                if (ally.layoutObserver != null){
                    // This applies the same cleanup as case 5 to a SaveCallback, for every size
                    // that no earlier branch matches.
                    if(!ally.layoutObserver!!.isAlive){
                        ally.layoutObserver = v!!.viewTreeObserver
                    }
                    ally.layoutObserver?.removeGlobalOnLayoutListener(ally.layoutListener)
                }
                v!!.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
