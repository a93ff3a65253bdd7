/*
 * Supplies a ComposeView as the fragment's view; its content block emits nothing, so the fragment
 * shows an empty screen.
 */
package app.credits.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.session.BaseFragment
class ComposeScreenFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            setContent {
            }
        }
    }
}
