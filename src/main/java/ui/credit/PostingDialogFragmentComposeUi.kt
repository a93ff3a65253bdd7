/*
 * Renders the restricted-account notice as a white, vertically centred column. It shows a close
 * button at the end edge, then a heading and an explanation both chosen by postingMode, then a
 * full-width OK button. The two lambdas are its only way of reporting back, and the composable
 * holds no state of its own.
 */
package ui.credit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * PostingDialogFragment's screen for a restricted account: what it may not do (buy credits or
 * post jobs), a cross that closes it and an OK button that runs the dialog's callback.
 */
@Composable
fun PostingDialogFragmentComposeUi(postingMode: BlacklistType, onCrossClick: () -> Unit, onPostClick: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // ColumnScope's align moves just the close button to the end edge; the column's
        // CenterHorizontally still centres every other child.
        TextButton(onClick = onCrossClick, modifier = Modifier.align(Alignment.End)) {
            Text("✕")
        }
        // Only CREDIT is tested, so POSTING falls to the else wording. The body text below makes
        // the same test, keeping heading and body in step.
        Text(
            if (postingMode == BlacklistType.CREDIT) "You can\u2019t add more credits" else "You can\u2019t post Jobs",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        // TextAlign.Center centres the wrapped lines within the text's own width, while the
        // column's alignment centres the text block itself; both are needed for multi-line text to
        // look centred.
        Text(
            if (postingMode == BlacklistType.CREDIT) "Your account has been restricted from buying credits."
            else "Your account has been restricted from posting jobs.",
            modifier = Modifier.padding(top = 8.dp),
            textAlign = TextAlign.Center,
        )
        // The OK button only invokes onPostClick, whatever the mode. Anything after that is up to
        // the caller.
        Button(onClick = onPostClick, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
            Text("OK")
        }
    }
}
