package app.solrobex

import androidx.viewpager2.widget.ViewPager2
import app.fetch.BottomSheetController
import java.util.ConcurrentModificationException

/**
 * Cases of TabChangeCallback that only library internals reach (the real library does this work);
 * kept aside, out of the build. Kind 1 is the bottom sheet's drag controller, kind 2 ViewPager2's
 * list of page-change callbacks.
 */
abstract class TabChangeCallbackLibraryCases(
    private val target: Any,
    private val kind: Int,
) : ViewPager2.OnPageChangeCallback() {
    // Kind 2 forwards every event to the callbacks held in the list.
    constructor() : this(ArrayList<ViewPager2.OnPageChangeCallback>(3), 2)

    /**
     * Cast on every access, so it is valid only for the list-based kinds.
     */
    @Suppress("UNCHECKED_CAST")
    private val callbacks: ArrayList<ViewPager2.OnPageChangeCallback>
        get() = target as ArrayList<ViewPager2.OnPageChangeCallback>

    fun onPageSelectedCases(position: Int) {
        when (kind) {
            // Dragging is disabled again on every page selection and every scroll-state change.
            1 -> (target as BottomSheetController).setDraggable(false)
            else -> try {
                // Adding or removing callbacks during this loop surfaces as
                // ConcurrentModificationException, which is rethrown as IllegalStateException.
                for (callback in callbacks) {
                    callback.onPageSelected(position)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }


    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Only the list-based kind forwards scroll offsets; kinds 0 and 1 ignore them.
        when (kind) {
            2 -> try {
                for (callback in callbacks) {
                    callback.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
            2 -> try {
                for (callback in callbacks) {
                    callback.onPageScrollStateChanged(state)
                }
            } catch (e: ConcurrentModificationException) {
                throw IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e)
            }
            1 -> (target as BottomSheetController).setDraggable(false)
        }
    }
}
