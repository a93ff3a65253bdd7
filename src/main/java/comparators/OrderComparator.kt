/*
 * Provides one Comparator class whose order field picks among four comparisons, with source
 * holding what each comparison needs. Order 0 sorts toggle-group buttons by checked state, then
 * pressed state, then child index in the group. Order 1 runs a supplied comparator and breaks ties
 * by layout node. Order 2 wraps another OrderComparator and breaks ties by the items' order value.
 * Any other order compares the text of a selector's result.
 */
package comparators

import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import layout.LayoutNodeRef
import nodes.ClickNoOp
import sorting.SortableItem

// order selects the comparison; source holds what that comparison needs
class OrderComparator : Comparator<Any?> {
    val order: Int
    val source: Any?

    constructor(source: Any?, order: Int) {
        this.order = order
        this.source = source
    }

    /**
     * A bare comparator always gets order 1, so ties fall back to comparing layout nodes.
     */
    constructor(source: Comparator<*>) {
        this.order = 1
        this.source = source
    }

    override fun compare(first: Any?, second: Any?): Int {
        when (order) {
            0 -> {
                val button = first as MaterialButton
                val button1 = second as MaterialButton
                // false sorts before true, so unchecked buttons come first. For example, comparing
                // a checked button with an unchecked one gives 1.
                var result = button.isChecked.compareTo(button1.isChecked)
                if (result == 0) {
                    result = button.isPressed.compareTo(button1.isPressed)
                    if (result == 0) {
                        val group: ViewGroup = source as MaterialButtonToggleGroup
                        // When checked and pressed state are equal, position in the group decides.
                        // Two buttons outside the group both give -1 and compare equal.
                        result = group.indexOfChild(button).compareTo(group.indexOfChild(button1))
                    }
                }
                return result
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                var result = (source as Comparator<Any?>).compare(first, second)
                if (result == 0) {
                    val layoutNode = (first as ClickNoOp).layoutNode
                    val layoutNode1 = (second as ClickNoOp).layoutNode
                    result = LayoutNodeRef.comparator.compare(layoutNode, layoutNode1)
                }
                return result
            }
            2 -> {
                val result = (source as OrderComparator).compare(first, second)
                return if (result == 0) {
                    compareValues((first as ClickNoOp).order, (second as ClickNoOp).order)
                } else {
                    result
                }
            }
            else -> {
                // A null item throws a NullPointerException here.
                val item = (first as SortableItem?)!!
                @Suppress("UNCHECKED_CAST")
                val selector = source as (SortableItem) -> Any?
                val text = selector(item).toString()
                val item1 = (second as SortableItem?)!!
                // The values are compared as strings, so numbers sort by their characters: "10"
                // comes before "9".
                return compareValues(text, selector(item1).toString())
            }
        }
    }
}
