/*
 * Message sheet. onCreate reads message, DESCRIPTION and footer from the arguments, the same keys
 * ErrorBottomSheet uses, and the view renders them through MessageScreen. It holds no callback and
 * does nothing extra on dismiss.
 */
package app.credits.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment

class MessageBottomSheet : BaseDialogFragment() {
    private var message: String? = null
    private var description: String? = null
    private var footer: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each key is optional; getString yields null when it is absent.
        message = requireArguments().getString("message")
        description = requireArguments().getString("DESCRIPTION")
        footer = requireArguments().getString("footer")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                MessageBottomSheetScreen()
            }
        }
    }

    @Composable
    fun MessageBottomSheetScreen() {

        // Absent arguments are shown as empty strings.
        MessageScreen(message?:"", description?:"", footer?:"",)
    }
}
