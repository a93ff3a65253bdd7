/*
 * Holds a composable that draws a fixed drawable from the app's resources, with no content
 * description.
 */
package app.banner2

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.lanletra.recruiter.R

val BannerIconContent: @Composable (String) -> Unit = {
    Image(painter = painterResource(R.drawable.bottom_svg_right), contentDescription = "")
}
