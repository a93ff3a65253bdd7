/*
 * Hosts the document verification screen as a frameless dialog fragment whose whole view is
 * Compose content. Callers set the three callback properties, each a no-op by default, and
 * BottomSheetAction calls them after dismissing.
 */
package app.documentverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.dashboard3.ScreenContent
import app.dialog.BaseDialogFragment
import com.lanletra.recruiter.R

class DocumentVerificationDialog : BaseDialogFragment() {

     var onDismiss: () -> Unit = {}
     var onVerifyLater: () -> Unit = {}
     var onVerifyNow: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, which is when it takes effect.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BaseCustomDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                ScreenContent(this@DocumentVerificationDialog, 1).invoke(currentComposer, 0)
            }
        }
    }
}
