/*
 * Draws a dashboard jobs widget: a header with a title and an arrow, then, depending on the
 * dashboard state, one job card, a horizontal list of cards or a shimmering placeholder card.
 * JobConfigScreen reads state from a DashboardViewModel provided by Hilt and passes it to
 * JobConfigContent, which turns each job into a JobItemRow. SkeletonJobItem repeats the card's
 * layout with blank blocks while the state is still initial. Taps on job cards go through
 * JobWidgetTapAction, while the header arrow hands the whole widget config to onResult.
 */
@file:JvmName("JobListComponents")

package app.banner2

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForwardIos
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.lanletra.recruiter.base.entities.userdashboard.JobWidgetItem
import app.ui.common.AppColors
import theme.AppShapes
import theme.cardShape
import theme.chipShape
import theme.containerShape
import app.skeleton.shimmerEffect
import app.ui.icons.JobsIcon
import app.ui.typography.TypographyTokens
import models.JobPostRequestHolder

/**
 * Renders one job card. The status text picks the chip colors, the title and location are each cut
 * to one line, and the bottom row shows an initials avatar only when postedBy is non-empty,
 * followed by postedTime.
 */
@Composable
fun JobItemRow(
    modifier: Modifier = Modifier,
    title: String,
    location: String,
    postedBy: String,
    postedTime: String,
    status: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Matching ignores case, so "Live", "LIVE" and "live" all get the live color, and any other
    // text gets the default color.
    val statusColor = when (status.lowercase()) {
        "rejected" -> AppColors.statusRejected
        "live" -> AppColors.statusLive
        else -> AppColors.statusDefault
    }
    // Uses the same three-way match as statusColor, so the chip's text color and background always
    // come from the same case.
    val statusBg = when (status.lowercase()) {
        "rejected" -> AppColors.statusRejectedBackground
        "live" -> AppColors.statusLiveBackground
        else -> AppColors.statusDefaultBackground
    }
    // Modifier order matters here. The border is drawn around the whole card, clip keeps the click
    // ripple inside the card shape, and clickable comes before padding so the padded edge can also
    // be tapped.
    Column(
        modifier = modifier
            .border(1.dp, AppColors.outline, AppShapes.cardShape)
            .clip(AppShapes.cardShape)
            .clickable(enabled = true) { onClick() }
            .padding(10.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The chip background is applied before the padding, so the tinted shape includes the
            // 6dp and 4dp insets around the status text.
            Text(
                text = status,
                modifier = Modifier
                    .background(statusBg, AppShapes.chipShape)
                    .padding(horizontal = 6.dp, vertical = 4.dp),
                style = TypographyTokens.titleStyle(TypographyTokens.typography).small.copy(color = statusColor)
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyTokens.titleStyle(TypographyTokens.typography).large
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = location,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TypographyTokens.bodyStyle(TypographyTokens.typography).small
                .copy(color = AppColors.secondaryText)
        )
        Spacer(modifier = Modifier.height(8.dp))

        // When postedBy is empty the avatar is skipped and postedTime starts at the left edge.
        Row(modifier = Modifier.fillMaxWidth()) {
            if (postedBy.isNotEmpty()) {
                // The avatar is a fixed 16dp box. The number of initials is not limited: for
                // example, "north east team" gives "NET", and maxLines with an ellipsis keeps them
                // on one line. Repeated spaces produce empty pieces, which mapNotNull drops
                // because firstOrNull returns null for them.
                Box(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp)
                        .background(AppColors.avatarBackground, AppShapes.cardShape),
                    contentAlignment = Alignment.Center
                ) {
                    // First letter of every word of the poster's name
                    val initials = postedBy.split(" ").mapNotNull { it.firstOrNull() }.joinToString("").uppercase()
                    Text(
                        text = initials,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TypographyTokens.labelStyle(TypographyTokens.typography).extraSmall
                            .copy(color = AppColors.avatarText)
                    )
                }
            }

            Text(
                text = postedTime,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TypographyTokens.bodyStyle(TypographyTokens.typography).small
                    .copy(color = AppColors.secondaryText)
            )
        }
    }
}

/**
 * Loading placeholder shaped like JobItemRow. It has the same border, shape and 10dp padding, with
 * grey blocks where the status chip, title, location, avatar and posted time would be.
 */
@Composable
fun SkeletonJobItem() {
    // shimmerEffect is first in the chain, so the shimmer covers the whole card, including its
    // border.
    Column(modifier = Modifier
        .shimmerEffect()
        .border(1.dp, AppColors.outline, AppShapes.cardShape)
        .clip(AppShapes.cardShape)
        .padding(10.dp)) {
        // Block sizes are fixed, so the placeholder keeps the same width whatever the real texts
        // would be.
        Box(modifier = Modifier
            .background(AppColors.outline, AppShapes.chipShape)
            .size(60.dp, 24.dp)) // Dummy size for "Live"
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier
            .background(AppColors.outline, AppShapes.chipShape)
            .size(120.dp, 20.dp)) // Dummy size for title
        Spacer(modifier = Modifier.height(8.dp))
        Box(modifier = Modifier
            .background(AppColors.outline, AppShapes.chipShape)
            .size(150.dp, 16.dp)) // Dummy size for location
        Spacer(modifier = Modifier.height(8.dp))
        // Mirrors the avatar-plus-time row of JobItemRow, but always shows the avatar slot.
        Row(modifier = Modifier.fillMaxWidth()) {
            Box(modifier = Modifier
                .padding(end = 8.dp)
                .size(16.dp)
                .background(AppColors.outline, AppShapes.cardShape))
            Box(modifier = Modifier
                .background(AppColors.outline, AppShapes.chipShape)
                .size(100.dp, 16.dp))
        }
    }
}

