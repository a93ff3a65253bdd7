package app.state

import androidx.fragment.app.FragmentManager
import app.dialog.TimedMessageDialogFragment

/**
 * Shows a message in a TimedMessageDialogFragment that closes itself after timeoutSeconds.
 */
object StringResources {

    fun showMessage(fragmentManager: FragmentManager, message: String, timeoutSeconds: Long = 3L) {
        val dialog = TimedMessageDialogFragment()
        dialog.message = message
        dialog.timeoutSeconds = timeoutSeconds
        dialog.show(fragmentManager, "TimedMessageDialogFragment")
    }

    fun showError(safeManager: FragmentManager, errorMessage: String, timeoutSeconds: Long = 3L) =
        showMessage(safeManager, errorMessage, timeoutSeconds)

    fun showErrorSheet(fragmentManager: FragmentManager, errorMessage: String) =
        showMessage(fragmentManager, errorMessage)

    fun showErrorDialog(fragmentManager: FragmentManager, errorMessage: String) =
        showMessage(fragmentManager, errorMessage)

    fun showErrorAlert(fragmentManager: FragmentManager, errorMessage: String, timeoutSeconds: Long) =
        showMessage(fragmentManager, errorMessage, timeoutSeconds)
}
