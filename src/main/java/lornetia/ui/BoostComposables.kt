/*
 * Jetpack Compose pieces for a recruiter screen: a gradient upgrade banner, an empty-state prompt,
 * an expandable job boost card and a sub-tab row with an optional free-unlock chip, plus small
 * fragment and URL helpers. LorneTiaCard keeps its own expanded flag and a copy of the status, and
 * reports taps to its caller only through onClick. SubTabRow turns a free-count string into the
 * inputs of SubTabsSection. SubTabsSection draws a lock icon that the lockOpenIcon getter builds
 * on first use and stores in lockOpenIconCache. Both date strings the card reads go through
 * JobUiUtils.parseDate.
 */
package lornetia.ui




import androidx.compose.animation.AnimatedVisibility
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.fragment.app.Fragment

import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.enums.BoostStatus
import com.lanletra.recruiter.data.entities.responsemanager.SubTab
import com.lanletra.recruiter.ui.DashboardActivity

import obviVex.LorneTiaUiHelpers.showSubTabSelector as SubTabSelector

import theme.AppShapes
import app.ui.typography.TypeScale
import app.ui.typography.TypographyTokens

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.abs


import app.ui.common.AppColors
import utils.JobUiUtils

/**
 * Its members are called as BoostComposables members, and lockOpenIconCache is its only mutable
 * field.
 */
object BoostComposables {

