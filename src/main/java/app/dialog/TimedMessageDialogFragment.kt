/*
 * Bottom sheet fragment that shows message on an undimmed, transparent, full-screen window and
 * posts dismissTask to run after timeoutSeconds. The delay is armed only on the first onResume and
 * removed in onPause. A later onResume finds dismissTask already set and dismisses at once, so
 * leaving and returning ends the message instead of restarting the timer. message must be set
 * before the view is created.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanletra.recruiter.R

class TimedMessageDialogFragment : BaseDialogFragment() {
    var message: String = ""
    var timeoutSeconds: Long = 3L
    var dismissTask: DismissRunnable? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Type 1 makes the sheet container transparent once shown; the dialog itself is passed as
        // the listener's owner.
        dialog.setOnShowListener(DialogShowListener(dialog as BottomSheetDialog, 1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.b_timed_message, container, false)

        (view.findViewById<View>(R.id.message) as TextView).text = message
        return view
    }

    override fun onPause() {
        super.onPause()
        val view = this.view
        if (view != null) {
            // Dropping the pending task keeps the timeout from firing while paused.
            view.removeCallbacks(dismissTask)
        }
    }

    override fun onResume() {
        super.onResume()

        var task = dismissTask

        if (task == null) {
            task = DismissRunnable(this, 0)
            dismissTask = task

            val view = this.view
            if (view != null) {
                // With the default of 3 seconds the delay is 3 * 1000 = 3000 ms; if no view exists
                // yet, the task is stored but never posted.
                view.postDelayed(dismissTask, timeoutSeconds * 1000)
            }
        } else {
            dismiss()
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = getDialog()

        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setDimAmount(0.0f)
                // The undimmed window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }

            if (window != null) {
                // With the window transparent, only the inflated layout is visible.
                window.setBackgroundDrawable(
                    ColorDrawable(Color.TRANSPARENT)
                )
            }
        }
    }
}
