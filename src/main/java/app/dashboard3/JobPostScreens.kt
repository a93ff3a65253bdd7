/*
 * Compose screens and helpers for posting a job: a success card with an animation, a plan picker
 * driven by a StateFlow of JobPlanUiState, a static maintenance page, shimmer placeholders for a
 * job list, and an urgent-hiring sheet with a looping video. Plan choices leave the screen only
 * through callbacks, and the only state held here is remembered selection flags and a remembered
 * player tied to its composition. The file ends with helpers that pack a float and a unit-type
 * field into one Long, check that field, and read a platform set by reflection.
 */
package app.dashboard3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.RawResourceDataSource
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.dashboard.Job
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import kotlinx.coroutines.flow.StateFlow
import app.user.prefs.AppPrefs
import jobpost.ui.JobPlanUiState
import jobpost.ui.availableCredits
import jobpost.ui.basicPlanCredits
import jobpost.ui.basicPlanTitle
import jobpost.ui.showBasicPlan
import app.jobplan.PlanSelectionCard
import app.skeleton.PlaceholderShapes
import app.skeleton.placeholderShape
import app.skeleton.shimmerEffect
import theme.AppFontFamily
import theme.CreditWarningBackground
import theme.CreditWarningIconTint
import theme.CreditWarningTextColor
import theme.SuccessTextColor
import theme.UrgentTagBackground
import theme.UrgentTagColor
import theme.bodyStyle
import theme.captionStyle
import theme.tagStyle
import theme.titleStyle
import app.toolbar.CreditsTopBar
import app.ui.HtmlText

/**
 * Layers a Lottie animation under a tick and a message inside one white card with rounded corners,
 * with a drawable stretched over the card's bounds as its backdrop.
 */
@Composable
fun SuccessContent() {
    // The composition loads asynchronously and is null until ready, so nothing is drawn in the
    // animation area until it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.job_posted_success))
    // With the library's defaults the progress runs from 0 to 1 a single time and then stays on
    // the last frame, so the animation does not loop.
    val progress by animateLottieCompositionAsState(composition)
    Box(
        modifier = Modifier
            .background(Color.White, RoundedCornerShape(20.dp))
            .paint(painterResource(id = R.drawable.bg_job_posted), contentScale = ContentScale.FillBounds)
    ) {
        // The animation is the first child of the Box, so the Column below is drawn over it; the
        // 336dp height fixes the card's height unless the overlaid column grows taller.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier
                .fillMaxWidth()
                .height(336.dp),
            maintainOriginalImageBounds = true,
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
            clipToCompositionBounds = true
        )
        // The overlay column puts the tick 94dp below the top of the card and the text 27dp below
        // the tick, so both sit on top of the animation area rather than under it.
        Column {
            // Adding wrapContentSize after fillMaxWidth lets the image keep its own size inside
            // the full-width slot, and Alignment.Center then centres it horizontally.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 94.dp)
            ) {
                Image(
                    imageVector = ImageVector.vectorResource(id = R.drawable.tick_succes),
                    contentDescription = "tick succes",
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.Center)
                        .wrapContentSize()
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 27.dp, top = 27.dp, end = 27.dp)
            ) {
                // The success colour is applied with copy on the theme's title style, so the
                // title's font and size stay as the theme defines them.
                Text(
                    text = stringResource(id = R.string.job_posted_successfully),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleStyle().copy(color = SuccessTextColor)
                )
            }
        }
    }
}

/**
 * Shows the credit balance, a basic plan card, a premium plan card, a banner and, when needed, a
 * low-credit warning, all read from the latest JobPlanUiState; tapping a plan card reports the
 * choice and then asks to post.
 */
