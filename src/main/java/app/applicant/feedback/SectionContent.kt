/*
 * Holds reusable composable lambdas as vals of a singleton object: an image that fills its bounds,
 * white spacers of fixed heights, an icon followed by a gap, and a centred header block. Each
 * lambda is created once, so the same instance can be passed wherever a content slot of that type
 * is expected. The receiver types limit where each can run: the spacers and the icon need an
 * AnimatedVisibilityScope, and the header needs a LazyItemScope.
 */
package app.applicant.feedback

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lanletra.recruiter.R
import theme.CaptionColor
import theme.HeaderColor
import theme.captionStyle
import theme.headerStyle

/** Shared composable content slots that capture no state. */
object SectionContent {
    /**
     * The String parameter is never read, so the image is drawn the same way for any value. It
     * fills all the space its parent offers.
     */
    val fullSizeImage: @Composable (String) -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_full_size_image),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
        )
    }

    /**
     * Full-width, 23dp tall, painted opaque white, so it covers anything drawn behind it rather
     * than leaving that content showing through.
     */
    val spacer23Dp: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(23.dp).background(Color.White, RectangleShape),
        )
    }

    /**
     * The icon is inset 12dp from the start, then followed by a 37dp white strip. The slot
     * therefore adds that fixed gap below whatever height the icon takes.
     */
    val iconWithSpacer: @Composable AnimatedVisibilityScope.() -> Unit = {
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_section_icon),
            contentDescription = "cmp icon man",
            modifier = Modifier.padding(start = 12.dp).fillMaxWidth(),
        )
        Spacer(
            Modifier.fillMaxWidth().height(37.dp).background(Color.White, RectangleShape),
        )
    }

    /**
     * Same white strip as spacer23Dp, but 21dp tall.
     */
    val spacer21Dp: @Composable AnimatedVisibilityScope.() -> Unit = {
        Spacer(
            Modifier.fillMaxWidth().height(21.dp).background(Color.White, RectangleShape),
        )
    }

    /**
     * Two texts from string resources, both centred. fillMaxWidth followed by wrapContentWidth
     * centres the text box in the full row, and TextAlign.Center centres each line when the text
     * wraps. An 18dp white spacer closes the header.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.candidates_feedback_header),
            modifier = Modifier.fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .padding(horizontal = 0.dp, vertical = 0.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headerStyle.copy(color = HeaderColor),
        )
        Text(
            text = stringResource(R.string.candidates_feedback_caption),
            modifier = Modifier.fillMaxWidth().wrapContentWidth(Alignment.CenterHorizontally),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.captionStyle.copy(color = CaptionColor),
        )
        Spacer(
            Modifier.fillMaxWidth().height(18.dp).background(Color.White, RectangleShape),
        )
    }
}
