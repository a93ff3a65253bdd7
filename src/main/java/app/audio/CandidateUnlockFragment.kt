/*
 * Shows a dialog whose view is a ComposeView built in onCreateView from the current credit total
 * and the SKU whose productType is "CANDIDATE_UNLOCK". The three click callbacks start as
 * DefaultAction values and are public vars the host can replace.
 */
package app.audio

import actions.DefaultAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import n0.setContent
import app.dialog.BaseDialogFragment
import app.user.prefs.AppPrefs
import app.audio.SkuContent as ConstrainLinks
import androidx.compose.ui.platform.ViewCompositionStrategy

class CandidateUnlockFragment : BaseDialogFragment() {

    var onBackClick: () -> Unit = DefaultAction(20)
    var onSkipClick: () -> Unit = DefaultAction(22)
    var onDoneClick: () -> Unit = DefaultAction(21)
    var isCreated = false

    /**
     * first() throws NoSuchElementException when no SKU matches; the composition is disposed once
     * the view tree lifecycle is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View? {
        val i = AppPrefs.totalAvailableCredits
        val metadata = AppPrefs.getSkuList().first { it.productType == "CANDIDATE_UNLOCK" }
        val view = ComposeView(requireContext())
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent(n0.b_2(ConstrainLinks(this, metadata, i, 1), 154254485, true))
        return view
    }
}
