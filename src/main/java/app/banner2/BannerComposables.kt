/*
 * Draws dashboard banners from a BannerItem's config and pages several of them in a carousel.
 * renderCarousel passes each pager page to renderBanner. renderBanner reports the banner's
 * analytics event once and derives its gradient and text colors from the styling config. It then
 * lays out either an animation with a click overlay, or a text column with an optional badge and
 * CTA beside a right-hand image. Every click target, whether the row, the overlay or a CTA, calls
 * the same callback with the whole banner.
 */
package app.banner2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.lanletra.recruiter.base.enums.BannerType
import app.analytics.TrackAnalytics
import app.dashboard.BannerItem
import app.dashboard.CtaButtonContent
import app.ui.common.AppColors
import theme.bannerShape
import theme.bodyStyles
import theme.carouselShape
import theme.ctaButtonShape
import theme.headingStyles
import theme.indicatorShape
import app.ui.util.outlineBorder
import theme.toColor
import kotlinx.coroutines.delay

/*
 * Composables for rendering banners, badges, and carousels.
 * These composables handle the layout and styling of various banner types, including dynamic and static banners,
 * along with their carousel behavior for multiple banners.
 */

/**
 * Renders a badge component with an icon, text, and a custom background color.
 *
 * @param iconUrl The URL of the badge icon image.
 * @param label The text label for the badge.
 * @param backgroundColor The background color of the badge.
 * @param textColor The color of the badge text.
 * @param modifier Modifier to style or adjust the badge.
 */
@Composable
fun renderBadge(iconUrl: String, label: String, backgroundColor: Color, textColor: Color, modifier: Modifier) {
    // Clip comes before background so the fill takes the 4dp rounded corners, and padding comes
    // after it so the inset stays inside the colored area.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color = backgroundColor)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 9dp icon is sized to match the 9sp label so the two line up in the centered row.
        AsyncImage(
            model = iconUrl,
            contentDescription = "Badge Icon",
            modifier = Modifier.size(9.dp)
        )

        Text(
            text = label,
            color = textColor,
            fontSize = 9.sp,
            fontWeight = FontWeight.SemiBold
        )
    }
}

/**
 * Renders a banner component with dynamic styling based on the provided configuration and handles click actions.
 */
