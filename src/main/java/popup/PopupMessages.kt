@file:JvmName("PopupMessages")

package popup

import androidx.fragment.app.FragmentManager
import app.state.StringResources

/**
 * Shows [message] in the app's self-closing message dialog.
 */
fun show(fragmentManager: FragmentManager, message: String) =
    StringResources.showMessage(fragmentManager, message)
