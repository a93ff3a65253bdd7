package app.dialog

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener(
    val owner: BaseDialogFragment,
    val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    /**
     * Uses the shown dialog, not the constructor's; without the design_bottom_sheet view nothing
     * is styled.
     */
    override fun onShow(dialogInterface: DialogInterface?) {
        val dialog = dialogInterface as BottomSheetDialog
        val sheetView: View? = dialog.findViewById(R.id.design_bottom_sheet)

        if (sheetView != null) {
            val owner = this.owner

            if (owner.transparentBackground) {
                sheetView.setBackgroundResource(R.drawable.b_background_transparent)
            } else {
                sheetView.setBackgroundResource(R.drawable.b_background)
            }

            // With no behavior for the sheet, the state and setting calls are skipped.
            val bottomSheetBehavior = BottomSheetBehavior.B(sheetView) ?: return
            bottomSheetBehavior.J(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.H(owner.sheetSetting)

            // The slide-to-dismiss callback is added only while e0 is false, and never when an
            // equal one is already listed.
            if (!bottomSheetBehavior.e0) {
                val bottomSheetCallback = DialogBottomSheetCallback(this.dialog, 0)
                val callbacks = bottomSheetBehavior.s0

                if (!callbacks.contains(bottomSheetCallback)) {
                    callbacks.add(bottomSheetCallback)
                }
            }
        }
    }
}
