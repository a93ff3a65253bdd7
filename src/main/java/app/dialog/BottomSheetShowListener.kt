/*
 * Sets up a Material bottom sheet dialog when it appears. It picks the sheet's background from the
 * owner's transparentBackground flag, opens the sheet fully expanded and applies the owner's
 * sheetSetting as skip-collapsed. While the sheet is not hideable, it also attaches a callback
 * that dismisses the dialog once the sheet slides down.
 */
package app.dialog

import android.content.DialogInterface
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanletra.recruiter.R

class BottomSheetShowListener(
    val owner: BaseDialogFragment,
    val dialog: BottomSheetDialog
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // The parameter is cast and hides the dialog property, so the sheet view is looked up on
        // the shown dialog, while the callback below is tied to the constructor's dialog.
        val dialog = dialogInterface as BottomSheetDialog
        val sheetView: View? = dialog.findViewById(R.id.design_bottom_sheet)

        if (sheetView != null) {
            val owner = this.owner

            if (owner.transparentBackground) {
                sheetView.setBackgroundResource(R.drawable.b_background_transparent)
            } else {
                sheetView.setBackgroundResource(R.drawable.b_background)
            }

            val params = sheetView.layoutParams as? CoordinatorLayout.LayoutParams
            // If the sheet's layout params carry no BottomSheetBehavior, the listener returns here
            // with only the background changed.
            val bottomSheetBehavior = params?.behavior as? BottomSheetBehavior<*> ?: return
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            bottomSheetBehavior.setSkipCollapsed(owner.sheetSetting)

            // The slide-to-dismiss callback is added only while the sheet is not hideable, and never
            // when an equal one is already listed.
            if (!bottomSheetBehavior.isHideable) {
                // Type 0 makes the callback dismiss the dialog as soon as the slide offset reaches
                // zero or below.
                val bottomSheetCallback = DialogBottomSheetCallback(this.dialog, 0)
                bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
            }
        }
    }
}