@Composable
fun JobPlanScreen(
    state: StateFlow<JobPlanUiState>,
    premiumBenefits: ArrayList<String>,
    onPostThisJob: () -> Unit,
    onPlanSelected: (Boolean) -> Unit,
    onBackPress: () -> Unit,
    onBannerClick: (() -> Unit)?
) {
    val scrollState = rememberScrollState()
    // collectAsState recomposes the screen on every new emission, so every value derived below is
    // recomputed from the latest state.
    val uiState by state.collectAsState()
    val basicPlanTitle = uiState.basicPlanTitle
    val availableCredits = uiState.availableCredits
    val premiumSku: JobSkuMetadata? = uiState.premiumSku
    val basicSku: JobSkuMetadata? = uiState.basicSku
    val basicPlanCredits = uiState.basicPlanCredits
    val showBasicPlan = uiState.showBasicPlan
    // Both flags live only for this composition and are not written back to the state flow; they
    // reset to false if the screen leaves composition.
    var basicSelected by remember { mutableStateOf(false) }
    var premiumSelected by remember { mutableStateOf(false) }
    Box {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CreditsTopBar(availableCredits, true, onBackPress)
            // The trailing lambda runs when the basic card is acted on: it marks basic as chosen,
            // reports false to onPlanSelected and only then calls onPostThisJob, so the caller
            // knows the plan before the post starts.
            PlanSelectionCard(showBasicPlan, basicPlanTitle, basicPlanCredits, basicSku) {
                basicSelected = true
                premiumSelected = false
                onPlanSelected(false)
                onPostThisJob()
            }
            // Mirrors the basic card but reports true; premiumSelected is passed in so the card
            // can reflect the current choice on recomposition.
            PremiumPlanCard(premiumBenefits, premiumSku, premiumSelected) {
                premiumSelected = true
                basicSelected = false
                onPlanSelected(true)
                onPostThisJob()
            }
            // The banner is always shown; a tap does nothing when onBannerClick is null because of
            // the safe call.
            Image(
                painter = painterResource(id = R.drawable.premium_job_banner),
                contentDescription = "Image",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 14.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onBannerClick?.invoke() },
                contentScale = ContentScale.FillWidth
            )
            // Warn when the balance does not cover the discounted premium price
            if (availableCredits < (premiumSku?.discountedCredits ?: 0)) {
                // When premiumSku is null the threshold falls back to 0, so the warning shows only
                // for a negative balance; for example, 40 credits against a discounted price of 50
                // shows it, while 50 against 50 does not.
                Column(
                    modifier = Modifier
                        .padding(20.dp, 8.dp)
                        .fillMaxWidth()
                        .background(CreditWarningBackground, RoundedCornerShape(4.dp))
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = "",
                        modifier = Modifier.size(24.dp),
                        tint = CreditWarningIconTint
                    )
                    Text(
                        text = "You don\u2019t have enough credits to post a premium job",
                        style = MaterialTheme.typography.captionStyle().copy(color = CreditWarningTextColor)
                    )
                }
            }
            // Leaves 75dp of empty space at the end of the scrolling column so the last content
            // can scroll clear of the bottom edge.
            Spacer(modifier = Modifier.height(75.dp))
        }
    }
}

// ═══════════════════════════════════════════════════════════════════════
// SERVER MAINTENANCE CONTENT COMPOSABLE
// ═══════════════════════════════════════════════════════════════════════

@Composable
fun ServerMaintenanceContent() {
    // A static, full-screen page: fillMaxSize with Arrangement.Center centres the illustration and
    // both texts as one group on the vertical axis.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // The illustration is held in a fixed 320dp square and scaled with Fit, so any source
        // image keeps its proportions inside that square.
        Box(modifier = Modifier.size(320.dp, 320.dp)) {
            Image(
                painter = painterResource(id = R.drawable.server_maintenance_iusrs),
                contentDescription = "Server maintenance illustration",
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
        }

        Spacer(modifier = Modifier.height(40.dp))

        // The heading starts from the theme's headlineSmall and overrides size, weight, font
        // family and line height, so only the theme's remaining attributes still apply.
        Text(
            text = "We'll be back soon",
            color = Color(0xFF0F172A),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.headlineSmall.copy(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                lineHeight = 28.sp
            )
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The newline splits the message into two centred lines.
        Text(
            text = "We're working to improve your experience.\nPlease try again later.",
            color = Color(0xFF64748B),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleSmall.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                lineHeight = 20.sp
            )
        )
    }
}

// ═══════════════════════════════════════════════════════════════════════
// SKELETON / SHIMMER LOADING
// ═══════════════════════════════════════════════════════════════════════

