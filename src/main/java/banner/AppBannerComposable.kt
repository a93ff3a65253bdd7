package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.company.BannerSource
import coil.compose.AsyncImage

/** The remote-config link banner the dashboard and the candidate manager show above their lists. */
object AppBannerComposable {

    /**
     * The banner's image (when it has one) and text; a tap hands [shouldOpenInApp] to
     * [onBannerClick], which opens the banner's link in the app or in the browser.
     */
    @Composable
    fun Banner(
        bannerSource: BannerSource,
        bannerText: String,
        bannerImageUrl: String,
        onBannerClick: (Boolean) -> Unit,
        shouldOpenInApp: Boolean,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onBannerClick(shouldOpenInApp) }
                .padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            if (bannerImageUrl.isNotBlank() && bannerImageUrl != "null") {
                AsyncImage(
                    model = bannerImageUrl,
                    contentDescription = bannerText,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth()
                )
            }
            if (bannerText.isNotBlank() && bannerText != "null") {
                Text(text = bannerText, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
