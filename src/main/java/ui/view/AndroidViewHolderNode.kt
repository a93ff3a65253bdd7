/*
 * Draws the node's effect through a pooled Android view instead of drawing it directly.
 * attachToPool finds or adds a ViewPool beside the host view, then gives this node a view holder
 * from the unused list, a newly created one, or one taken from another node at the pool's rotating
 * index, while the pool registry keeps node-to-view and view-to-node maps in step. drawView
 * refreshes the holder's properties and draws it into the native canvas, onReset stops it, and
 * onDetach recycles it into the unused list.
 */
package ui.view

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.LocalView
import app.collections.CollectionUtils2
import app.graphics.CanvasUtils
import app.graphics.ColorSource
import androidx.compose.animation.core.AnimationState
import app.interaction.PressEvent
import app.math.MathUtils
import app.node.DashboardViewModel
import app.node.NodeUtils
import app.tasks.LazyProducer

class AndroidViewHolderNode(
    source: AnimationState<Any?, *>,
    isBounded: Boolean,
    radius: Float,
    color: ColorSource,
    alphaProvider: Function0<*>,
) : ClientDetailsCallback(
    source,
    isBounded,
    radius,
    color,
    alphaProvider
) {
    /**
     * Kept after the first attachToPool call, so the parent search runs once per node.
     */
    @JvmField
    var viewPool: ViewPool? = null

    /**
     * The holder this node currently draws; another node taking it over sets this to null.
     */
    @JvmField
    var view: ConstrainLinks? = null

    override fun attachToPool(press: PressEvent, size: Long, targetRadius: Float) {
        var pool = viewPool
        if (pool == null) {
            // Walk up from the current view until a ViewGroup that can host the pool is found.
            var nextParent: View = NodeUtils.currentValueOf(this, LocalView) as View
            // Climbs parents until a ViewGroup; require throws IllegalArgumentException if a
            // parent is not a View, e.g. a detached view with no parent.
            while (nextParent !is ViewGroup) {
                val nextParent2 = nextParent.parent
                require(nextParent2 is View) {
                    "Couldn't find a valid parent for " +
                        "$nextParent. Are you overriding LocalView and " +
                        "providing a View that is not attached to the view hierarchy?"
                }
                nextParent = nextParent2
            }
            val parentViewGroup = nextParent as ViewGroup
            var foundPool: ViewPool? = null
            // Nodes under the same parent share one ViewPool; a new pool is added only when no
            // direct child is one.
            for (q in 0 until parentViewGroup.childCount) {
                val child = parentViewGroup.getChildAt(q)
                if (child is ViewPool) {
                    foundPool = child
                    break
                }
            }
            if (foundPool == null) {
                foundPool = ViewPool(parentViewGroup.context)
                parentViewGroup.addView(foundPool)
            }
            viewPool = foundPool
            pool = foundPool
        }
        val registry = pool.registry
        // A node that already holds a view keeps it, so repeated calls only restart it.
        var currentRegistered = registry.viewByNode[this]
        if (currentRegistered == null) {
            val viewHolders = pool.unusedViews

            // First check the re-usable pool for a view holder.
            var newRegistered = (if (viewHolders.isEmpty()) null else viewHolders.removeAt(0)) as ConstrainLinks?

            if (newRegistered == null) {
                // New views are created while nextIndex is past the last index, e.g. three views
                // and nextIndex 3 adds a fourth; otherwise the view at nextIndex is taken.
                if (pool.nextIndex > CollectionUtils2.lastIndex(pool.allViews)) {
                    newRegistered = ConstrainLinks(pool.context)
                    pool.addView(newRegistered)
                    pool.allViews.add(newRegistered)
                } else {
                    // Take over the view at the current index from the node that holds it.
                    newRegistered = pool.allViews[pool.nextIndex] as ConstrainLinks
                    // The previous owner loses its view and redraws, both registry entries are
                    // cleared, and the view is recycled before this node claims it.
                    val node = registry.nodeByView[newRegistered]
                    if (node != null) {
                        node.view = null
                        NodeUtils.invalidateDraw(node)
                        val nodeView = registry.viewByNode[node]
                        if (nodeView != null) {
                            registry.nodeByView.remove(nodeView)
                        }
                        registry.viewByNode.remove(node)
                        newRegistered.recycle()
                    }
                }

                // Wrap around the index.
                if (pool.nextIndex < pool.maxSize - 1) {
                    // With maxSize 4 the index runs 0, 1, 2, 3, 0, so once maxSize views exist,
                    // further nodes take views in round-robin order.
                    pool.nextIndex++
                } else {
                    pool.nextIndex = 0
                }
            }
            currentRegistered = newRegistered
            registry.viewByNode[this] = currentRegistered
            registry.nodeByView[currentRegistered] = this
        }

        val checkedPx = MathUtils.roundToInt(targetRadius)
        val color = dorraDex.color()
        // The alpha provider is called on each use; its result must be an AlphaSet or the cast
        // throws.
        val alpha = ((underReviewJobsJob as Function0<*>).invoke() as AlphaSet).value
        val token = LazyProducer(this, 20)
        currentRegistered.start(
            press,
            dashboardVmLazy,
            size,
            checkedPx,
            color,
            alpha,
            token
        )
        view = currentRegistered
        NodeUtils.invalidateDraw(this)
    }


    override fun drawView(l_: DashboardViewModel) {
        val canvas = l_.drawScope.drawContext.canvas
        val viewHolder = view
        if (viewHolder != null) {
            // Radius, color and alpha are read again on every draw, so changes made after attach
            // still reach the view.
            val checkedPx = MathUtils.roundToInt(refreshReceiver)
            val color = dorraDex.color()
            val alpha = ((underReviewJobsJob as Function0<*>).invoke() as AlphaSet).value
            viewHolder.updateProperties(bounded, checkedPx, color, alpha)
            viewHolder.draw(CanvasUtils.nativeCanvas(canvas))
        }
    }

    override fun onReset(press: PressEvent) {
        view?.stop()
    }

    /**
     * Does nothing if no pool was ever found; otherwise the recycled holder goes to unusedViews,
     * which attachToPool checks before creating or taking views.
     */
    override fun onDetach() {
        viewPool?.let { pool ->
            view = null
            NodeUtils.invalidateDraw(this)
            val registry = pool.registry
            val handle = registry.viewByNode[this]
            handle?.let {
                it.recycle()
                registry.viewByNode.remove(this)
                registry.nodeByView.remove(it)
                pool.unusedViews.add(it)
            }
        }
    }
}
