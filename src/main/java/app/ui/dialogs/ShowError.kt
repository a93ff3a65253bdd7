package app.ui.dialogs

import androidx.fragment.app.FragmentManager
import app.state.StringResources

/** The app's error sheet with [message] on this manager (see StringResources.showError). */
fun FragmentManager.showError(message: String) {
    StringResources.showError(this, message)
}
