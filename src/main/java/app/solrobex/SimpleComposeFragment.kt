/*
 * Shows a dialog whose Compose content comes entirely from DialogContents.content.
 */
package app.solrobex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dialog.BaseDialogFragment

class SimpleComposeFragment : BaseDialogFragment() {

    /**
     * Called to inflate and initialize the UI for this fragment.
     **/
    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(context=requireContext()).apply {
            setDescendantFocusability(262144)
            // The content is read when the view is created, so DialogContents.content must be set
            // before then.
            setContent(DialogContents.content)
        }

        return composeView
    }

    /**
     * Only calls the superclass.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
