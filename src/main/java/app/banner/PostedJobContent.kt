package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

/**
 * The duplicate-job dialog's content: [StatusContent] kind 1, the themed body (kind 0) with the
 * dialog's posted text, location and callbacks.
 */
@Composable
fun PostedJobContent(dialog: PostedJobDialog) {
    StatusContent(dialog, 1).invoke(currentComposer, 0)
}
