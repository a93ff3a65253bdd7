package app.binding

import android.view.View

/**
 * A two-view binding shared by several small layouts; [kind] names the layout (5: a close-job
 * reason row, whose [first] is its ChipGroup and [second] its radio button).
 */
class TemplateHelper(
    @JvmField val kind: Int,
    @JvmField val first: View,
    @JvmField val second: View,
) {
    /** The reason row's chip group (kind 5). */
    val chipGroup: View
        get() = first

    /** The reason row's radio button (kind 5). */
    val radioButton: View
        get() = second
}
