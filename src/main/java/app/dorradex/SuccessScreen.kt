/*
 * Lays out a completion screen inside one ConstraintLayout: a background, a centred border, three
 * logo images, a trophy image and five text lines. The texts form a chain where each piece is
 * placed after the previous reference: the title from the parent, then the body, the fixed
 * completion line, the trophy, the footer and the button text, while the small logo hangs off the
 * button text. scale multiplies the constraint margins and each font size, so one value resizes
 * the whole composition.
 */
package app.dorradex

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import theme.bodyStyle
import theme.headlineStyle
import theme.subtitleStyle
import theme.titleStyle
@Composable
fun SuccessScreen(
    scale: Float,
    titleText: String,
    bodyText: String,
    footerText: String,
    buttonText: String,
) {
    ConstraintLayout {
        val (
            titleRef,
            bodyRef,
            completedRef,
            borderRef,
            trophyRef,
            footerRef,
            buttonRef,
            secondLogoRef,
            smallLogoRef,
            logoRef,
            backgroundRef,
        ) = createRefs()
        // Horizontally centred and pinned to the top; aspectRatio 1.34 derives the height from the
        // width.
        Image(
            painter = painterResource(2131231276),
            contentDescription = "background image",
            modifier = Modifier
                .constrainAs(backgroundRef) {
                    centerHorizontallyTo(parent)
                    top.linkTo(parent.top)
                }
                .aspectRatio(1.34f),
        )
        Image(
            painter = painterResource(2131231278),
            contentDescription = "border",
            modifier = Modifier.constrainAs(borderRef) {
                centerTo(parent)
            },
        )
        Image(
            painter = painterResource(2131231507),
            contentDescription = "Logo",
            modifier = Modifier
                .constrainAs(logoRef, LogoOffsetConstraints(scale, 0))
                .aspectRatio(0.421f),
        )
        // FillBounds stretches the drawable to the 0.528 box even if its own proportions differ.
        Image(
            painter = painterResource(2131231508),
            contentDescription = "Logo",
            modifier = Modifier
                .constrainAs(secondLogoRef, LogoOffsetConstraints(scale, 1))
                .aspectRatio(0.528f),
            contentScale = ContentScale.FillBounds,
        )
        // size comes before constrainAs, fixing a 31 by 30.75 box times scale; buttonRef is used
        // before its Text is emitted, which works because all references come from createRefs
        // above.
        Image(
            painter = painterResource(2131231509),
            contentDescription = "Logo",
            modifier = Modifier
                .size(width = (31 * scale).dp, height = (30.75f * scale).dp)
                .constrainAs(smallLogoRef, LogoConstraints(buttonRef, scale, 1)),
        )
        // The first copy sets 8.sp, but the second overrides fontSize, so the effective size is
        // 8.25*scale*1.2, e.g. 9.9sp at scale 1.
        Text(
            text = titleText,
            style = MaterialTheme.typography.titleStyle().copy(fontSize = 8.sp).copy(
                color = Color(0xFF263838),
                fontSize = 8.25.sp * scale * 1.2,
            ),
            modifier = Modifier.constrainAs(titleRef, LogoOffsetConstraints(scale, 2)),
        )
        Text(
            text = bodyText,
            style = MaterialTheme.typography.bodyStyle().copy(
                color = Color(0xFF263838),
                fontSize = 6.25.sp * scale * 1.2,
            ),
            modifier = Modifier.constrainAs(bodyRef, LogoConstraints(titleRef, scale, 2)),
        )
        // As with the title, the 25.sp is replaced; at scale 1 this line is 7.5sp and italic.
        Text(
            text = "has successfully completed",
            style = MaterialTheme.typography.subtitleStyle().copy(fontSize = 25.sp).copy(
                color = Color(0xFF263838),
                fontSize = 6.25.sp * scale * 1.2,
                fontStyle = FontStyle.Italic,
            ),
            modifier = Modifier.constrainAs(completedRef, LogoConstraints(bodyRef, scale, 3)),
        )
        // Uses the else branch of LogoConstraints, so its height fills the completed line's
        // vertical span, and aspectRatio 37 makes it 37 times wider than tall.
        Image(
            painter = painterResource(2131231735),
            contentDescription = "",
            modifier = Modifier
                .constrainAs(trophyRef, LogoConstraints(completedRef, scale, 4))
                .aspectRatio(37f),
        )
        // Starts 5*scale dp after the trophy, and its height runs from the trophy's top to
        // 15*scale dp above the second logo.
        Text(
            text = footerText,
            style = MaterialTheme.typography.headlineStyle().copy(
                color = Color(0xFF263838),
                fontSize = 9.75.sp * scale * 1.2,
            ),
            modifier = Modifier.constrainAs(footerRef, LogoRowConstraints(trophyRef, scale, secondLogoRef)),
        )
        // Placed 7*scale dp after the footer and top-aligned with it.
        Text(
            text = buttonText,
            style = MaterialTheme.typography.bodyStyle().copy(
                color = Color(0xFF263838),
                fontSize = 6.25.sp * scale * 1.2,
            ),
            modifier = Modifier.constrainAs(buttonRef, LogoConstraints(footerRef, scale, 0)),
        )
    }
}
