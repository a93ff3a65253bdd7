package company

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Fixed composable pieces of the company-name confirmation screen. */
object CompanyNameSingletons {
    /** The confirm button's label. */
    val confirmButton: @Composable RowScope.() -> Unit = {
        Text(text = "Confirm", color = Color.White)
    }

    /** Shown over the screen while the name is being saved. */
    val loadingOverlay: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
