/*
 * Creates a StyleValue, passes the URL as the "url" argument string, attaches the actions, and
 * shows it under the tag QuickWebViewFragment.
 */
package app.ui2

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

/** Shows a cancelable [StyleValue] dialog that loads [url]. */
fun show(
        manager: FragmentManager,
        url: Uri,
        actions: DialogActions
) {
    StyleValue().apply {
        arguments = bundleOf("url" to url.toString())
        this.actions = actions
        isCancelable = true
        show(manager, "QuickWebViewFragment")
    }
}
