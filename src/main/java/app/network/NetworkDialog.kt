package app.network

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

private const val NETWORK_DIALOG_TAG = "network_dialog"
private const val ARG_MESSAGE = "message"

/** Tells the user the connection is gone; the message is the one the connectivity check posts. */
class NetworkDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(requireArguments().getString(ARG_MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
}

/**
 * Shows the no-connection dialog unless one is already showing or the state is saved (a dialog
 * can't be committed then).
 */
fun showNetworkDialog(fragmentManager: FragmentManager, message: String) {
    if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(NETWORK_DIALOG_TAG) != null) return
    NetworkDialogFragment().apply { arguments = bundleOf(ARG_MESSAGE to message) }
        .show(fragmentManager, NETWORK_DIALOG_TAG)
}
