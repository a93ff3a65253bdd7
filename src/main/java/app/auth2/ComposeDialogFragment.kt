package app.auth2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import app.push.dialog.LogMessageSupplier

class ComposeDialogFragment : BaseDialogFragment() {

    var onConfirm: () -> Unit = LogMessageSupplier(14)
    var onCancel: () -> Unit = LogMessageSupplier(15)
    var message: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, 2132082991)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()

        return ComposeView(context).apply {
            setContent {
                ComposeDialogContent(this@ComposeDialogFragment, 1).invoke()
            }
        }
    }
}
