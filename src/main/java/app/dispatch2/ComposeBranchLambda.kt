/*
 * Acts as a three-argument function whose invoke chooses its body by branch, with captured holding
 * the value that body works on.
 */
package app.dispatch2

import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.semantics.AppendedSemanticsElement
import app.applicant.feedback.CandidateFilterViewModel
import app.di2.MiscUtils
import app.brinodor.CloseJobAction
import app.brinodor.BrinoDorCertificateFragment
import app.startup.ScrollbarDrawWithCache
import app.startup.ScrollbarDrawer
import app.ui.common.AppColors
import theme.AppTypography
import app.ui.credits.CommonUtils
import app.ui.session.ScreenState
import com.lanletra.recruiter.base.entities.PendingRequest
import androidx.compose.ui.Modifier

/**
 * Composable lambdas grouped into one class; [branch] selects the body
 * and [captured] holds the value it works on.
 */
class ComposeBranchLambda(
    @JvmField val captured: Any?,
    @JvmField val branch: Int,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * A ScrollbarDrawer is always paired with branch 7.
     */
    constructor(scrollbar: ScrollbarDrawer) : this(scrollbar, 7)

    /**
     * The Boolean only picks this overload; its value is ignored and branch is always 9.
     */
    constructor(captured: Any?, @Suppress("UNUSED_PARAMETER") flag: Boolean) : this(captured, 9)

    @Suppress("UNUSED_VARIABLE", "UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifierCompanion = Modifier
        val empty: Any = androidx.compose.runtime.Composer.Empty

        // The when has only its else arm, so every branch value, including the 7 and 9 set above,
        // ends in IllegalArgumentException carrying that number.
        when (branch) {
            // Other branches are kept aside in ComposeBranchLambdaLibraryCases.kt.
            else -> throw IllegalArgumentException("ComposeBranchLambda: no app case $branch")
        }
    }
}
