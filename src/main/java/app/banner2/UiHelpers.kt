/*
 * Builds the body of the candidate-unlock dialog in Compose: a title, a line showing the credit
 * cost, and a back/unlock button row aligned to the right. The caller supplies both button actions
 * as lambdas.
 */
package app.banner2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R

object UiHelpers {

    /**
     * The candidate-unlock dialog of CandidateUnlockFragment: the credits the unlock takes, back and
     * unlock. Back runs [onBack], unlock runs [onUnlock].
     */
    @Composable
    @JvmStatic
    fun showUnlockDialog(isCreated: Boolean, credits: Int, onBack: () -> Unit, onUnlock: () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(R.string.unlock_candidate_title))
            // The credits value fills the format placeholder of the string resource, so credits =
            // 3 puts 3 into that slot of the text.
            Text(stringResource(R.string.unlock_candidate_credits, credits), Modifier.padding(top = 8.dp))
            // Arrangement.End pushes both buttons to the right edge, with back placed before
            // unlock.
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
                Button(onClick = onUnlock) { Text(stringResource(R.string.unlock_candidate_confirm)) }
            }
        }
    }
}
