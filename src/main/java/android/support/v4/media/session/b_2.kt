package android.support.v4.media.session

import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import app.banner.DuplicateJobSheet
import app.documentverification.DocumentVerificationSheet
import V.ComposeCalls
import app.jobpost2.PostJobPageOneFooter
import app.jobpost2.PostJobUiState
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Holder under the scrambled name the expandable cards call: G is the Material "keyboard arrow
 * down" icon a collapsed card shows (its expanded twin is com.bumptech.glide.b_2.S). k is the
 * document-verification prompt as the compiled-form dialog content calls it (composer last); o the
 * duplicate-job warning as StatusContent calls it.
 */
object b_2 {
    @JvmStatic
    fun G(): ImageVector = Icons.Filled.KeyboardArrowDown

    @JvmStatic
    fun k(
        onClose: () -> Unit,
        onDismiss: () -> Unit,
        onVerifyLater: () -> Unit,
        onVerifyNow: () -> Unit,
        message: String,
        composer: Composer,
        changed: Int,
    ) {
        ComposeCalls.run(composer) {
            DocumentVerificationSheet(onClose, onDismiss, onVerifyLater, onVerifyNow, message)
        }
    }

    /** Post-job page one's footer as PostJobPageOneContentLambda calls it: job counters, then the action state. */
    @JvmStatic
    fun s(
        uiState: PostJobUiState, freePosted: Int, freeLimit: Int, premiumPosted: Int, premiumLimit: Int,
        actionEnabled: Boolean, composer: Composer, changed: Int,
    ) {
        ComposeCalls.run(composer) { PostJobPageOneFooter(uiState, actionEnabled) }
    }

    /** The duplicate-job warning: submit, close, option picked, posted text, status, reason typed. */
    @JvmStatic
    fun o(
        onSubmit: (String?) -> Unit, onClose: () -> Unit, onOptionSelected: (Int) -> Unit,
        postedText: String, status: String, onReasonChanged: (String) -> Unit, composer: Composer, changed: Int,
    ) {
        ComposeCalls.run(composer) { DuplicateJobSheet(onSubmit, onClose, onOptionSelected, postedText, status, onReasonChanged) }
    }
}
