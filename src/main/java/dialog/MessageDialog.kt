package dialog

import androidx.fragment.app.FragmentManager
import app.state.StringResources

/** Shows a short message in the app's self-closing message sheet. */
object MessageDialog {
    @JvmStatic
    fun showMessageDialog(fragmentManager: FragmentManager, message: String) {
        StringResources.showMessage(fragmentManager, message)
    }
}
