/*
 * Draws a one-row header: an icon button that calls onBack and, beside it, the given text in the
 * title style. The caller supplies the text already formatted.
 */
package app.screening

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R

/**
 * The document viewer's header: a back button and the document's masked number with its label.
 */
@Composable
fun DocumentViewerComposable(text: String, onBack: () -> Any?) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // onBack returns Any?, so it is wrapped in a lambda that discards its result to fit
        // onClick's () -> Unit.
        IconButton(onClick = { onBack() }) {
            // The content description comes from the back string resource, so screen readers can
            // announce the button.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringResource(R.string.back),
            )
        }
        Text(text = text, style = MaterialTheme.typography.titleMedium)
    }
}
