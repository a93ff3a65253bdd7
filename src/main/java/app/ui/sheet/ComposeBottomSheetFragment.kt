/*
 * Shows the Compose content held in ComposeContentHolder inside a non-cancelable bottom sheet
 * whose view is a single ComposeView. onCreateDialog attaches the tag 0 show listener, and
 * onCreateView builds the binding. onViewCreated sets the content and posts a delayed task, and
 * onDestroyView drops the binding. The sheet is dismissed on every pause, and on resume when
 * dismissPending is set.
 */
package app.ui.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.inapp.ViewTaskRunnable
import app.serialization.BaseBottomSheetDialogFragment
import com.lanletra.recruiter.R

class ComposeBottomSheetFragment : BaseBottomSheetDialogFragment() {

    var binding: FragBottomsheetBinding? = null
    var dismissPending = false

    init {
        // Because the sheet is not cancelable, back presses and outside taps do not close it; it
        // closes only through explicit dismiss calls.
        isCancelable = false
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(BottomSheetShowListener(0))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.frag_bottomsheet, container, false)
            ?: throw NullPointerException("rootView")
        // The layout's root must be a ComposeView, or this cast throws.
        val composeView = root as ComposeView

        binding = FragBottomsheetBinding(composeView)
        return composeView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // dismissAllowingStateLoss does not throw once the fragment state has been saved, which a
        // plain dismiss would.
        dismissAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after use, so the dismissal is not repeated on the next resume.
        if (dismissPending) {
            dismissAllowingStateLoss()
            dismissPending = false
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // binding is non-null here because onCreateView has set it and onDestroyView has not yet
        // run.
        binding!!.target.setContent(ComposeContentHolder.content)
        // The task is posted with a 200 ms delay, so it runs after the content has been set and
        // not inside this call.
        binding!!.target.postDelayed(
            ViewTaskRunnable(
                this,
                1
            ), 200
        )
    }

}
