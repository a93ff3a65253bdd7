package app.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the app's bottom sheets and dialogs: the sheet opens expanded, with the rounded or
 * transparent background that BottomSheetShowListener picks from the flags below.
 */
open class BaseDialogFragment : BottomSheetDialogFragment() {

    var transparentBackground = false
    var sheetSetting = true
    var isComposeContent = false
    var isCanceled = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetShowListener(this, dialog))
        return dialog
    }
}
