// reset() and helpersHashCode are internal to ConstraintLayoutScope
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.hire

import app.R
import app.about.ConstrainBlock
import app.screening.ConstraintBlockLambda
import app.ui.common.AppColors
import app.ui.common.AppFonts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.util2.u_2
import y0.q_2
import androidx.compose.ui.Alignment

/**
 * Fills a ConstraintLayoutScope with one of three card layouts, picked by caseIndex, and can be
 * passed wherever a composable content lambda is expected. Each branch runs the same sequence. It
 * writes visibleState, saves the scope's helpersHashCode, resets the scope, then creates refs and
 * places children with constrainAs, using remembered constraint blocks keyed on a sibling ref.
 * Finally it compares the hash and, if it changed, schedules onHelpersChanged. The hash must be
 * read before reset and compared only after every child is placed. Case 0 shows two bordered boxes
 * with two texts, case 1 shows three texts with an icon, and any other value shows highlighted
 * promo text beside an image.
 */
class HireStepsContent (
    val visibleState: MutableState<Unit>,
    val stateHolder: ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val caseIndex: Int,
) : @Composable () -> Unit {
    /**
     * Compose calls this as the content lambda; caseIndex is a constructor value, so one instance
     * always renders the same branch.
     */
    @Composable
    override fun invoke(){
        // Only 0 and 1 have their own layouts; every other value, negatives included, falls to the
        // else branch.
        when(caseIndex){
            0 -> {
            // Only Unit is ever stored, so the write carries no data; it just touches the state
            // during each composition of this branch.
            visibleState.value = Unit
            // The saved value is needed because reset below changes the scope's helper bookkeeping
            // before the comparison at the end.
            val previousHelpersHashCode = stateHolder.helpersHashCode
            // Clears what the previous pass built so createRefs and constrainAs start from an
            // empty scope.
            stateHolder.reset()
            stateHolder.run {
                val (newApplicantsBox, testBox, topSpacer, testLabel, footerText) = createRefs()
                // With no key the same constraint object is reused on every recomposition, so
                // constrainAs sees an unchanged block.
                Spacer(modifier = Modifier.constrainAs(topSpacer, remember { HireSpacerConstraints.INSTANCE }))

                // The border comes before padding, so it is drawn at the outer edge and the 12/16
                // dp padding insets the content inside it.
                Box(modifier = Modifier
                    .border(2.dp, q_2.d, RoundedCornerShape(10.dp))
                    .constrainAs(newApplicantsBox, remember(topSpacer) { ConstraintBlockLambda(topSpacer, 2) })
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    // A Box stacks its children, so this badge pinned TopEnd can overlap the
                    // Column below; RoundedCornerShape(7) takes a percent of the size, not dp.
                    Text(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .background(q_2.d, RoundedCornerShape(7))
                            .padding(horizontal = 6.dp, vertical = 1.dp),
                        text = "0 New",
                        style = AppColors.badgeStyle(MaterialTheme.typography).copy(color = q_2.d)
                    )
                    Column {
                        // Padding precedes background here, so the 2 dp gap lies outside the
                        // colored area.
                        Text("01",
                            modifier = Modifier.padding(2.dp).background(q_2.d, RoundedCornerShape(14.dp)),
                            style = AppColors.countStyle(MaterialTheme.typography).copy(color = q_2.d)
                        )
                        Text(modifier = Modifier.padding(2.dp).background(q_2.d, RoundedCornerShape(14.dp)),
                            style = AppColors.captionStyle(MaterialTheme.typography).copy(color = q_2.d),
                            text = stringResource(id = R.string.number_of_candidate_applied))
                    }
                }

                // Same frame as the first box, constrained to topSpacer with a different block
                // argument and without the badge.
                Box(modifier = Modifier
                    .border(2.dp, q_2.d, RoundedCornerShape(10.dp))
                    .constrainAs(testBox, remember(topSpacer) { ConstraintBlockLambda(topSpacer, 3) })
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                ) {
                    Column {
                        Text("TEST",
                            modifier = Modifier.padding(2.dp).background(q_2.d, RoundedCornerShape(14.dp)),
                            style = AppColors.countStyle(MaterialTheme.typography).copy(color = q_2.d)
                        )
                        Text(modifier = Modifier.padding(2.dp).background(q_2.d, RoundedCornerShape(14.dp)),
                            style = AppColors.captionStyle(MaterialTheme.typography).copy(color = q_2.d),
                            text = stringResource(id = 2132017191))
                    }
                }

                // footerText is used before its Text is placed; that works because every ref
                // already exists after createRefs.
                Text(modifier = Modifier
                    .background(q_2.d, RoundedCornerShape(14.dp))
                    .constrainAs(testLabel, remember(footerText) { ConstraintBlockLambda(footerText, 4) }),
                    text = "TEST",
                    style = AppColors.bodyStyle(MaterialTheme.typography).copy(color = q_2.d))

                // Anchored to testBox, so the footer's position follows the second box; 18 is
                // again a percent corner radius.
                Text(modifier = Modifier
                    .background(q_2.d, RoundedCornerShape(18))
                    .constrainAs(footerText, remember(testBox) { ConstraintBlockLambda(testBox, 5) }),
                    text = stringResource(id = 2132018345),
                    color = q_2.d)
            }
            // Notify the layout when helpers created during this pass changed
            if (stateHolder.helpersHashCode != previousHelpersHashCode) {
                // SideEffect runs only after this composition is applied, so the callback sees the
                // finished set of constraints, and it is scheduled only when the hash moved.
                SideEffect(onHelpersChanged)
            }
        }
            1 -> {
                visibleState.value = Unit
                val previousHelpersHashCode = stateHolder.helpersHashCode
                stateHolder.reset()
                stateHolder.run {
                    // Four refs here; heading and icon each constrain against the other, with the
                    // remember keys pairing them.
                    val (headingText, subtitleText, addQuestionsText, screeningIcon) = createRefs()

                    Text(modifier = Modifier.constrainAs(headingText, remember(screeningIcon) { ConstraintBlockLambda(screeningIcon, 13) }),
                        text = "Want more info on the \ncandidates for this job?",
                        style = AppColors.headingStyle(MaterialTheme.typography).copy(color = AppColors.headingText)
                    )
                    Text(modifier = Modifier.constrainAs(subtitleText, remember(headingText) { ConstraintBlockLambda(headingText, 14) }),
                        text = "Screen profiles with pre-\nscreening questions.",
                        style = AppColors.bodyStyle(MaterialTheme.typography).copy(color = AppColors.subtitleText)
                    )
                    Text(modifier = Modifier.constrainAs(addQuestionsText, remember(subtitleText) { ConstraintBlockLambda(subtitleText, 15) }),
                        text = "Add Questions",
                        style = AppColors.actionStyle(MaterialTheme.typography).copy(color = AppColors.actionText)
                    )
                    // size follows constrainAs, fixing the icon at 52 dp whatever its constraints
                    // allow.
                    Image(
                        modifier = Modifier
                            .constrainAs(screeningIcon, remember(headingText) { ConstraintBlockLambda(headingText, 16) })
                            .size(52.dp),
                        painter = painterResource(id = R.drawable.step_three),
                        contentDescription = "screeningIcon"
                    )
                }
                if (stateHolder.helpersHashCode != previousHelpersHashCode) {
                    SideEffect(onHelpersChanged)
                }
            }
            else -> {
                visibleState.value = Unit
                val previousHelpersHashCode = stateHolder.helpersHashCode
                stateHolder.reset()
                stateHolder.run {
                    val (promoText, promoImage) = createRefs()

                    // The two spans differ only in fontWeight, so the highlight changes just the
                    // weight of its words.
                    val regularSpan = SpanStyle(color = AppColors.promoText, fontSize = 9.sp, fontWeight = u_2.w, fontFamily = AppFonts.primary)
                    val highlightSpan = SpanStyle(color = AppColors.promoText, fontSize = 9.sp, fontWeight = u_2.C, fontFamily = AppFonts.primary)
                    // Styles are pushed and never popped, so they stack; the last push wins for
                    // overlapping fields, returning the final clause to regularSpan's weight.
                    val promoMessage = buildAnnotatedString {
                        pushStyle(regularSpan)
                        append("Want to ")
                        pushStyle(highlightSpan)
                        append("hire staff ")
                        pushStyle(regularSpan)
                        append("in your city within 48 hours, for FREE?")
                    }

                    // This branch uses ConstrainBlock rather than ConstraintBlockLambda, keyed on
                    // the image ref.
                    Text(promoMessage,
                        modifier = Modifier.constrainAs(promoText, remember(promoImage) { ConstrainBlock(promoImage, 15) }),
                        style = AppColors.promoStyle(MaterialTheme.typography))

                    // A null contentDescription makes accessibility services skip the image;
                    // CenterEnd aligns the drawable inside its constrained bounds.
                    Image(painter = painterResource(id = R.drawable.top_org), contentDescription = null,
                        modifier = Modifier.constrainAs(promoImage, remember(promoText) { ConstrainBlock(promoText, 16) }),
                        alignment = Alignment.CenterEnd)
                }
                if (stateHolder.helpersHashCode != previousHelpersHashCode) {
                    SideEffect(onHelpersChanged)
                }
            }
        }
    }
}
