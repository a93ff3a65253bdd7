package app.credits.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import theme.BorderColor
import theme.ButtonColor
import theme.HandleColor
import theme.HighlightColor
import theme.SpecialPriceColor
import theme.SubtleTextColor
import theme.TitleColor
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import ui.credit.JobSkuListState
import theme.descriptionStyle
import theme.linkStyle
import theme.priceStyle
import theme.specialPriceStyle
import theme.titleStyle

object PremiumUpsellUtils {

    var enabled: Boolean = false

    /**
     * Bottom-sheet content for upgrading a job to premium. The benefits list stays collapsed until
     * the arrow toggles it.
     */
    @androidx.compose.runtime.Composable
    fun showPremiumUpsell(
        jobSkuListState: JobSkuListState,
        premiumBenefits: ArrayList<String>,
        metadata: JobSkuMetadata?,
        city: String,
        category: String,
        buyNow: () -> Unit,
    ) {
        // Remembered, so the expanded state survives recomposition. It drives both the arrow icon
        // and AnimatedVisibility.
        val rememberPremium = androidx.compose.runtime.remember {
            androidx.compose.runtime.mutableStateOf(false)
        }


        // The US locale keeps English month abbreviations whatever the device locale. The date is
        // 30 days from now and is recomputed on every recomposition.
        val sdf = java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.US)
        val calendar = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.DATE, 30)
        }
        val renewalDate = sdf.format(calendar.time)
        // Null metadata means no special price and 0 credits.
        val isSpecialPrice = metadata?.isSpecial == 1
        val credits = metadata?.credits ?: 0
        val discountPercentage = metadata?.discountPercentage ?: 0
        // Integer arithmetic truncates the discount before subtracting it: 250 credits at 20% give
        // 250 - 5000 / 100 = 200, and 99 credits at 15% give 99 - 1485 / 100 = 85. With no
        // discount the full credit price is shown.
        val discnt = if (discountPercentage > 0) kotlin.math.abs((credits) - (discountPercentage * credits) / 100) else credits
        val message = if (jobSkuListState == JobSkuListState.INSUFFICIENT) "Insufficient Credits" else "Upgrade this job to premium and view all candidates"


        Column(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(
                    androidx.compose.ui.graphics.Color.White,
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
        ) {
            // drag handle
            Spacer(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 20.dp)
                    .background(HandleColor, RoundedCornerShape(3.dp))
                    .height(6.dp)
                    .width(100.dp)
            )

            //main container
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 20.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .weight(1f)
                ) {
                    if (isSpecialPrice) {
                        Text(
                            text = "🎉 Special Price ",
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = SpecialPriceColor,
                            style = MaterialTheme.typography.specialPriceStyle()
                        )
                    }

                    Text(
                        text = message,
                        color = TitleColor,
                        style = MaterialTheme.typography.titleStyle()
                    )
                }

                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .width(68.dp)
                )
            }

            // The description needs a special price and both a non-blank city and category,
            // otherwise the sentence would read incomplete.
            if (isSpecialPrice && city.isNotBlank() && category.isNotBlank()) {
                Text(
                    text = "$category jobs in $city are available at a special price",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 20.dp),
                    style = MaterialTheme.typography.descriptionStyle().copy(color = SubtleTextColor)
                )
            }

            // The border is drawn inside the 20dp padding, so the card stays inset from the sheet
            // edges.
            Column(
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth(1f)
                    .border(1.dp, BorderColor, RoundedCornerShape(10.dp))
            ) {
                Row(
                    modifier = Modifier
                        .height(45.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "Premium Job",
                        color = HighlightColor,
                        style = MaterialTheme.typography.priceStyle()
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // the regular price is shown struck through next to the special price
                        if (isSpecialPrice) {
                            // The struck-through figure is the undiscounted credit price.
                            Text(
                                text = "$credits",
                                textDecoration = TextDecoration.LineThrough,
                                style = MaterialTheme.typography.priceStyle().copy(color = SubtleTextColor)
                            )
                        }

                        Image(
                            painter = painterResource(R.drawable.ic_arrow_forward),
                            contentDescription = "Checked",
                            modifier = Modifier.size(16.dp)
                        )

                        Text(
                            text = "${discnt}",
                            color = HighlightColor,
                            style = MaterialTheme.typography.priceStyle()
                        )
                    }
                }

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .height(1.dp)
                        .background(BorderColor)
                )

                //benefits row
                Row(
                    modifier = Modifier
                        .height(45.dp)
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = "View all benefits",
                        color = SubtleTextColor,
                        style = MaterialTheme.typography.linkStyle()
                    )

                    val imageVector = if (rememberPremium.value) android.support.v4.media.session.b_2.G() else com.bumptech.glide.b_2.S()
                    Icon(
                        imageVector = imageVector,
                        contentDescription = "arrow",
                        modifier = Modifier
                            .size(36.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .clickable {
                                // Clickable comes after clip and before padding. The whole 36dp
                                // box takes taps, the ripple keeps the 4dp corners, and the
                                // padding only insets the icon.
                                rememberPremium.value = !rememberPremium.value
                            }
                            .padding(4.dp)
                    )
                }

                AnimatedVisibility(
                    visible = rememberPremium.value
                ) {
                    BenefitsList(premiumBenefits, renewalDate)
                }
            }

            Row(
                modifier = Modifier
                    .padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 28.dp)
                    .fillMaxWidth(1f),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                com.bumptech.glide.e_2.b(
                    modifier = Modifier.fillMaxWidth(1f),
                    text = "Upgrade this job",
                    height = 40,
                    backgroundColor = ButtonColor,
                    contentColor = androidx.compose.ui.graphics.Color.White,
                    onClick = buyNow,
                    shape = RoundedCornerShape(6.dp)
                )
            }
        }
    }

    fun findChildViewById(parent: android.view.View, id: Int): android.view.View? {
        // Searches each direct child (and its descendants) of a ViewGroup; null for other views.
        if (parent is android.view.ViewGroup) {
            // The parent's own id is never matched. The first child in index order whose subtree
            // holds the id wins.
            for (i in 0 until parent.childCount) {
                val child = parent.getChildAt(i)
                val hit = child.findViewById<android.view.View?>(id)
                if (hit != null) return hit
            }
        }
        return null
    }

    fun setJobBoostedFlag(navController: androidx.navigation.NavController, flagValue: Any?) {
        // Skip the current entry, then store the flag on the nearest entry whose destination is not a graph.
        // That entry is NavController.previousBackStackEntry; the library walks the back stack itself.
        val entry = navController.previousBackStackEntry
        // Nothing is stored when no qualifying entry exists or any link in the chain is null.
        entry?.savedStateHandle?.set("job_boosted", flagValue)
    }

}
