/*
 * Provides two fixed button contents as lambdas with a RowScope receiver, the type Material3
 * Button takes for its content slot, so either can be passed straight in. Both use one headline
 * style and color and differ only in their text.
 */
package jobpost.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.common.AppColors
object SkuButtonContent {

    val BasicButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Post Basic Job",
            style = MaterialTheme.typography.headlineMedium.copy(color = AppColors.onPrimaryColor)
        )
    }

    val PremiumButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "Post Premium Job",
            style = MaterialTheme.typography.headlineMedium.copy(color = AppColors.onPrimaryColor)
        )
    }

}