/**
 * Connects JobConfigContent to live data. It gets the DashboardViewModel from Hilt through the
 * nearest ViewModelStoreOwner and recomposes whenever the state emits.
 */
@Composable
fun JobConfigScreen(
    jobConfig: JobPostRequestHolder,
    onResult: (Any?) -> Unit
) {
    val viewModel: DashboardViewModel = hiltViewModel()
    // collectAsState starts from the state's current value, so content renders on the first
    // composition and then updates on each new emission.
    val dashboardState by viewModel.state.collectAsState()
    JobConfigContent(
        jobConfig = jobConfig,
        dashboardState = dashboardState,
        onResult = onResult
    )
}

/**
 * Body of the widget that holds no state of its own. Everything it shows comes from jobConfig and
 * dashboardState, so it can be called with any state and without a view model.
 */
@Composable
fun JobConfigContent(
    jobConfig: JobPostRequestHolder,
    dashboardState: PlaceholderBase,
    onResult: (Any?) -> Unit
) {
    // LocalActivity gives the hosting Activity or null. Here it is only passed on to
    // JobWidgetTapAction.
    val context = LocalActivity.current
    Column(
        modifier = Modifier
            .background(Color.White, AppShapes.containerShape)
            .border(1.dp, AppColors.outline, AppShapes.containerShape)
            .clip(AppShapes.containerShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = JobsIcon,
                    contentDescription = "JobsIcons",
                    modifier = Modifier
                        .background(AppColors.statusLiveBackground, AppShapes.chipShape)
                        .clip(AppShapes.chipShape)
                        .size(36.dp)
                        .padding(8.dp),
                    tint = AppColors.statusLive
                )
                // Shows the text "Jobs-" when the widget config has no title.
                Text(
                    text = jobConfig.widgetConfig.title ?: "Jobs-",
                    style = TypographyTokens.titleStyle(MaterialTheme.typography)
                )
            }
            // The arrow sends the whole jobConfig to onResult. Because clickable comes before size
            // and padding, the full 36dp square responds to taps, not just the 18dp glyph left
            // inside the 9dp padding.
            Icon(
                imageVector = Icons.AutoMirrored.Rounded.ArrowForwardIos,
                contentDescription = "ArrowOutward",
                modifier = Modifier
                    .border(1.dp, AppColors.outline, AppShapes.chipShape)
                    .clip(AppShapes.chipShape)
                    .clickable { onResult(jobConfig) }
                    .size(36.dp)
                    .padding(9.dp),
                tint = AppColors.arrowTint
            )
        }

        // Render based on dashboardState
        when (dashboardState) {
            is SuccessResult -> {
                val jobs = dashboardState.jobs
                val isAdmin = dashboardState.isAdmin

                // Exactly one job gets a single full-width card. Any other count, including zero,
                // goes to the LazyRow, where an empty list shows no cards.
                if (jobs.size == 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp))
                    ) {
                        // job and jobs[0] are the same element. For admins, postedBy feeds the
                        // initials avatar and is appended to the time: postedOn "2 days ago" with
                        // postedBy "sales team" gives "2 days ago by sales team". Other users get
                        // an empty postedBy, which hides the avatar. Nullable fields become text
                        // through toString(), so a null shows as "null".
                        val job = jobs[0]
                        // Render a single JobItemRow
                        JobItemRow(
                            title = jobs[0].title.toString(),
                            location = jobs[0].location.toString(),
                            postedBy = if (isAdmin) jobs[0].postedBy.toString() else "",
                            postedTime = if (isAdmin) "${job.postedOn} by ${jobs[0].postedBy}" else job.postedOn.toString(),
                            status = jobs[0].status.toString(),
                            onClick = JobWidgetTapAction(context, jobs, onResult, jobConfig, jobs[0].enabled == true)
                        )
                    }
                } else {
                    // Render the jobs in a horizontal list
                    LazyRow(
                        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Each card's tap action receives a one-element list holding only its own
                        // job, while the single-card branch passes the whole list, which also
                        // holds one job. enabled == true counts only true as enabled, so false or
                        // null both become false.
                        items(jobs) { item: JobWidgetItem ->
                            JobItemRow(
                                title = item.title.toString(),
                                location = item.location.toString(),
                                postedBy = if (isAdmin) item.postedBy.toString() else "",
                                postedTime = if (isAdmin) "${item.postedOn} by ${item.postedBy}" else item.postedOn.toString(),
                                status = item.status.toString(),
                                onClick = JobWidgetTapAction(context, listOf(item), onResult, jobConfig, item.enabled == true)
                            )
                        }
                    }
                }
            }
            is DashboardInitialState -> {
                // Show skeleton placeholders
                LazyRow(
                    contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp)
                ) {
                    // While the state is initial, a single skeleton card fills the row.
                    item { SkeletonJobItem() }
                }
            }
            is ErrorResult -> {
            }
        }
    }
}
