/*
 * Draws the screening-questions success sheet as Compose content. Invoking an instance with a
 * Composer runs Content, which takes its title, message and button label from the sheet's string
 * resources and stacks them in a padded column. The button closes the owning sheet, so the content
 * holds no state of its own.
 */
package app.brinodor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R

/**
 * Content of the screening-questions success sheet: a title, a message and one button that closes
 * the sheet. [kind] 0 is the only content so far.
 */
class ScreeningSheetContent(
    val sheet: ScreeningSuccessBottomSheet,
    val kind: Int,
) : (Composer, Int) -> Unit {

    /**
     * Each of these labels is fetched from the sheet on every access rather than cached.
     */
    val title: String
        get() = sheet.getString(R.string.screening_success_title)

    val message: String
        get() = sheet.getString(R.string.screening_success_message)

    val actionLabel: String
        get() = sheet.getString(R.string.screening_success_action)

    /**
     * The changed flags are not passed on; ComposeCalls.run gets only the composer and the Content
     * call.
     */
    override fun invoke(composer: Composer, changed: Int) = V.ComposeCalls.run(composer) { Content() }

    @Composable
    fun Content() {
        Column(modifier = Modifier.fillMaxWidth().padding(24.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleLarge)
            Text(
                text = message,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier.padding(top = 8.dp),
            )
            // Closing the sheet is the button's only effect, and no result is handed back.
            Button(
                onClick = { sheet.dismiss() },
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
            ) {
                Text(text = actionLabel)
            }
        }
    }
}
