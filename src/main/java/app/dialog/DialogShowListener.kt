/*
 * Show listener that sets the bottom sheet container's background, choosing by type: a nonzero
 * type treats owner as the BottomSheetDialog and makes the sheet transparent, while type 0 checks
 * that owner is a SheetFragment and gives the sheet the standard drawable.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import app.dialog.BaseDialogFragment as SheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanletra.recruiter.R

class DialogShowListener(
    val owner: Any,
    val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        val var_type = type

        if (var_type != 0) {
            val var_ObjReal = owner as BottomSheetDialog
            // With a nonzero type the sheet is looked up on owner, not on the shown interface, and
            // it must be a FrameLayout or the cast throws.
            val var_View = var_ObjReal.findViewById<View>(R.id.design_bottom_sheet)
            (var_View as FrameLayout).setBackgroundResource(
                android.R.color.transparent
            )
        } else {
            val dialog = dialogInterface as BottomSheetDialog

            val frameLayout = dialog.findViewById<View>(R.id.design_bottom_sheet)

            if (frameLayout != null) {
                // The owner is expected to be a SheetFragment here
                owner as SheetFragment
                // If the owner cast above fails, ClassCastException is thrown before the
                // background is set.
                frameLayout.setBackgroundResource(R.drawable.b_background)
            }
        }
    }
}
