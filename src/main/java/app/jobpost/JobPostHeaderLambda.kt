/*
 * Draws a header from lbl and jd_name in one of two layouts, chosen by obj. With obj 0, a 40 dp
 * image with 8 dp rounded corners sits to the left of a bold heading and a body line, in the
 * theme's primary and secondary text colours. Any other value centres a title above a muted
 * caption. Both text slots show the strings unchanged.
 */
package app.jobpost

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.common.AppColors
import theme.ColorToken
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens
import com.lanletra.recruiter.R

// 0: company logo beside two lines of text; otherwise: a title above a muted caption
class JobPostHeaderLambda(private val obj: Int, private val lbl: String, private val jd_name: String) {
    @Composable
    operator fun invoke(){
        when (obj) {
            // Children are centred vertically, so the image lines up with the middle of the two
            // text lines.
            0 -> Row(
                modifier = Modifier
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The image is always the same drawable, and its description is the text that
                // accessibility services read.
                Image(
                    painter = painterResource(id = R.drawable.taskadapter_details_ring),
                    contentDescription = "Company Logo",
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                )
                Spacer(modifier = Modifier.width(8.dp))
                Column(
                    modifier = Modifier
                ) {
                    Text(text = "$lbl", style = TypographyTokens.heading(MaterialTheme.typography).bold.copy(color = AppColors.primaryTextColor))
                    Text(text = "$jd_name", style = TypographyTokens.body(MaterialTheme.typography).regular.copy(color = AppColors.secondaryTextColor))
                }
            }
            else -> {
                // The first value is the horizontal padding and the second the vertical: 16 dp at
                // the sides and 20 dp above and below.
                Column(
                    modifier = Modifier
                        .padding(16.dp, 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "$lbl",
                        style = TypographyTokens.style(TypeScale.EMPHASIS_2)
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // The muted colour goes in the color argument, which Text applies over the
                    // colour of the given style.
                    Text(
                        text = "$jd_name",
                        style = TypographyTokens.style(TypeScale.CAPTION_2),
                        color = AppColors.colorOf(ColorToken.MUTED_FOREGROUND)
                    )
                }
            }
        }
    }
}
