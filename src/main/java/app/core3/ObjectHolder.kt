package app.core3

import androidx.fragment.app.DialogFragment
import api.ApiInterface
import com.lanletra.recruiter.ui.DashboardActivity
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import holders.DialogResultCallback
import java.lang.ref.WeakReference
import observers.ObserverAdapter
import app.ui.text.UpdateListener

// One class serves many roles; `kind` selects the role and `target` holds its state.
class ObjectHolder(
    var target: Any?,
    val kind: Int
) : UpdateListener {
    // The app builds kind 1 (the payment API holder), kind 22 (an option row's view) and kind 27
    // (the email dialog's listener); the other kinds are library internals, kept aside in
    // ObjectHolderLibraryCases.

    constructor(apiInterface: ApiInterface) : this(apiInterface, 1)

    override fun updateEmail(value: Any?) {
        when (kind) {
            else -> {
                val f = value as String
                val t = target as DashboardActivity
                val mgr = t.getSupportFragmentManager()
                val dialog: DialogFragment = ProgressDialogFragment()
                if (mgr != null) dialog.show(mgr, "ProgressDialogFragment")
                val dialogRef = WeakReference<DialogFragment>(dialog)
                val s = t.profileVM
                val response = s.updateEmail(f)
                val b = DialogResultCallback(dialogRef, t, 10)
                val b2 = ObserverAdapter(b, 22)
                response.observe(t, b2)
            }
        }
    }
}
