/*
 * Shows a frameless dialog whose whole body is a ComposeView rendering OtpSheetContent for this
 * fragment. Callers configure it through the public fields message, onConfirm and onCancel.
 */
package app.auth2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import app.push.dialog.LogMessageSupplier
import com.lanletra.recruiter.R

class ComposeDialogFragment : BaseDialogFragment() {

    /**
     * Until reassigned, both callbacks are LogMessageSupplier instances (14 and 15) cast unchecked
     * to a no-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField var onConfirm: () -> Unit = LogMessageSupplier(14) as () -> Unit
    @Suppress("UNCHECKED_CAST")
    @JvmField var onCancel: () -> Unit = LogMessageSupplier(15) as () -> Unit
    @JvmField var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, for STYLE_NO_FRAME and the sheet
        // style to take effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.ComposeSheetDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            setContent {
                // The content is rebuilt in each new ComposeView, so it follows the fragment's
                // view lifecycle.
                OtpSheetContent(this@ComposeDialogFragment, 1).invoke(currentComposer, 0)
            }
        }
    }
}
