/*
 * Holds one composable: a white sheet with rounded top corners that shows an e-mail address, a
 * close icon, and confirm and cancel buttons. Each control forwards to the caller's lambda, and
 * the sheet keeps no state of its own.
 */
package app.db.tasks

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R

object SdkUtils {
    /**
     * The e-mail step's sheet for a personal address (ComposeDialogFragment): the address, then
     * confirm and cancel; the close icon only dismisses.
     */
    @JvmStatic
    @Composable
    fun emailWarning(email: String, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
        // background comes before padding, so the white rounded surface spans the 24 dp padding
        // too, and the content sits inset inside it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .padding(24.dp)
        ) {
            // clickable precedes size, so the touch target is the 21 dp icon aligned to the end
            // edge. Tapping it calls only onDismiss, never onCancel.
            Image(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier.align(Alignment.End).clickable { onDismiss() }.size(21.dp)
            )
            Text(text = email, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(vertical = 16.dp))
            Button(onClick = onConfirm, modifier = Modifier.fillMaxWidth()) {
                Text(text = stringResource(R.string.ok))
            }
            // The top padding lies outside the button's border, leaving 8 dp between the two
            // buttons.
            OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(text = stringResource(R.string.cancel))
            }
        }
    }
}
