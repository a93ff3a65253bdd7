/*
 * Lays out the share screen inside the caller's ConstraintLayout. A scaled ray image is centered
 * on a capturable post card, a white backdrop fills the space from the card's vertical middle
 * down, and the other elements are chained top to bottom: close icon, title, optional subtitle,
 * card, share button, divider, invite text and invite button. The share button asks
 * captureController to render the card, and the resulting bitmap, possibly null, reaches
 * onCaptured. onAction receives false from the close icon and true from the invite button.
 * rayRotation.value is read during composition, so each new angle recomposes this content.
 */
package app.dorradex

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import app.ui.common.IconTextButton
import app.ui.common.ShareIcon
import theme.bodyStyle
import theme.boldStyle
import theme.buttonStyle
import app.ui.common.coloredShadow
import theme.headingStyle
import theme.regularStyle
import dev.shreyaspatil.capturable.Capturable
import dev.shreyaspatil.capturable.controller.CaptureController

// Body of the share screen: rotating rays behind a capturable post card and two share actions
@Composable
internal fun ConstraintLayoutScope.ShareJobContent(
    configuration: Configuration,
    onAction: (Boolean) -> Unit,
    showPrimaryTitle: Boolean,
    captureController: CaptureController,
    onCaptured: (ImageBitmap?) -> Unit,
    rayRotation: State<Float>,
    firstLine: String,
    secondLine: String,
    thirdLine: String,
    fourthLine: String
) {
    // There is one ref per constrained child. Drawing order follows the order in which the
    // children are emitted below, not the order of these refs.
    val (closeRef, titleRef, cardTopRef, subtitleRef, whiteBackgroundRef, cardRef, rayRef,
        shareButtonRef, inviteTextRef, dividerRef, inviteButtonRef) = createRefs()

    // The image is emitted first, so every later child draws over it. Its layout size is half the
    // screen height, and the 3x graphicsLayer scale changes only how it is drawn. For example, a
    // screenHeightDp of 800 gives a 400dp box that is drawn at 1200dp, centered on the card and
    // rotated by rayRotation.
    Image(
        painter = painterResource(2131231277),
        contentDescription = "ray background",
        modifier = Modifier
            .size((configuration.screenHeightDp / 2).dp)
            .constrainAs(rayRef) { centerTo(cardRef) }
            .graphicsLayer(scaleX = 3f, scaleY = 3f, rotationZ = rayRotation.value),
        contentScale = ContentScale.Crop
    )
    // Because its top and bottom are linked to the card's top and bottom, this zero-size spacer
    // sits at the card's vertical center. It serves as an anchor for the backdrop.
    Spacer(
        Modifier.constrainAs(cardTopRef) {
            top.linkTo(cardRef.top)
            bottom.linkTo(cardRef.bottom)
        }
    )
    // The backdrop runs from the card's middle to the parent's bottom. It is drawn after the rays
    // and hides them there, so the rays show only around the upper half of the card. The card is
    // emitted later, so it stays above the backdrop.
    Spacer(
        Modifier
            .background(Color.White)
            .constrainAs(whiteBackgroundRef) {
                top.linkTo(cardTopRef.bottom)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                height = Dimension.fillToConstraints
            }
    )
    Icon(
        Icons.Rounded.Close,
        "",
        Modifier
            .constrainAs(closeRef, ConstraintBlockLambda.topEndMargin14)
            .size(30.dp)
            .clickable { onAction(false) },
        tint = Color(0xFF8C93A8)
    )
    // showPrimaryTitle chooses which of the two string resources is shown.
    Text(
        text = if (showPrimaryTitle) stringResource(2132017355) else stringResource(2132017356),
        modifier = Modifier.constrainAs(titleRef) {
            top.linkTo(closeRef.bottom)
            centerHorizontallyTo(parent)
        },
        style = MaterialTheme.typography.headingStyle.copy(
            color = Color(0xFF2E2E36),
            textAlign = TextAlign.Center
        )
    )
    Text(
        text = "Celebrate with a post:",
        modifier = Modifier.constrainAs(subtitleRef) {
            top.linkTo(titleRef.bottom)
            centerHorizontallyTo(parent)
            // A Gone element in ConstraintLayout collapses, so the card, which is linked to this
            // element's bottom, moves up under the title.
            visibility = if (showPrimaryTitle) Visibility.Visible else Visibility.Gone
        },
        style = MaterialTheme.typography.bodyStyle.copy(
            color = Color(0xFF2E2E36),
            textAlign = TextAlign.Center
        )
    )
    // The card is the only content that the controller renders to a bitmap. The error argument of
    // the callback is dropped, and only the bitmap, possibly null, is forwarded.
    Capturable(
        controller = captureController,
        modifier = Modifier
            .coloredShadow(
                color = Color(0xFFA39E9E),
                alpha = 0.15f,
                shadowRadius = 20.dp,
                offsetY = 10.dp,
                offsetX = (-3).dp
            )
            .constrainAs(cardRef) {
                top.linkTo(subtitleRef.bottom)
                centerHorizontallyTo(parent)
            },
        onCaptured = { bitmap, _ -> onCaptured(bitmap) }
    ) {
        // The four lines are stacked in the order in which they are passed.
        Column {
            Text(firstLine)
            Text(secondLine)
            Text(thirdLine)
            Text(fourthLine)
        }
    }
    IconTextButton(
        modifier = Modifier.constrainAs(shareButtonRef) {
            top.linkTo(cardRef.bottom)
            centerHorizontallyTo(parent)
        },
        icon = ShareIcon,
        text = stringResource(2132018197),
        backgroundColor = Color(0xFF2E8AF4),
        contentColor = Color.White,
        onClick = { captureController.capture() },
        textStyle = MaterialTheme.typography.buttonStyle.copy(color = Color.White)
    )
    Spacer(
        Modifier
            .background(Color(0xFFE2E5EF))
            .constrainAs(dividerRef) {
                top.linkTo(shareButtonRef.bottom)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
                // The divider is 1dp tall and spans the full parent width.
                height = Dimension.value(1.dp)
            }
    )
    // The regular span stays open until the end of the text. pop closes only the bold span, so
    // "too!" goes back to the regular style.
    val inviteText = buildAnnotatedString {
        pushStyle(MaterialTheme.typography.regularStyle.copy(color = Color(0xFF445578)).toSpanStyle())
        append("Share Workly with your recruiter friends and help them ")
        pushStyle(MaterialTheme.typography.boldStyle.copy(color = Color(0xFF445578)).toSpanStyle())
        append("hire the best staff ")
        pop()
        append("too!")
    }
    // The spans cover the whole string, so their color takes the place of the style's color, while
    // the style's center alignment still applies.
    Text(
        text = inviteText,
        modifier = Modifier.constrainAs(inviteTextRef) {
            top.linkTo(dividerRef.bottom)
            centerHorizontallyTo(parent)
        },
        style = MaterialTheme.typography.bodyStyle.copy(
            color = Color(0xFF2E2E36),
            textAlign = TextAlign.Center
        )
    )
    IconTextButton(
        modifier = Modifier.constrainAs(inviteButtonRef) {
            top.linkTo(inviteTextRef.bottom)
            centerHorizontallyTo(parent)
        },
        icon = ShareIcon,
        text = stringResource(2132018101),
        backgroundColor = Color.White,
        contentColor = Color(0xFF2E8AF4),
        onClick = { onAction(true) },
        textStyle = MaterialTheme.typography.buttonStyle.copy(color = Color(0xFF2E8AF4))
    )
}
