package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * The small note a candidate's database-match tag opens, at the tag's window position (arguments
 * "X" and "Y", in pixels): the candidate was matched from the candidate database.
 */
class DatabaseMatchDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val text = TextView(requireContext())
        val padding = (12 * resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = "This candidate matches your job from our candidate database."
        dialog.setContentView(text)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.let { window ->
            window.setGravity(Gravity.TOP or Gravity.START)
            val params = window.attributes
            params.x = arguments?.getInt("X") ?: 0
            params.y = arguments?.getInt("Y") ?: 0
            window.attributes = params
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
