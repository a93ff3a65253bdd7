/*
 * Error sheet. onCreate copies the message, description, footer and optional SheetHolder from the
 * arguments that BottomSheetLauncher.showErrorBottomSheet writes, and the view renders them
 * through ErrorScreen. Closing this sheet also dismisses the sheet held by that SheetHolder.
 */
package app.credits.sheets

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment
import app.recruiter.boost.SheetHolder

class ErrorBottomSheet : BaseDialogFragment() {
    private var message: String? = null
    private var description: String? = null
    private var footer: String? = null
    private var callback: SheetHolder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Keys must match the launcher's exactly, including the upper-case DESCRIPTION; an absent
        // key reads as null.
        message = requireArguments().getString("message")
        description = requireArguments().getString("DESCRIPTION")
        footer = requireArguments().getString("footer")
        if (requireArguments().containsKey("CALLBACK")) {
            // Typed getSerializable on API 33 and later, and the deprecated untyped call with a
            // cast before that.
            callback = (if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) requireArguments().getSerializable("CALLBACK", SheetHolder::class.java)
            else @Suppress("Deprecation")(requireArguments().getSerializable("CALLBACK"))) as SheetHolder?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ErrorBottomSheetScreen()
            }
        }
    }

    @Composable
    fun ErrorBottomSheetScreen() {
        // A missing message, description or footer renders as an empty string.
        ErrorScreen(message?:"", description?:"", footer?:"")
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Chains the dismissal; a null SheetHolder or a null sheet makes this a no-op.
        callback?.sheet?.dismiss()
    }
}