@Composable
fun renderBanner(banner: BannerItem, onBannerClick: (BannerItem) -> Unit) {
    val localView = LocalView.current
    // rememberSaveable keeps the flag across recreation, so rotating the screen does not send the
    // analytics event again.
    var bannerLoadSuccess by rememberSaveable {
        mutableStateOf(false)
    }
    val context = LocalContext.current
    val bannerConfig = banner.config
    // Analytics are reported only once per saved state
    if (!bannerLoadSuccess) {
        bannerConfig.analytics?.let {
            TrackAnalytics(
                context,
                it.eventName.toString(),
                it.eventSource.toString()
            )
        }
        // The flag is set during composition, whether or not an analytics config exists, so a
        // banner without analytics is also never checked again.
        bannerLoadSuccess = true
    }
    // Missing styling, gradient or color fields fall back to fixed hex strings, so the gradient
    // always has two colors to convert.
    val gradientStartColor = bannerConfig.styling?.gradient?.startColor ?: "#CCCCCC"
    val colorStart = gradientStartColor.toColor()
    val gradientEndColor = bannerConfig.styling?.gradient?.endColor ?: "#FFF"
    val colorEnd = gradientEndColor.toColor()
    // The "text-" prefix is removed so a value such as "text-white" is looked up by its bare name.
    // A null color field becomes the string "null" through toString before the lookup.
    val subTitleMediaColor = bannerConfig.styling?.subTitleColor?.replace("text-", "")
    val descriptionMediaColor = bannerConfig.styling?.descriptionColor?.replace("text-", "")
    val subTitleColorCode = AppColors.fromName(subTitleMediaColor.toString())
    val descriptionColorCode = AppColors.fromName(descriptionMediaColor.toString())


    // The height comes from the width. For example, a 336dp wide row gets 336 / 1.682 ≈ 199.8dp of
    // height, whatever the content.
    Row(
        modifier = Modifier
            .aspectRatio(1.682f)
            .fillMaxWidth(1f)
            .background(
                brush = Brush.horizontalGradient(
                    listOf(
                        colorStart,
                        colorEnd
                    )
                ),
                shape = MaterialTheme.bannerShape
            )
            .clickable { onBannerClick(banner) }
    ) {
        // Only RIVE gets the animation layout. Every other value returned by fromString falls to
        // the text-and-image layout.
        when (BannerType.fromString(bannerConfig.type)) {
            BannerType.RIVE -> {
                // The box is made non-focusable and clipped to the banner shape so the animation
                // does not draw past the rounded corners.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .focusable(false)
                        .clip(MaterialTheme.bannerShape)
                ) {
                    BannerAnimation(bannerConfig.animationUrl ?: "", Modifier.aspectRatio(1.9f))
                    // Transparent overlay that takes the clicks over the animation
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .aspectRatio(1.9f)
                            .clickable { onBannerClick(banner) }
                    ) {}
                }
            }

            else -> {
                // Weight 1f gives the text column all the width left after the right-hand image.
                // SpaceBetween pins the text to the top and the CTA row to the bottom.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .padding(horizontal = 16.dp, vertical = 24.dp),
                    verticalArrangement = Arrangement.SpaceBetween
                ) {
                    val badgeDetails = bannerConfig.badge
                    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        if (badgeDetails != null) {
                            renderBadge(
                                iconUrl = badgeDetails.iconUrl.toString(),
                                label = badgeDetails.text.toString(),
                                backgroundColor = badgeDetails.backgroundColor.toString().toColor(),
                                textColor = AppColors.fromName(badgeDetails.textColor.toString()),
                                modifier = Modifier.padding(bottom = 8.dp)
                            )
                        }
                        Text(
                            text = bannerConfig.subTitle.toString(),
                            style = MaterialTheme.typography.headingStyles.large.copy(color = subTitleColorCode)
                        )
                        // The extra 20dp below the description is added only when a badge is
                        // shown.
                        Text(
                            text = bannerConfig.description.toString(),
                            modifier = Modifier.padding(bottom = if (badgeDetails != null) 20.dp else 0.dp),
                            style = MaterialTheme.typography.bodyStyles.medium.copy(color = descriptionColorCode)
                        )
                    }

                    Row {
                        val ctaButton = bannerConfig.ctaButton
                        val ctaIcon = ctaButton?.iconUrl
                        val ctaVariant = ctaButton?.variant
                        // A CTA with an icon uses a Material Button. A CTA without an icon uses
                        // the other call. No CTA config renders an empty row.
                        if (ctaIcon != null) {
                            Button(
                                onClick = { onBannerClick(banner) },
                                modifier = Modifier
                                    .alpha(1f)
                                    .padding(0.dp)
                                    .height(37.dp)
                                    .shadow(0.dp),
                                shape = RoundedCornerShape(6.dp),
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = if (ctaVariant == "primaryInverted") Color.White else AppColors.Primary,
                                    contentColor = if (ctaVariant == "primaryInverted") AppColors.PrimaryDark else Color.White
                                ),
                                elevation = ButtonDefaults.buttonElevation(0.dp),
                                border = outlineBorder(Color.White),
                                contentPadding = PaddingValues(start = 8.dp, end = 8.dp)
                            ) {
                                CtaButtonContent(ctaIcon, banner, ctaVariant)
                            }
                        } else if (ctaButton != null) {
                            val variant = bannerConfig.ctaButton?.variant
                            // A null text becomes the string "null" through toString.
                            val buttonText = (bannerConfig.ctaButton?.text).toString()
                            val buttonBackground = if (variant == "primaryInverted") Color.White else AppColors.Primary
                            val buttonContent = if (variant == "primaryInverted") AppColors.PrimaryDark else Color.White
                            com.bumptech.glide.b(
                                text = buttonText,
                                backgroundColor = buttonBackground,
                                contentColor = buttonContent,
                                onClick = { onBannerClick(banner) },
                                shape = MaterialTheme.ctaButtonShape
                            )
                        }
                    }
                }

                // isInEditMode is true inside layout preview tools, where a bundled drawable is
                // shown instead of loading the image URL.
                if (localView.isInEditMode) {
                    Image(
                        painter = painterResource(2131231558),
                        contentDescription = "",
                        modifier = Modifier
                            .width(136.dp)
                            .padding(top = 20.dp),
                        contentScale = ContentScale.FillBounds
                    )
                } else {
                    // The image fills the row height and its width follows from its own aspect
                    // ratio. This is why the text column is weighted to take the rest.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(bannerConfig.imageUrl)
                            .scale(Scale.FILL)
                            .build(),
                        contentDescription = "rightImage",
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .fillMaxHeight(),
                        contentScale = ContentScale.FillHeight
                    )
                }
            }
        }
    }
}

/**
 * Renders a carousel of items where only one item is visible at a time.
 * When [visible] is set, the carousel scrolls on its own every [autoScrollDelay] milliseconds.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun renderCarousel(visible: Boolean, autoScrollDelay: Long, dataList: List<BannerItem>, onItemSelected: (BannerItem) -> Unit) {
    // The page count lambda reads dataList.size, so an empty list yields a pager with no pages and
    // no indicator dots.
    val pagerState = rememberPagerState(pageCount = { dataList.size })
    Column(
        modifier = Modifier.fillMaxWidth(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.clip(MaterialTheme.carouselShape)
        ) { page ->
            renderBanner(dataList[page], onItemSelected)
        }
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            // There is one dot per item. Reading currentPage here recomposes the dots as paging
            // settles, so only the current dot uses the primary color.
            repeat(dataList.size) { iteration ->
                val color = if (iteration != pagerState.currentPage) Color.White else AppColors.Primary
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .background(color, MaterialTheme.indicatorShape)
                )
            }
        }
    }

    if (visible) {
        // Keyed on Unit, the loop starts once when visible becomes true. It is cancelled when
        // visible turns false and the effect leaves composition.
        LaunchedEffect(Unit) {
            while (true) {
                delay(autoScrollDelay)
                if (dataList.isNotEmpty()) {
                    // The modulo wraps the last page back to the first. With 3 items, page 2 goes
                    // to (2 + 1) % 3 = 0. The isNotEmpty check keeps the modulo from dividing by
                    // zero.
                    pagerState.animateScrollToPage((pagerState.currentPage + 1) % dataList.size)
                }
            }
        }
    }
}
