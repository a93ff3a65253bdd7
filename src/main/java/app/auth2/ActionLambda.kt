/*
 * Runs one of four actions on a SignInDialogFragment, picked by the kind given at construction:
 * dismiss the dialog, launch the Google sign-in intent, submit an update, or run the optional
 * onAction and then dismiss.
 */
package app.auth2

import kotlin.Unit
import kotlin.jvm.functions.Function0

class ActionLambda(
    private val fragment: SignInDialogFragment,
    private val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        val thisValue = fragment

        when (kind) {
            0 -> {
                thisValue.dismiss()
            }
            1 -> {
                val intent = thisValue.googleSignInClient.signInIntent
                // The result comes back to the fragment's onActivityResult under request code
                // 9001.
                thisValue.startActivityForResult(intent, 9001)
            }
            2 -> {
                thisValue.submitUpdate()
            }
            else -> {
                // Every kind other than 0, 1 and 2 lands here. A null onAction is skipped, but the
                // dialog is still dismissed.
                thisValue.onAction?.invoke()
                thisValue.dismiss()
            }
        }
    }
}
