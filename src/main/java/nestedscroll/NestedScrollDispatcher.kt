/*
 * Routes fling events from a child to a nested-scroll parent. Each dispatch looks up the parent's
 * nearest ScrollParentNode ancestor, but only while the parent's isPending flag is true. When no
 * ancestor is found, it returns FlingVelocity(0L). It also supplies a coroutine scope through a
 * replaceable provider.
 */
package nestedscroll

import kotlinx.coroutines.CoroutineScope
import uinode.NodeUtils
import units.FlingVelocity

class NestedScrollDispatcher {

    @JvmField
    var parent: ScrollParentNode? = null
    @JvmField
    var fallbackParent: ScrollParentNode? = null

    /**
     * An unset parent, or one whose isPending flag is false, yields FlingVelocity(0L).
     */
    suspend fun dispatchPreFling(
        available: FlingVelocity,
    ): FlingVelocity =
        parent.takeIf { it?.isPending == true }?.let { NodeUtils.findAncestor(it) as ScrollParentNode? }?.run {
            onPreFling(available)
        } ?: FlingVelocity(0L)

    suspend fun dispatchPostFling(
        consumed: FlingVelocity,
        available: FlingVelocity,
    ): FlingVelocity {
        // Without an attached ancestor the fling goes to the last known parent instead.
        val ancestor = parent.takeIf { it?.isPending == true }?.let { NodeUtils.findAncestor(it) as ScrollParentNode? }
        // The ancestor is looked up again in the else branch rather than reusing this value.
        return if (ancestor == null) {
            fallbackParent?.onPostFling(consumed, available) ?: FlingVelocity(0L)
        } else {
            parent.takeIf { it?.isPending == true }
                ?.let { NodeUtils.findAncestor(it) as ScrollParentNode? }
                ?.onPostFling(
                    consumed = consumed,
                    available = available,
                )
                ?: FlingVelocity(0L)
        }
    }

    @JvmField
    var scope: CoroutineScope? = null
    @JvmField
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * Throws IllegalStateException whenever the provider returns null.
     */
    val nestedCoroutineScope: CoroutineScope
        get() = scopeProvider.invoke()
            ?: throw IllegalStateException("in order to access nested coroutine scope you need to attach dispatcher to the `Modifier.nestedScroll` first.")
}
