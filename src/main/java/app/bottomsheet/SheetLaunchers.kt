package app.bottomsheet

import androidx.fragment.app.FragmentManager
import app.credits.sheets.BottomSheetLauncher

/** Shows the error sheet with [message] on this manager (BottomSheetLauncher.showErrorBottomSheet). */
fun FragmentManager.showErrorBottomSheet(message: String) {
    BottomSheetLauncher.showErrorBottomSheet(this, message)
}
