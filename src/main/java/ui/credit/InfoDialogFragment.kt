/*
 * Hosts the PremiumPlan composable in a dialog with a fixed 30 dp height and disposes the
 * composition when the view tree lifecycle is destroyed.
 */
package ui.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.dialog.BaseDialogFragment
import androidx.compose.ui.platform.ViewCompositionStrategy

class InfoDialogFragment:BaseDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PremiumPlan(
                    true,
                    screenWidthDp = (requireActivity().resources.displayMetrics.widthPixels / 2.7).dp,
                    screenHeightDp = 30.dp
                )
            }
        }
    }

}
