/*
 * Runnable that, for a non-zero type, treats task as a ComposeBottomSheetFragment and runs an
 * action on it if the fragment is still attached.
 */
package app.inapp

import app.dispatch2.ActionThunk
import app.ui.sheet.ComposeBottomSheetFragment

class ViewTaskRunnable(
    val task: Any,
    val type: Int
) : Runnable {

    override fun run() {
        // Type 0 falls through and does nothing.
        if (type != 0) {
            // A task of any other class makes this cast throw ClassCastException.
            val composeBottomSheetFragment = task as ComposeBottomSheetFragment
            val actionThunk = ActionThunk(composeBottomSheetFragment, 23)
            // only run while the fragment is attached
            if (composeBottomSheetFragment.isAdded && composeBottomSheetFragment.context != null) {
                actionThunk.invoke()
            }
            return
        }
    }
}
