package app.dialog

import androidx.fragment.app.DialogFragment

/**
 * Posted by TimedMessageDialogFragment to close itself after its timeout (type 0).
 */
class DismissRunnable(val owner: Any, val type: Int) : Runnable {
    override fun run() {
        (owner as DialogFragment).dismiss()
    }
}
