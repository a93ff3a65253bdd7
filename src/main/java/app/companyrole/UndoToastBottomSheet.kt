/*
 * Shows the undo toast as a full-screen, transparent dialog with no dimming. Its Compose content
 * gets two launchers bound to this fragment: launcher 0 shows the role dialog and launcher 1
 * dismisses it.
 */
package app.companyrole

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment

class UndoToastBottomSheet : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                UndoToastContent(ViewLifecycleLauncher(this@UndoToastBottomSheet, 0), ViewLifecycleLauncher(this@UndoToastBottomSheet, 1))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window settings are applied in onStart, once the dialog exists; MATCH_PARENT, a
        // transparent background and zero dim let the content draw its own toast over the screen.
        dialog?.window?.apply {
            setDimAmount(0f)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
}
