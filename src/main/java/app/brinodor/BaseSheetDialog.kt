package app.brinodor

import com.google.android.material.bottomsheet.BottomSheetDialog
import app.dialog.BaseDialogFragment

/**
 * A bottom sheet whose [dismissible] flag says whether a tap outside it or a swipe down may close
 * it; the flag is applied each time the sheet starts.
 */
open class BaseSheetDialog : BaseDialogFragment() {

    var dismissible: Boolean = true

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.let {
            it.setCanceledOnTouchOutside(dismissible)
            it.behavior.isHideable = dismissible
        }
    }
}
