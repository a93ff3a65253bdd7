package app.solrobex

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/** Compose helpers of the applicant sheets. */
object ApplicationUiUtils {

    /** The root of a sheet's compose content: the app theme around it. */
    @Composable
    fun RootContent(content: @Composable () -> Unit) {
        AppTheme(content)
    }
}
