/*
 * Builds the body of the audio-intro dialog in Compose: a title above a right-aligned cancel/OK
 * row. The caller supplies the outer modifier and what both buttons do.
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

object WidgetRenderer {

    /**
     * The audio-intro dialog of AudioIntroFragment: close runs [onClose], OK runs [onDismiss].
     */
    @Composable
    @JvmStatic
    fun renderUnlockDialog(onDismiss: () -> Unit, onClose: () -> Unit, modifier: Modifier) {
        // The caller's modifier is the base here, so its size and placement apply first and the 16
        // dp padding is added inside them. Unlike the button row, the column is not forced to full
        // width.
        Column(modifier.padding(16.dp)) {
            Text(stringResource(R.string.audio_intro_dialog_title))
            Row(Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
                TextButton(onClick = onClose) { Text(stringResource(R.string.cancel)) }
                // OK is the filled button and cancel the text button, so OK draws more visual
                // weight.
                Button(onClick = onDismiss) { Text(stringResource(R.string.ok)) }
            }
        }
    }
}
