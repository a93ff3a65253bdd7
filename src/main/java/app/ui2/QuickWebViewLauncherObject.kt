package app.ui2

import android.net.Uri
import androidx.fragment.app.FragmentManager

/** Opens a web page in the quick, cancelable web-view dialog (see [show]). */
object QuickWebViewLauncher {
    /** Shows [uri] in the dialog; [listener] hears when it is confirmed or cancelled. */
    fun show(manager: FragmentManager, uri: Uri, listener: DialogActions) {
        app.ui2.show(manager, uri, listener)
    }
}
