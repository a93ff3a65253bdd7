/*
 * Shows the audio introduction as Compose content inside a dialog fragment. Each onCreateView
 * builds a new ComposeView whose content is made from this fragment. The composition is disposed
 * when the view tree's lifecycle is destroyed.
 */
package app.audio

import app.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import n0.setContent
import app.audio.DialogContent as AudioIntroFragmentContent
import androidx.compose.ui.platform.ViewCompositionStrategy

class AudioIntroFragment : BaseDialogFragment() {

    @JvmField
    var dismissAction: Function0<*> = actions.DefaultAction(19)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val context = requireContext()

        return ComposeView(context).apply {
            // Tying disposal to the view tree lifecycle, rather than to detaching from the window,
            // keeps the composition alive for as long as the fragment's view exists.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(n0.b_2(AudioIntroFragmentContent(this@AudioIntroFragment, 1), -1947571179, true))
        }
    }
}