    @Composable
    fun UpgradeBanner(onClick: () -> Unit) {
        // clickable comes before background in the chain, so the whole gradient area reacts to
        // taps and calls onClick. Only the bottom corners of that area are rounded, by 8.dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(AppColors.upgradeGradientStart, AppColors.upgradeGradientEnd)
                    ),
                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)
                )
        ) {
            Row(
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.upgrade_icon),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 7.dp, end = 2.dp),
                    tint = AppColors.upgradeAccent
                )
                // The prompt is split into two Text calls so the action half can take the accent
                // color. The trailing space in the first string and the 4.dp start padding
                // separate the two halves.
                Text(
                    text = "Need more applies? ",
                    modifier = Modifier.padding(start = 6.dp),
                    style = AppColors.bannerTextStyle(MaterialTheme.typography)
                )
                Text(
                    text = "Upgrade to Premium",
                    modifier = Modifier.padding(start = 4.dp),
                    style = AppColors.bannerActionStyle(MaterialTheme.typography).copy(
                        color = AppColors.upgradeAccent
                    )
                )
            }
        }
    }

    @Composable
    fun ZeroCandidatesPrompt(onClick: () -> Unit) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(id = R.drawable.compatabilitydata),
                contentDescription = "cmp_contacted"
            )

            // The title is centered under the image, and the AppColors style is copied only to
            // override its color.
            Text(
                text = "Zero Removed Candidates",
                modifier = Modifier.padding(top = 11.dp),
                textAlign = TextAlign.Center,
                style = AppColors.emptyStateTitleStyle(MaterialTheme.typography).copy(
                    color = AppColors.emptyStateTitle
                )
            )

            com.bumptech.glide.e_2.b(
                modifier = Modifier.padding(top = 15.dp),
                text = "Review Candidates",
                backgroundColor = AppColors.primaryButton,
                contentColor = Color.White,
                onClick = onClick
            )
        }
    }

    /**
     * Draws a job boost card whose header text and icons depend on status. Tapping the header
     * toggles the body, and tapping the body calls onClick, so onClick can fire only while the
     * card is expanded. updatedAt is measured against the current time for the countdown, and
     * title is parsed as the end time shown in BOOST_RECOVERY.
     */
    @Composable
    fun LorneTiaCard(
        title: String,
        updatedAt: String,
        status: BoostStatus,
        lorneTiaCount: Int?,
        onClick: () -> Unit,
    ) {

        // remember is keyed on status, so the card follows the status the caller passes in each
        // composition.
        var currentStatus by remember(status) { mutableStateOf(status) }
        // This is not keyed on status, so the open or closed state survives status changes. Only
        // the header tap and the one-time effect at the end change it.
        var expanded by remember { mutableStateOf(false) }

        // abs makes the gap positive whether updatedAt lies in the past or the future. Example: a
        // gap of 3,725,000 ms gives minutes = 62, hours = 1 and minutesRemaining = 2, so rem is
        // ("01", "02").
        val diffInMillis = abs(Date().time - JobUiUtils.parseDate(updatedAt).time)
        val minutes = diffInMillis / 1000 / 60
        val hours = minutes / 60
        val minutesRemaining = minutes % 60
        // %02d pads to at least two digits, but hours has no upper bound, so 125 hours prints as
        // "125". Locale.US keeps the digits ASCII.
        val hoursString = String.format(Locale.US, "%02d", hours)
        val minutesString = String.format(Locale.US, "%02d", minutesRemaining)
        val rem = Pair(hoursString, minutesString)

        // This is the header title. Any status not listed gets an empty string, and the two body
        // lines below use the same fallback.
        val titleBoostJob = when (currentStatus) {
            BoostStatus.NOT_BOOSTED, BoostStatus.SUCCESS -> "Start Job boost"
            BoostStatus.BOOSTED, BoostStatus.BOOST_INIT -> "Job boost"
            BoostStatus.BOOST_RECOVERY -> "Your Job is Boosted!"
            else -> ""
        }

        val titleBoostWholeNumber = when (currentStatus) {
            BoostStatus.NOT_BOOSTED, BoostStatus.SUCCESS -> {
                // Only an exact 0 picks the first-boost wording. A null count falls to the else
                // branch and shows the success text.
                if (lorneTiaCount == 0) {
                    "Boost your job for 24 hours"
                } else {
                    "Last boost was a success"
                }
            }

            BoostStatus.BOOSTED, BoostStatus.BOOST_INIT -> "Need more candidates?"
            BoostStatus.BOOST_RECOVERY -> "It is visible to more candidates than usual"
            else -> ""
        }

        // This is the second body line. For the not-boosted states its wording also splits on
        // lorneTiaCount == 0.
        val titleBoostAgain = when (currentStatus) {
            BoostStatus.NOT_BOOSTED, BoostStatus.SUCCESS -> {
                if (lorneTiaCount == 0) {
                    "& reach even more candidates"
                } else {
                    "Boost again for more reach"
                }
            }

            // For these two statuses the body appends the countdown from rem after this text.
            BoostStatus.BOOSTED, BoostStatus.BOOST_INIT -> "Job boost will be available in"
            BoostStatus.BOOST_RECOVERY -> {
                // This formats title, not updatedAt, as a 12-hour time with an AM/PM marker, then
                // month abbreviation, day and year. A new formatter is built on each recomposition
                // in this state.
                val inputFormat = SimpleDateFormat("hh:mm a, MMM dd, yyyy", Locale.US)
                "Job boost ends at " + inputFormat.format(JobUiUtils.parseDate(title))
            }

            else -> ""
        }

        val cardBackground = if (currentStatus == BoostStatus.BOOST_RECOVERY) {
            AppColors.boostedCardBackground
        } else {
            AppColors.boostCardBackground
        }

        // Drawable resource ids of the header icon
        val titleIcon = when (currentStatus) {
            BoostStatus.BOOST_RECOVERY -> 2131231504
            else -> 2131231506
        }

        val icon = if (expanded) {
            com.bumptech.glide.b_2.S()
        } else {
            android.support.v4.media.session.b_2.G()
        }

        // The strike icon variant follows the same BOOST_RECOVERY split as the background and the
        // header icon.
        val boostIcon = when (currentStatus) {
            BoostStatus.BOOST_RECOVERY -> R.drawable.boosting_data
            else -> R.drawable.boosting_data_1
        }

        // padding comes before clip and border, so the 14.dp gap lies outside the rounded outline.
        // The border is drawn inside the clipped 8.dp shape.
        Column(
            modifier = Modifier
                .padding(start = 14.dp, top = 14.dp, end = 14.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppColors.cardBorder, RoundedCornerShape(8.dp))
        ) {

            // The Box stacks the strike icon over the header. Its click handler only flips
            // expanded and never calls onClick.
            Box(
                modifier = Modifier.clickable {
                    expanded = !expanded
                }
            ) {
                ConstraintLayout(
                    modifier = Modifier
                        .background(cardBackground)
                        .padding(14.dp)
                        .fillMaxWidth()
                ) {
                    // The icon sits at the start, the title 8.dp after it and the arrow at the
                    // end, all centered vertically in the parent.
                    val (iconRef, titleRef, arrowRef) = createRefs()
                    Image(
                        painter = painterResource(id = titleIcon),
                        contentDescription = null,
                        modifier = Modifier.constrainAs(iconRef) {
                            start.linkTo(parent.start)
                            centerVerticallyTo(parent)
                        }
                    )
                    Text(
                        text = titleBoostJob,
                        modifier = Modifier.constrainAs(titleRef) {
                            start.linkTo(iconRef.end, margin = 8.dp)
                            centerVerticallyTo(parent)
                        }
                    )
                    Icon(
                        imageVector = icon,
                        contentDescription = null,
                        modifier = Modifier.constrainAs(arrowRef) {
                            end.linkTo(parent.end)
                            centerVerticallyTo(parent)
                        }
                    )
                }

                // The icon is aligned to the top end, moved up 1.dp and held 68.dp in from that
                // edge. Color.Unspecified draws the vector in its own colors instead of tinting
                // it.
                Icon(
                    imageVector = ImageVector.vectorResource(id = boostIcon),
                    contentDescription = "Job Boost Strike Icon",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(y = (-1).dp)
                        .padding(end = 68.dp),
                    tint = Color.Unspecified
                )
            }

            // The body shows only while expanded, and its whole padded area is the target for
            // onClick.
            AnimatedVisibility(
                visible = expanded,
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onClick() }
                        .padding(14.dp)
                ) {
                    Text(text = titleBoostWholeNumber)
                    // Example: with BOOSTED and rem ("01", "02") this line reads "Job boost will
                    // be available in 01:02".
                    Text(
                        text = when (currentStatus) {
                            BoostStatus.BOOSTED, BoostStatus.BOOST_INIT ->
                                "$titleBoostAgain ${rem.first}:${rem.second}"

                            else -> titleBoostAgain
                        }
                    )
                }
            }
        }

        // Keyed on Unit, this runs once after the first composition. The card opens by itself only
        // when the first status is BOOST_RECOVERY; otherwise it is set closed. Later status
        // changes do not rerun it.
        LaunchedEffect(Unit) {
            expanded = currentStatus == BoostStatus.BOOST_RECOVERY
        }
    }

    /**
     * Places the sub-tab selector and, only when hasPremium is true, a brand-muted chip with the
     * lock icon and upgradeText at opposite ends of a white row. A null upgradeText shows as an
     * empty label.
     */
    @Composable
    fun SubTabsSection(
        selected: SubTab,
        subTabs: List<SubTab>,
        onSubTabSelected: (SubTab) -> Unit,
        hasPremium: Boolean,
        upgradeText: String?
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 10.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The selector gets the current tab, the full list, the callback and a fixed false
            // flag.
            SubTabSelector(selected, subTabs, onSubTabSelected, false)
            if (hasPremium) {
                val shapes = AppShapes.shapes
                // The chip is 32.dp tall and centers its content. Its background and the inner
                // label use shapes taken from AppShapes.
                Box(
                    modifier = Modifier
                        .background(
                            AppColors.colorForToken("brand-muted"),
                            AppShapes.chipShape(shapes)
                        )
                        .height(32.dp)
                        .padding(horizontal = 8.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = lockOpenIcon,
                            contentDescription = "Lock",
                            modifier = Modifier.size(16.dp),
                            tint = AppColors.lockIconTint
                        )
                        Text(
                            text = upgradeText.orEmpty(),
                            modifier = Modifier
                                .background(
                                    AppColors.colorForToken("white"),
                                    AppShapes.labelShape(shapes)
                                )
                                .padding(horizontal = 4.dp, vertical = 2.dp),
                            style = TypographyTokens.styleFor(TypeScale.BODY_2)
                        )
                    }
                }
            }
        }
    }

    /**
     * This backs lockOpenIcon and stays null until the getter first runs.
     */
    private var lockOpenIconCache: ImageVector? = null

    // Built once and cached in a shared field
    private val lockOpenIcon: ImageVector
        get() {
            // The getter reads the field once into a local, so the null check and the return use
            // the same value. On first use it builds and stores the vector, and later calls return
            // that same instance.
            var icon = lockOpenIconCache
            if (icon == null) {
                icon = ImageVector.Builder(
                    name = "LockOpen",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                ).apply {
                    // The lock body is a rectangle from (3, 11) to (21, 22) in the 24-unit
                    // viewport, with 2-unit rounded corners and a 2-unit stroke. Color(0) is fully
                    // transparent, so only the outline shows.
                    path(
                        fill = SolidColor(Color(0)),
                        stroke = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 2f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 4f
                    ) {
                        moveTo(5.0f, 11.0f)
                        lineTo(19.0f, 11.0f)
                        arcTo(2.0f, 2.0f, 0.0f, false, true, 21.0f, 13.0f)
                        lineTo(21.0f, 20.0f)
                        arcTo(2.0f, 2.0f, 0.0f, false, true, 19.0f, 22.0f)
                        lineTo(5.0f, 22.0f)
                        arcTo(2.0f, 2.0f, 0.0f, false, true, 3.0f, 20.0f)
                        lineTo(3.0f, 13.0f)
                        arcTo(2.0f, 2.0f, 0.0f, false, true, 5.0f, 11.0f)
                        close()
                    }
                    path(
                        fill = SolidColor(Color(0)),
                        stroke = SolidColor(Color(0xFF000000)),
                        strokeLineWidth = 2f,
                        strokeLineCap = StrokeCap.Round,
                        strokeLineJoin = StrokeJoin.Round,
                        strokeLineMiter = 4f
                    ) {
                        // The shackle rises from (7, 11) to y = 7, then arcs to a point 9.9 units
                        // right and 1 unit up, leaving its right side open.
                        moveTo(7.0f, 11.0f)
                        verticalLineTo(7.0f)
                        arcToRelative(5.0f, 5.0f, 0.0f, false, true, 9.9f, -1.0f)
                    }
                }.build()
                lockOpenIconCache = icon
            }
            return icon
        }

    @JvmStatic
    fun Fragment.dashboardActivityOf(): DashboardActivity? {
        if (activity is DashboardActivity) {
            return activity as DashboardActivity
        }
        return null
    }

    /** The host activity as [T]; null when the fragment is detached or hosted by another type. */
    @JvmName("dashboardActivityAs")
    inline fun <reified T> Fragment.dashboardActivityOf(): T? = activity as? T

    /**
     * This is plain concatenation with no separator added, so relativeUri must start with a slash.
     * An empty string returns the base alone.
     */
    fun toAbsoluteUrl(relativeUri: String): String {
        return "https://www.recruiting.example" + relativeUri
    }


    /**
     * The candidate manager's sub-tab row: the sub-tab picker ([SubTabsSection]); taps count only
     * while [enabled], and while free unlocks are left ([freeCountLeft] above 0) it shows how many.
     */
    @Composable
    fun SubTabRow(
        activeSubTab: SubTab,
        subTabs: List<SubTab>,
        onSubTabSelected: (SubTab) -> Unit,
        enabled: Boolean,
        freeCountLeft: String,
    ) {
        // Example: freeCountLeft "3" shows the chip with "3 free". "0" parses to 0, and "" or a
        // non-number parses to null and falls back to 0, so the chip is hidden in those cases.
        SubTabsSection(
            selected = activeSubTab,
            subTabs = subTabs,
            onSubTabSelected = { if (enabled) onSubTabSelected(it) },
            hasPremium = (freeCountLeft.toIntOrNull() ?: 0) > 0,
            upgradeText = "$freeCountLeft free"
        )
    }
}
