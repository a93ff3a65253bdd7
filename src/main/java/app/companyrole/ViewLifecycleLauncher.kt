/*
 * Starts one of two coroutine blocks on the fragment's view lifecycle scope, chosen by kind: 0
 * launches ShowRoleDialogIfActive and any other kind launches DismissDialogIfActive. These
 * coroutines are cancelled when the view is destroyed, and invoking this while the fragment has no
 * view throws.
 */
package app.companyrole

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ViewLifecycleLauncher(
    private val fragment: UndoToastBottomSheet,
    private val kind   : Int
) : () -> Unit {

    override fun invoke() {
        when (this.kind) {
            0 -> fragment.getViewLifecycleOwner().lifecycleScope
                .launch(block = ShowRoleDialogIfActive(fragment, null) as suspend CoroutineScope.() -> Unit)
            else -> fragment.getViewLifecycleOwner().lifecycleScope
                .launch(block = DismissDialogIfActive(fragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

}
