/*
 * Provides two stateless Compose elements that take their colors from colorOf tokens: a small
 * remove icon and a thin rounded bar.
 */
package app.documentverification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.ColorToken
import theme.colorOf
import app.ui.AppBannerComposable

internal object ProfileComposables {

    /**
     * Draws the icon from AppBannerComposable.removeIcon at 16 dp, tinted with the foreground
     * token, with a content description that labels it for screen readers.
     */
    @Composable
    fun RemoveIcon() =
            Icon(
                    imageVector = AppBannerComposable.removeIcon(),
                    contentDescription = "Remove",
                    modifier = Modifier.size(16.dp),
                    tint = colorOf(ColorToken.FOREGROUND)
            )

    @Composable
    fun BoxContent() {
        // The outer box spans the full width and adds 16 dp of vertical padding, so the bar is
        // centered with space above and below.
        Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 16.dp)
        ) {

            // The bar is 100 by 6 dp, and its border-colored background is clipped to 8 dp rounded
            // corners.
            Box(
                    modifier =
                            Modifier.width(100.dp)
                                    .height(6.dp)
                                    .background(colorOf(ColorToken.BORDER), RoundedCornerShape(8.dp))
            )
        }
    }
}
