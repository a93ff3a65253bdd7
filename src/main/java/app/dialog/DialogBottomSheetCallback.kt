/*
 * Bottom sheet callback whose type, fixed at construction, picks one closing rule. Type 0
 * dismisses on slide, type 1 cancels when the state changes to 5, and any other type dismisses
 * when the state changes to 2; each hook does nothing for the types it doesn't serve.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class DialogBottomSheetCallback(
    val dialog: Dialog,
    type: Int
) : BottomSheetBehavior.BottomSheetCallback() {
    val type: Int

    init {
        this.type = type
    }

    // Empty and never called
    private fun ignoreSlide(bottomSheet: View, slideOffset: Float) {}

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        val type = this.type

        when (type) {
            0 -> {
                // An offset of zero or below means the sheet is at or under its collapsed height,
                // so sliding down to collapsed already closes the dialog.
                if (slideOffset <= 0.0f) {
                    (this.dialog as BottomSheetDialog).dismiss()
                }
            }
            1 -> return
        }
    }
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        val type = this.type

        when (type) {
            0 -> return
            1 -> {
                // cancel() rather than dismiss(), so a cancel listener on the dialog also runs
                // before it closes.
                if (newState == 5) {
                    (this.dialog as BottomSheetDialog).cancel()
                }
            }
            else -> {
                if (newState == 2) {
                    val dialog = this.dialog
                    dialog.dismiss()
                }
            }
        }
    }
}
