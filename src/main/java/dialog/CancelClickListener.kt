package dialog

import android.content.DialogInterface

/** A dialog's cancel button: closes the dialog. [kind] names the dialog it was made for. */
class CancelClickListener(val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
