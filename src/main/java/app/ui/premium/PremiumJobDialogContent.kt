// The helper hash and reset of the scope are only published for the body that ConstraintLayout inlines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.dorradex.LogoOffsetConstraints
import app.ui.text.CombinedText
import com.lanletra.recruiter.R
import theme.CardBorderColor
import theme.PrimaryTextColor
import theme.bodyText
import theme.headingText
import app.ui.common.coloredShadow
/**
 * This body is written to run inside ConstraintLayout's inline content. It records a pass on
 * onBind and rebuilds the scope's references. It then lays out a card, a logo and a close button,
 * and calls onRetry after commit if the helper hash changed.
 */
@Composable
fun PremiumJobDialogContent(
    onBind: MutableState<Unit>,
    constraintSetRef: ConstraintLayoutScope,
    onRetry: () -> Unit,
    count: Float,
    onStopClick: () -> Unit,
    intValue: Int,
) {
    // Written before anything else on each pass through this body.
    onBind.value = Unit
    // Read before reset, because reset clears the scope and this hash must be compared with its
    // value after the new content runs.
    val previousHelpersHashCode = constraintSetRef.helpersHashCode
    constraintSetRef.reset()
    with(constraintSetRef) {
        val textConstraintRef = createRefs()
        // The three references are destructured in order: logo image, text card, close button.
        val (imgTxt, txtSet, stopBtnRef) = textConstraintRef

        // The first padding insets the shadow, border and background from the fill constraint; the
        // last padding insets the text inside the card.
        Box(
            modifier = Modifier
                .constrainAs(txtSet, ConstraintBlock.fillConstraint)
                .padding(top = 12.6.dp)
                .coloredShadow(Color(0xFF006AC2), 0.16f, 22.dp, 8.dp, 2.dp)
                .border(1.dp, CardBorderColor, RoundedCornerShape(8.dp))
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(20.dp)
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    CombinedText(
                        "We have reserved $intValue ",
                        " for this Premium Job!",
                        style = MaterialTheme.typography.headingText.copy(color = PrimaryTextColor)
                    )
                }

                Text(
                    "Credits will be consumed only when this job is made active. If the job gets rejected, Credits will be made available for use.",
                    style = MaterialTheme.typography.bodyText.copy(color = PrimaryTextColor)
                )
            }
        }

        // The logo constraint is remembered with count as its key, so LogoOffsetConstraints is
        // rebuilt only when count changes.
        Image(
            painter = painterResource(2131231730),
            contentDescription = "",
            modifier = Modifier.constrainAs(imgTxt, remember(count) { LogoOffsetConstraints(count, 3) })
        )

        // Pinned top-end by edgeConstraint, 16dp down and 6dp in, and drawn after the card so it
        // sits on top. Tapping it calls onStopClick.
        Image(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Close",
            modifier = Modifier
                .constrainAs(stopBtnRef, ConstraintBlock.edgeConstraint)
                .clickable { onStopClick() }
        )
    }
    // SideEffect defers onRetry until this composition is applied, and only passes where the
    // helper hash moved schedule it.
    if (constraintSetRef.helpersHashCode != previousHelpersHashCode) {
        SideEffect(onRetry)
    }
}