@Composable
fun JobListSkeleton() {
    // Stacks grey placeholder shapes roughly shaped like the job list screen, each with the
    // shimmer effect; the column scrolls so the tall layout still fits small screens.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            // A 56dp row with a small square at the start and a 120dp bar at the end, spread apart
            // by SpaceBetween.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmerEffect()
                        .background(Color.LightGray, placeholderShape(PlaceholderShapes))
                )
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(24.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .shimmerEffect()
                        .background(Color.LightGray, placeholderShape(PlaceholderShapes))
                )
            }
            // Padding comes before height, so the block takes 180dp plus 16dp on each side, 212dp
            // in all, and the grey fill covers only the inner 180dp.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(180.dp)
                    .shimmerEffect()
                    .background(Color.LightGray, placeholderShape(PlaceholderShapes))
            )
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
                    .height(120.dp)
                    .shimmerEffect()
                    .background(Color.LightGray, placeholderShape(PlaceholderShapes))
            )
            // Three SkeletonItem cards spaced 10dp apart inside a 12dp padded column.
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                repeat(3) {
                    SkeletonItem()
                }
            }
            Box(
                modifier = Modifier
                    .padding(vertical = 10.dp)
                    .size(120.dp, 24.dp)
                    .align(Alignment.CenterHorizontally)
                    .shimmerEffect()
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.LightGray)
            )
            // The two padding calls add up, giving 12dp on each side, 25dp above and 57dp below a
            // 120dp block.
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(top = 25.dp, bottom = 57.dp)
                    .fillMaxWidth()
                    .height(120.dp)
                    .shimmerEffect()
                    .clip(RoundedCornerShape(12.dp))
                    .background(Color.LightGray)
            )
            // A 200dp title bar followed by three rows, each with a 40dp circle and two text-like
            // bars of 160dp and 240dp.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Box(
                    modifier = Modifier
                        .width(200.dp)
                        .height(24.dp)
                        .shimmerEffect()
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.LightGray)
                )
                repeat(3) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // A 20dp corner radius on a 40dp square makes the shape a circle.
                        Box(
                            modifier = Modifier
                                .size(40.dp)
                                .shimmerEffect()
                                .clip(RoundedCornerShape(20.dp))
                                .background(Color.LightGray)
                        )
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Box(
                                modifier = Modifier
                                    .width(160.dp)
                                    .height(20.dp)
                                    .shimmerEffect()
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(Color.LightGray)
                            )
                            Box(
                                modifier = Modifier
                                    .width(240.dp)
                                    .height(16.dp)
                                    .shimmerEffect()
                                    .clip(RoundedCornerShape(4.dp))
                                    .background(Color.LightGray)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * One placeholder card: a header row with a bar and a pill shape, a 1dp divider, and a bottom row
 * with two stacked bars and a wider pill, all inside 16dp of padding on a white rounded
 * background.
 */
@Composable
fun SkeletonItem() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(16.dp)
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(24.dp)
                        .shimmerEffect()
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.LightGray)
                )
                // Corner radius 16dp on a 32dp-high box, and 18dp on the 36dp box further down, is
                // half the height, so both ends are fully rounded.
                Box(
                    modifier = Modifier
                        .width(80.dp)
                        .height(32.dp)
                        .shimmerEffect()
                        .clip(RoundedCornerShape(16.dp))
                        .background(Color.LightGray)
                )
            }
            // The divider has no shimmer, so it stays a plain 1dp grey line while the other shapes
            // animate.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color.LightGray)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Box(
                        modifier = Modifier
                            .width(100.dp)
                            .height(20.dp)
                            .shimmerEffect()
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.LightGray)
                    )
                    Box(
                        modifier = Modifier
                            .width(80.dp)
                            .height(16.dp)
                            .shimmerEffect()
                            .clip(RoundedCornerShape(4.dp))
                            .background(Color.LightGray)
                    )
                }
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(36.dp)
                        .shimmerEffect()
                        .clip(RoundedCornerShape(18.dp))
                        .background(Color.LightGray)
                )
            }
        }
    }
}

/**
 * Builds a white sheet with only the top corners rounded, holding an urgent-hiring tag, a close
 * control that calls onDismiss, an explanatory line and the looping video.
 */
