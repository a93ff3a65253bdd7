/*
 * Adjusts a BottomSheetDialog's sheet view once the dialog is shown, with the tag choosing how.
 * Tag 0 sizes the sheet to its content and opens it fully; any other tag gives it a transparent
 * background and opens it expanded.
 */
package app.ui.sheet

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanletra.recruiter.R

class BottomSheetShowListener(private val tag: Int) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        when (this.tag) {
            0 -> {
                val d = dialog as BottomSheetDialog
                // findViewById gives null when the dialog has no sheet view, and let then skips
                // every change.
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    val layoutParams = it.layoutParams
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT

                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED

                    // Peek height is the full screen height
                    val displayMetrics = Resources.getSystem().displayMetrics
                    // With the peek height set to the display height, the collapsed state is as
                    // tall as the screen allows, so the sheet does not rest half shown.
                    BottomSheetBehavior.from(it).peekHeight = displayMetrics.heightPixels
                }
            }
            else -> {
                val d = dialog as BottomSheetDialog
                val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    it.setBackgroundResource(R.drawable.transparent)
                    // Ensure BottomSheetBehavior is expanded
                    BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

}
