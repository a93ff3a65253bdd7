/*
 * Listens to child additions and removals in one of two modes, chosen by the constructor. For a
 * ChipGroup (kind 0), each Chip added directly to the group gets an id, is entered into the
 * group's check-state maps and is checked there if it already was; removal undoes these steps.
 * Every event in this mode is then forwarded to the optional outer listener. For a SplashActivity
 * (kind 1), the first SplashScreenView child triggers an insets computation, and the decor view's
 * hierarchy listener is then cleared.
 */
package ui.chip

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.window.SplashScreenView
import checkable.CheckableView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.ui.SplashActivity
import compat.NotificationDelegateUtils
import splash.SplashImpl
import support.DelegateHolder

/**
 * Hierarchy listener for a [ChipGroup] (kind 0), which registers added chips
 * with the group's check state and forwards events to [listener], or for a
 * [SplashActivity] (kind 1), which waits for the splash screen view.
 */
class HierarchyChangeListener : ViewGroup.OnHierarchyChangeListener {
    @JvmField
    val kind: Int

    /**
     * In kind 0 this is set after construction and receives forwarded events; in kind 1 it holds
     * the SplashImpl.
     */
    @JvmField
    var listener: Any? = null

    @JvmField
    val owner: KeyEvent.Callback?

    constructor(impl: SplashImpl?, activity: SplashActivity?) {
        kind = 1
        listener = impl
        owner = activity
    }

    constructor(group: ChipGroup?) {
        kind = 0
        owner = group
    }

    private fun ignoreChild(parent: View?, child: View?) {}

    override fun onChildViewAdded(parent: View?, child: View?) {
        val owner = this.owner
        when (kind) {
            0 -> {
                val group = owner as ChipGroup
                if (parent === group && child is Chip) {
                    // Chips are keyed by id in the group's map, so without a generated id every
                    // chip lacking one would share the NO_ID key and overwrite the others.
                    if (child.id == View.NO_ID) {
                        child.id = View.generateViewId()
                    }
                    val checkGroup = group.v
                    (checkGroup.itemsById as HashMap<Any?, Any?>)[child.id] = child
                    // A chip that is added already checked is registered as checked in the group's
                    // state, so the group's selection rules apply to it at once.
                    if (child.isChecked) {
                        checkGroup.check(child)
                    }
                    child.setInternalOnCheckedChangeListener(DelegateHolder(checkGroup, 16))
                }
                // Forwarding happens for every child, including non-chips and views added to other
                // parents.
                val onHierarchyChangeListener = listener as ViewGroup.OnHierarchyChangeListener?
                onHierarchyChangeListener?.onChildViewAdded(parent, child)
            }
            else -> if (child is SplashScreenView) {
                val insets = NotificationDelegateUtils.insetsBuilder().build()
                // The rectangle starts at the widest int bounds before the insets are computed
                // into it.
                val rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
                if (insets === child.rootView.computeSystemWindowInsets(insets, rect)) {
                    rect.isEmpty
                }
                ((owner as SplashActivity).window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
            }
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
        when (kind) {
            0 -> {
                val group = owner as ChipGroup
                if (parent === group && child is Chip) {
                    val checkable: CheckableView = child
                    val checkGroup = group.v
                    // The internal listener is cleared first so the detached chip no longer
                    // reports to the group; its id is then dropped from both the item map and the
                    // checked set.
                    checkable.setInternalOnCheckedChangeListener(null)
                    (checkGroup.itemsById as HashMap<Any?, Any?>).remove(checkable.id)
                    (checkGroup.checkedIds as HashSet<Any?>).remove(checkable.id)
                }
                val onHierarchyChangeListener = listener as ViewGroup.OnHierarchyChangeListener?
                onHierarchyChangeListener?.onChildViewRemoved(parent, child)
            }
            else -> return
        }
    }
}