@Composable
fun UrgentHiringDialog(onDismiss: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White, RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 27.dp, top = 30.dp, end = 21.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Padding applied after the background becomes inner spacing: 6dp at the start, 7dp at
            // the end and 6dp above and below the icon and label.
            Row(
                modifier = Modifier
                    .padding(top = 4.dp)
                    .background(UrgentTagBackground, RoundedCornerShape(4.dp))
                    .padding(start = 6.dp, end = 7.dp)
                    .padding(vertical = 6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_urgent_hiring),
                    contentDescription = "",
                    tint = UrgentTagColor
                )
                Text(
                    text = "Urgent Hiring",
                    style = MaterialTheme.typography.tagStyle().copy(color = UrgentTagColor)
                )
            }
            Image(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier.clickable { onDismiss() }
            )
        }
        // The text carries inline bold markup and is handed to HtmlText rather than Text.
        HtmlText(
            modifier = Modifier.padding(27.dp),
            text = "Your job will be posted with an <b>'Urgent Hiring'</b> tag",
            style = MaterialTheme.typography.bodyStyle()
        )
        // aspectRatio sets height from width, so a 400dp-wide video area gets a height of about
        // 168dp; the 50dp bottom padding is applied before the ratio and sits outside the video.
        UrgentHiringVideo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 50.dp)
                .aspectRatio(2.3809524f, matchHeightConstraintsFirst = false)
                .clip(RoundedCornerShape(4.dp))
        )
    }
}

/** Plays the bundled urgent-hiring video in a loop. */
@Composable
fun UrgentHiringVideo(modifier: Modifier) {
    // The raw resource is turned into a URI so the player can load it like any other media item.
    val uri = RawResourceDataSource.buildRawResourceUri(R.raw.urgent_hiring_video)
    val context = LocalContext.current
    // remember builds, loads and prepares the player only on first composition; later
    // recompositions reuse the same instance and the URI computed then.
    val exoPlayer = remember {
        ExoPlayer.Builder(context).build().apply {
            setMediaItem(MediaItem.fromUri(uri))
            repeatMode = Player.REPEAT_MODE_ALL
            prepare()
        }
    }
    // The factory runs once to create the view and attach the remembered player; with
    // useController false no playback controls are shown.
    AndroidView(
        factory = {
            PlayerView(it).apply {
                player = exoPlayer
                useController = false
            }
        },
        modifier = modifier
    )
    // Keyed on Unit, playback starts once when the composable enters composition and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        exoPlayer.play()
    }
    // When the composable leaves composition the player is released, so any later use needs a
    // fresh composition that builds a new player.
    DisposableEffect(exoPlayer) {
        onDispose {
            exoPlayer.release()
        }
    }
}

/**
 * Fails fast on a packed value whose unit-type field is zero; for example, a value built by
 * intToSp(14) has 1 in that field and passes, while packTextUnit(0L, 14f) throws.
 */
fun requireSpecifiedTextUnit(packed: Long) {
    // A zero unit-type field marks an unspecified text unit
    if ((packed and 0xff00000000L) == 0L) {
        throw IllegalArgumentException("Cannot perform operation for Unspecified type.")
    }
}

/** Reads the platform emoji consistency set; empty when unavailable or not made of int arrays. */
fun emojiConsistencySet(): Set<*> {
    // Any failure to find, call or cast the method is caught below and turned into an empty set.
    return try {
        val result = Class.forName("android.text.EmojiConsistency")
            .getMethod("getEmojiConsistencySet")
            .invoke(null) ?: return emptySet<Any>()
        val set = result as Set<*>
        // All on an empty set is true, so an empty result is returned as it is; a set with even
        // one element that is not an IntArray is replaced by an empty set.
        if (set.all { it is IntArray }) set else emptySet<Any>()
    } catch (e: Throwable) {
        emptySet<Any>()
    }
}

/**
 * The first argument is 1 shifted left by 32, which puts 1 in the unit-type field; the Double is
 * narrowed to Float before packing, so precision beyond Float is lost.
 */
fun doubleToSp(value: Double): Long = packTextUnit(4294967296L, value.toFloat())

/**
 * Same packing as doubleToSp for an Int; ints beyond the range that Float can hold exactly are
 * rounded.
 */
fun intToSp(value: Int): Long = packTextUnit(4294967296L, value.toFloat())

fun floatHashCode(value: Float): Int = value.hashCode()


/** The unit type occupies the upper 32 bits, the raw float bits the lower 32. */
fun packTextUnit(unitType: Long, value: Float): Long =
    unitType or (value.toRawBits().toLong() and 0xffffffffL)

