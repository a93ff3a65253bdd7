/*
 * Renders one of three Compose layouts for the screening flow. The constructor's variant picks the
 * layout, and invoke builds it again on each recomposition. Each layout is a ConstraintLayout
 * whose children are placed by constraint blocks built from refs created at its top. Every
 * tappable element reports through the single onEvent callback, wrapped by ClickCallbackFactory or
 * ClickHandlerFactory with an integer code; the codes used are 0, 9, 10, 11 and 12. The class
 * keeps no state beyond its two constructor values.
 */
package app.screening

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.actionicons.ActionIcons
import app.anchors.RefConstrainBlock
import app.screening.ClickHandlerFactory
import app.applicant.feedback.FeedbackConstrainBlock
import app.modalicons.ModalIcons
import app.optin.OptinBlocks
import app.optin.ThreeRefConstrainBlock
import app.refblocks.TwoRefConstrainBlock
import app.screening.sheet.ScreeningSheetContent
import app.ui.common.AppColors
import app.ui.common.AppFonts
import theme.actionStyle
import theme.bodyStyle
import theme.captionStyle
import theme.headingStyle
import theme.headlineStyle
import theme.titleStyle
import androidx.compose.ui.layout.ContentScale
// variant selects which of the three layouts is rendered
class ScreeningContent(
    private val variant: Int,
    private val onEvent: (Any?) -> Unit
) {
    /**
     * Because invoke is an operator, an instance is called like a composable function inside a
     * composition, for example ScreeningContent(0, onEvent)().
     */
    @Composable
    operator fun invoke() {
        // Only 0 and 1 are matched exactly, so any other value, negatives included, falls through
        // to the share and rate layout.
        when (variant) {
            0 -> { // Hear the candidate intro modal
                ConstraintLayout {
                    // The background image and the close icon are both placed through blocks that
                    // take contentRef, with 0 and 1 as the second argument.
                    val (imageRef, contentRef, closeRef) = createRefs()
                    // modifier2 is the bare Modifier and starts each child's chain. Since it
                    // carries no elements, each chain holds only what is appended to it.
                    val modifier2 = Modifier
                    // FillBounds stretches the artwork to whatever box its constraints give it and
                    // ignores its aspect ratio.
                    Image(
                        painter = painterResource(2131230998),
                        contentDescription = "",
                        modifier = modifier2.constrainAs(imageRef, ConstraintBlockLambda(contentRef, 0)),
                        contentScale = ContentScale.FillBounds
                    )
                    // The uneven padding (28 dp start, 20 top, 30 end, 38 bottom) sets how far the
                    // title row and body text sit inside the column.
                    Column(
                        modifier = modifier2.constrainAs(contentRef, EmptyConstraintBlock)
                            .padding(start = 28.dp, top = 20.dp, end = 30.dp, bottom = 38.dp)
                    ) {
                        Row {
                            Image(
                                painter = painterResource(2131231228),
                                contentDescription = "speaker icon"
                            )
                            Text(
                                text = "Hear the candidate speak!",
                                modifier = Modifier.padding(start = 8.dp),
                                style = MaterialTheme.typography.titleStyle().copy(color = AppColors.primaryText)
                            )
                        }
                        // The embedded newline forces a break after "their" whatever the available
                        // width.
                        Text(
                            text = "Now you can listen to candidates giving their\nown introductions",
                            modifier = Modifier.padding(top = 6.dp),
                            style = MaterialTheme.typography.bodyStyle().copy(color = AppColors.secondaryText)
                        )
                    }
                    // size(16.dp) comes after constrainAs, so the icon's box and its tap target
                    // are 16 by 16 dp. The unbounded 24 dp ripple below draws feedback past that
                    // box.
                    val modifier3 = modifier2.constrainAs(closeRef, ConstraintBlockLambda(contentRef, 1)).size(16.dp)
                    // remember keeps one interaction source across recompositions, so the press
                    // state that drives the ripple is not lost in the middle of a gesture.
                    val interactionSource = remember { MutableInteractionSource() }
                    val indication = ripple(bounded = false, radius = 24.dp)
                    // Role.Image tells accessibility services what kind of element this tap target
                    // is. The tap reaches onEvent through ClickCallbackFactory with code 0.
                    val clickable = modifier3.clickable(
                        interactionSource = interactionSource,
                        indication = indication,
                        enabled = true,
                        role = Role.Image,
                        onClick = ClickCallbackFactory(onEvent, 0)
                    )
                    Image(
                        imageVector = ModalIcons.close(),
                        contentDescription = "Close Button",
                        modifier = clickable,
                        colorFilter = ColorFilter.tint(AppColors.accent)
                    )
                }
            }

            1 -> { // What are you looking for sheet
                ConstraintLayout {
                    // Destructuring follows creation order: the first ref is optionsRef and the
                    // second is headerRef.
                    val (optionsRef, headerRef) = createRefs()
                    // The header's block is built from optionsRef and 24. fillMaxWidth together
                    // with centre alignment centres both lines across the full width.
                    Column(
                        modifier = Modifier.constrainAs(headerRef, ConstraintBlockLambda(optionsRef, 24)).fillMaxWidth(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "Before you get started, tell us",
                            color = AppColors.headerText,
                            style = MaterialTheme.typography.captionStyle()
                        )
                        Text(
                            text = "What are you looking for?",
                            color = AppColors.questionText,
                            style = MaterialTheme.typography.headlineStyle()
                        )
                    }
                    val modifier4 = Modifier.constrainAs(optionsRef, FeedbackConstrainBlock.INSTANCE)
                    // The arguments are positional. Only the modifier and the click handler carry
                    // values; every other slot is null and the boolean is false. The handler wraps
                    // onEvent with 0, the same code the close icon in variant 0 sends.
                    ScreeningSheetContent.Options(
                        modifier4,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        ClickHandlerFactory(onEvent, 0)
                    )
                }
            }

            else -> { // Share and rate prompt
                ConstraintLayout {
                    // The six refs, in order: share text, share action, rate text, rate action,
                    // title and divider.
                    val (shareRef, shareButtonRef, rateRef, rateButtonRef, titleRef, dividerRef) = createRefs()
                    // The two span styles share colour, size and font family and differ only in
                    // weight. So each sentence below changes weight part-way through and nothing
                    // else.
                    val notificationSpan = SpanStyle(
                        color = AppColors.primaryText,
                        fontSize = 13.sp,
                        fontWeight = f1.u_2.C,
                        fontFamily = AppFonts.primary
                    )
                    val unreadCountSpan = SpanStyle(
                        color = AppColors.primaryText,
                        fontSize = 13.sp,
                        fontWeight = f1.u_2.w,
                        fontFamily = AppFonts.primary
                    )
                    // The title comes from a string resource and is placed by OptinBlocks' title
                    // constraints. The share and rate texts both take titleRef in their blocks.
                    Text(
                        text = stringResource(2132017707),
                        modifier = Modifier.constrainAs(titleRef, OptinBlocks.titleConstraints),
                        style = MaterialTheme.typography.headingStyle()
                    )
                    // The share text's block takes titleRef, shareButtonRef and 9, which ties it
                    // both to the title and to its own action.
                    val modifier5 = Modifier.constrainAs(shareRef, TwoRefConstrainBlock(titleRef, shareButtonRef, 9))
                    val interactionSource5 = remember { MutableInteractionSource() }
                    val indication5 = ripple(bounded = false, radius = 24.dp)
                    // A tap on the share text sends code 11, while the action beside it sends 12,
                    // so each is reported separately.
                    val clickable5 = modifier5.clickable(
                        interactionSource = interactionSource5,
                        indication = indication5,
                        onClick = ClickCallbackFactory(onEvent, 11)
                    )
                    // The builder pushes notificationSpan, appends, then pushes unreadCountSpan
                    // without popping. toAnnotatedString closes styles left open at the end of the
                    // text. So the first span covers the whole string and the second covers only
                    // "about us & help them hire staff", where its weight merges over the first.
                    val builder = AnnotatedString.Builder()
                    builder.pushStyle(notificationSpan)
                    builder.append("Tell other recruiters ")
                    builder.pushStyle(unreadCountSpan)
                    builder.append("about us & help them hire staff")
                    val annotatedStr = builder.toAnnotatedString()
                    Text(
                        text = annotatedStr,
                        modifier = clickable5,
                        color = AppColors.accent,
                        style = MaterialTheme.typography.actionStyle()
                    )

                    val shareLabel = stringResource(2132018101)
                    val buttonIcon = ActionIcons.leadingIcon()
                    // mergeDescendants = false adds OptinBlocks' share properties to this node
                    // without folding its children into one accessibility node.
                    val shareButtonModifier = Modifier
                        .constrainAs(shareButtonRef, RefConstrainBlock(shareRef, 29))
                        .semantics(mergeDescendants = false, properties = OptinBlocks.shareButtonSemantics)
                    // The arguments are positional: modifier, the leading icon, the label, 32 dp,
                    // the action colour on both sides of Color.Unspecified, two zero dp values,
                    // false and the code-12 callback. The rate call below differs only in having
                    // no icon and using code 10.
                    com.bumptech.glide.e_2.b(
                        shareButtonModifier,
                        buttonIcon,
                        null,
                        shareLabel,
                        32.dp,
                        AppColors.actionColor,
                        Color.Unspecified,
                        AppColors.actionColor,
                        0.dp,
                        0.dp,
                        null,
                        false,
                        ClickCallbackFactory(onEvent, 12)
                    )

                    // A 1 dp, full-width divider whose block takes shareRef, rateRef and 10, which
                    // ties it to both texts.
                    Spacer(
                        Modifier.height(1.dp)
                            .fillMaxWidth()
                            .background(AppColors.divider, RectangleShape)
                            .constrainAs(dividerRef, TwoRefConstrainBlock(shareRef, rateRef, 10))
                    )

                    // The rate text is constrained from three refs at once: the title, its own
                    // action and the divider.
                    val rateModifier = Modifier.constrainAs(rateRef, ThreeRefConstrainBlock(titleRef, rateButtonRef, dividerRef, 0))
                    val rateInteractionSource = remember { MutableInteractionSource() }
                    val rateIndication = ripple(bounded = false, radius = 24.dp)
                    // A tap on the rate text sends code 9.
                    val rateClickable = rateModifier.clickable(
                        interactionSource = rateInteractionSource,
                        indication = rateIndication,
                        onClick = ClickCallbackFactory(onEvent, 9)
                    )
                    // Same stacking as the share text: the first span covers the whole sentence,
                    // and the second span's weight applies from the second appended part onward.
                    val rateBuilder = AnnotatedString.Builder()
                    rateBuilder.pushStyle(notificationSpan)
                    rateBuilder.append("Rate your experience ")
                    rateBuilder.pushStyle(unreadCountSpan)
                    rateBuilder.append("on Staffnest It helps us improve the product")
                    Text(
                        text = rateBuilder.toAnnotatedString(),
                        modifier = rateClickable,
                        color = AppColors.accent,
                        style = MaterialTheme.typography.actionStyle()
                    )

                    // The rate action's block anchors it to rateRef with 28, in the same way the
                    // share action anchors to shareRef with 29.
                    val primaryActionLabel2 = stringResource(2132017580)
                    val modifier6 = Modifier
                        .constrainAs(rateButtonRef, RefConstrainBlock(rateRef, 28))
                        .semantics(mergeDescendants = false, properties = OptinBlocks.rateButtonSemantics)
                    com.bumptech.glide.e_2.b(
                        modifier6,
                        null,
                        null,
                        primaryActionLabel2,
                        32.dp,
                        AppColors.actionColor,
                        Color.Unspecified,
                        AppColors.actionColor,
                        0.dp,
                        0.dp,
                        null,
                        false,
                        ClickCallbackFactory(onEvent, 10)
                    )
                }
            }
        }
    }
}
