package app.dialogs

import android.content.DialogInterface

/**
 * A dialog button that only closes its dialog (kind 1: the notification-permission rationale's
 * "Cancel"); [kind] names the button that uses it.
 */
class DialogClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
