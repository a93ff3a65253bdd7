/*
 * Renders a selectable job plan card in Compose and holds the fixed benefit list it displays.
 * PostJobPlanCard derives one enabled flag from the cohort restriction and the remaining monthly
 * count, and that flag gates the card click, the button and the card's opacity together. Both the
 * card area and the button report a selection through the same onSelection callback, so the caller
 * sees one event whichever is tapped. The benefits list is the same for every card.
 */
package jobpost.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.ui.common.AppColors
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata

/**
 * cohortString is non-null here and an empty string hides the banner, while JobPlanUiState holds
 * it as nullable, so a caller must turn null into a string before passing it.
 */
@Composable
fun PostJobPlanCard(
    isCohortRestricted: Boolean,
    cohortString: String,
    monthlyBasicJobsLeft: Int,
    metadata: JobSkuMetadata?,
    onSelection: () -> Unit,
) {

    // Example: unrestricted with 3 jobs left gives true; unrestricted with 0 left gives false;
    // restricted gives false at any count.
    val enable = !isCohortRestricted && monthlyBasicJobsLeft > 0

    Box {
        // Modifier order matters: the outer 12dp padding sits outside the border, clip comes
        // before clickable so the press ripple keeps the rounded 10dp shape, the 22/16dp padding
        // lies inside the tappable area, and alpha halves the opacity of everything when disabled.
        // focusProperties comes before clickable, so the card area stays out of focus traversal
        // while the Button remains focusable.
        Column(
            modifier = Modifier
                .focusProperties { canFocus = false }
                .padding(12.dp)
                .border(1.dp, AppColors.cardBorderColor, RoundedCornerShape(10.dp))
                .clip(RoundedCornerShape(10.dp))
                .clickable(
                    enabled = enable, onClick = { onSelection() }
                )
                .fillMaxWidth()
                .padding(horizontal = 22.dp, vertical = 16.dp)
                .alpha(if (enable) 1f else 0.5f)
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With null metadata, toString on the null label renders the text "null"; the
                // credits text below behaves the same way.
                Text(
                    text = metadata?.label.toString(),
                    style = getLabelLargeStyle(MaterialTheme.typography).copy(color = AppColors.labelTextColor)
                )

                // Unlike enable, this shows the badge only for an unrestricted user with zero or
                // fewer jobs left; a restricted user is disabled without the badge.
                if (!isCohortRestricted && monthlyBasicJobsLeft <= 0) {
                    Text(
                        text = "Exhausted",
                        style = getBodySmallStyle(MaterialTheme.typography).copy(color = AppColors.warningTextColor)
                    )
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shown whatever the count, so 0 reads "Only 0 Left" and a negative count prints
                // as it is.
                Text(
                    text = "Only $monthlyBasicJobsLeft Left",
                    style = getLabelMediumStyle(MaterialTheme.typography).copy(color = AppColors.secondaryTextColor)
                )

                // Regular credit price struck through, followed by the coin and the actual price
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only this struck-through regular price comes from the metadata credits; the
                    // price after the coin is the literal 0.
                    Text(
                        text = metadata?.credits.toString(),
                        textDecoration = TextDecoration.LineThrough,
                        style = getLabelMediumStyle(MaterialTheme.typography).copy(color = AppColors.secondaryTextColor)
                    )
                    Image(
                        // Coin drawable
                        painter = painterResource(R.drawable.ic_coins),
                        contentDescription = "Coin",
                        modifier = Modifier.size(16.dp),
                    )
                    Text(
                        text = 0.toString(),
                        style = getTitleSmallStyle(MaterialTheme.typography).copy(color = AppColors.labelTextColor)
                    )
                }
            }

            // One row per entry, in list order; a title is struck through when its isStrikeThrough
            // is set.
            benefits.forEach {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Icon and tint come from each entry, so the list decides whether a row
                        // gets the check or the clear look.
                        Icon(
                            imageVector = it.imageVector,
                            contentDescription = "Check",
                            modifier = Modifier.size(16.dp),
                            tint = it.color
                        )

                        Text(
                            text = it.title,
                            textDecoration = if (it.isStrikeThrough) TextDecoration.LineThrough else null,
                            style = getLabelMediumStyle(MaterialTheme.typography).copy(color = AppColors.secondaryTextColor)
                        )
                    }
                }
            }

            // Calls the same callback as the card click and uses the same flag, so the two paths
            // stay in step.
            Button(
                onClick = { onSelection() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 2.dp, top = 30.dp, end = 2.dp, bottom = 18.dp)
                    .height(40.dp),
                enabled = enable,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = AppColors.buttonColor,
                    contentColor = Color.White
                )
            ) {
                Text(text = "Post this Job")
            }
        }

        // Cohort banner pinned to the bottom edge of the card
        if (cohortString.isNotEmpty()) {
            // Overlaid on the Column inside the Box rather than placed below it. The 13dp
            // horizontal and bottom padding equals the 12dp outer padding plus the 1dp border, so
            // the banner sits just inside the card outline at its bottom edge, with 8dp rounded
            // lower corners.
            Text(
                text = cohortString,
                modifier = Modifier
                    .padding(horizontal = 13.dp)
                    .padding(bottom = 13.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(
                        AppColors.cohortBannerColor,
                        RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp)
                    )
                    .padding(vertical = 10.dp),
                textAlign = TextAlign.Center,
                style = getBodySmallStyle(MaterialTheme.typography).copy(color = AppColors.warningTextColor)
            )
        }
    }
}

/**
 * Top-level list shared by every card and shown in this order: the first two entries use the check
 * icon in the positive color and are not struck through, and the last two use the clear icon in
 * the highlight color and are struck through.
 */
val benefits = listOf(
    BasicBenefits(
        title = "Low number of direct applies",
        isStrikeThrough = false,
        imageVector = CandidateStatus.checkIcon(),
        color = AppColors.positiveColor
    ),
    BasicBenefits(
        title = "Low number of database matches",
        isStrikeThrough = false,
        imageVector = CandidateStatus.checkIcon(),
        color = AppColors.positiveColor
    ),
    BasicBenefits(
        title = "Increased job reach",
        isStrikeThrough = true,
        imageVector = ClearIconProvider.clearIcon(),
        color = AppColors.highlightColor
    ),
    BasicBenefits(
        title = "Get noticed by an urgent hiring tag",
        isStrikeThrough = true,
        imageVector = ClearIconProvider.clearIcon(),
        color = AppColors.highlightColor
    )
)
