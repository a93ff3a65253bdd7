/*
 * Shows a full-screen, frameless Compose dialog for the given postingMode that back press and
 * outside taps cannot close. The cross button only dismisses, while the post button dismisses and
 * then runs callback. Both fields are set by the caller before showing; they default to POSTING
 * and a no-op and return to these defaults after recreation.
 */
package ui.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import app.dialog.BaseDialogFragment
import com.lanletra.recruiter.R
import androidx.compose.ui.platform.ViewCompositionStrategy

class PostingDialogFragment : BaseDialogFragment() {
    var postingMode: BlacklistType = BlacklistType.POSTING
    var callback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogAnimation)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // On post, dismiss only schedules the fragment's removal, so callback runs before
                // the dialog is actually gone.
                PostingDialogFragmentComposeUi(
                    postingMode,
                    onCrossClick = { dismiss() },
                    onPostClick = {
                        dismiss()
                        callback.invoke()
                    }
                )
            }
        }
    }
}
