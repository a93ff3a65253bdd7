/*
 * Renders a payment checkout screen and the pieces around it. PaymentScreen asks
 * PaymentSummaryViewModel once for a payment summary, then follows the view model's plan state: it
 * shows a loader while loading, the summary card on success, and passes any error to the caller. A
 * second state from the same view model, once it holds a generated link, sends an analytics event.
 * JobHeader draws a top bar with the job title, an optional plan chip and a share icon.
 * PaymentButton is a pill button whose label is followed by three dots pulsed by animateDots and
 * animatePulse, and handlePaymentClick drops taps that come within a second of the last accepted
 * one.
 */
@file:JvmName("CheckoutKt")

package app.dashboard3

import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.material3.Text as Material3Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel as hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.user.prefs.AnalyticsEvent
import app.ui.credits.trackEvent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.GenerateLinkResponse
import com.lanletra.recruiter.base.entitiesv2.PaymentSummaryResponse
import com.lanletra.recruiter.base.enums.Candidate
import com.lanletra.recruiter.base.enums.JobPlan
import com.lanletra.recruiter.base.enums.PaymentFlow
import Bb.ApiResult
import com.moengage.firebase.MoEFireBaseHelper
import components.AppTopBar
import components.FullScreenLoader
import app.premium.PaymentSummaryViewModel
import theme.BasicPlanColor
import theme.CardBorderColor
import theme.ChipShapes
import theme.DefaultSummaryColor
import theme.DisabledButtonColor
import theme.DividerColor
import theme.HeaderDividerColor
import theme.HeaderTextColor
import theme.LightBackground
import theme.LinkTextColor
import theme.PrimaryButtonColor
import theme.PrimaryTextColor
import theme.SecondaryTextColor
import theme.amountText
import theme.bodyStyles
import theme.bodyText
import theme.captionText
import theme.headerText
import theme.headingStyles
import theme.linkText
import theme.titleText
import app.prefs.getPreferences
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.coroutines.launch

/**
 * Draws the coin drawable as a square whose side is coinSize in dp, so 24f gives a 24 by 24 dp
 * image.
 */
@Composable
fun CoinIcon(coinSize: Float) {
    Image(
        painter = painterResource(id = R.drawable.coin_icon),
        contentDescription = "",
        modifier = Modifier
            .padding(start = 0.dp)
            .size(coinSize.dp)
    )
}

@Composable
fun PaymentButton(
    modifier: Modifier,
    iconModifier: Modifier.Companion = Modifier,
    text: String,
    textSize: Float,
    textColor: Color,
    onClick: () -> Unit,
    isEnabled: Boolean = true
) {
    // Keeps the time of the last accepted click across recompositions. handlePaymentClick both
    // reads and updates it, so it must be the same remembered object on every call.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    val isAnimating = remember { mutableStateOf(true) }
    // All three dot alphas start fully opaque at 1 and are then driven by animateDots.
    val firstDot = remember { Animatable(1f) }
    val secondDot = remember { Animatable(1f) }
    val thirdDot = remember { Animatable(1f) }

    // The effect restarts only when isAnimating.value changes. It is cancelled when the button
    // leaves composition, and that cancellation is the only thing that ends the otherwise endless
    // dot animations.
    LaunchedEffect(isAnimating.value) {
        animateDots(firstDot, secondDot, thirdDot)
    }

    // The height equals textSize in dp, and the corner radius and side padding are each half of
    // it, which gives a pill shape. For example, textSize 48f gives a 48 dp tall button with a 24
    // dp radius and 24 dp of padding on each side.
    Button(
        onClick = { handlePaymentClick(onClick, lastClickTime) },
        modifier = modifier
            .padding(end = 6.dp)
            .height(textSize.dp)
            .shadow(0.dp),
        enabled = isEnabled,
        elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
        shape = RoundedCornerShape((textSize / 2).dp),
        border = null,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = PrimaryButtonColor,
            contentColor = Color.White,
            disabledBackgroundColor = DisabledButtonColor
        ),
        contentPadding = PaddingValues(start = (textSize / 2).dp, end = (textSize / 2).dp)
    ) {
        PaymentButtonContent(text, textColor, firstDot, secondDot, thirdDot)
    }
}

@Composable
fun JobHeader(
    jobTitle: String,
    plan: JobPlan?,
    showShareButton: Boolean,
    onShareClick: () -> Unit,
    onBackClick: () -> Unit,
    onCoinClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
    ) {
        // The back and coin callbacks are handed straight to the shared top bar; this composable
        // only adds the header row below it.
        AppTopBar(Candidate, onCoinClick = onCoinClick, onBackClick = onBackClick)
        // Header section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives this inner row all the width left after the share icon, so the icon
            // stays pinned to the right edge.
            Row(
                modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title is capped at 150 dp on one line with an ellipsis, so a long title
                // still leaves room for the plan chip beside it.
                Material3Text(
                    modifier = Modifier.widthIn(0.dp, 150.dp),
                    text = jobTitle,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Material3Theme.typography.headingStyles.medium
                )
                // The chip is drawn only when a plan is given; a null plan shows the title alone.
                plan?.let {
                    // BASIC gets the BasicPlanColor fill and the basic shape, and every other plan
                    // gets LightBackground and the highlighted shape. The border uses
                    // BasicPlanColor for all plans.
                    val background = if (it == JobPlan.BASIC) BasicPlanColor else LightBackground
                    val shape = if (it == JobPlan.BASIC) ChipShapes.basic() else ChipShapes.highlighted()
                    Row(
                        modifier = Modifier
                            .background(background, shape)
                            .border(1.dp, BasicPlanColor, shape)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only PREMIUM shows an image in front of the plan name.
                        if (it == JobPlan.PREMIUM) {
                            Image(painter = painterResource(id = 2131231596), contentDescription = "premium")
                        }
                        // The type is lowercased, then its first character is replaced by the
                        // uppercase form of the original first character. For example, a type of
                        // "GOLD" shows as "Gold". An empty type never calls the lambda, so
                        // indexing type[0] cannot fail.
                        Material3Text(
                            text = it.type.lowercase().replaceFirstChar { _ -> it.type[0].uppercaseChar() },
                            style = Material3Theme.typography.bodyStyles.small.copy(color = HeaderTextColor)
                        )
                    }
                }
            }
            // The share icon is fully hidden rather than disabled when showShareButton is false.
            if (showShareButton) {
                Image(
                    painter = painterResource(id = R.drawable.outline_share_24),
                    contentDescription = "share image",
                    modifier = Modifier
                        .size(32.dp)
                        .background(Color.White)
                        .clickable(onClick = onShareClick)
                )
            }
        }
    }
}

@Composable
fun PaymentScreen(
    jobId: Int,
    creditCoins: Int,
    recruiterSubscriptionId: Long?,
    paymentFlow: PaymentFlow,
    onApiError: (Throwable) -> Unit,
    onClose: () -> Unit
) {
    val context = LocalContext.current
    // Despite the alias, this is the lifecycle viewModel() function, so the instance belongs to
    // the nearest ViewModelStoreOwner and survives recomposition.
    val viewModel: PaymentSummaryViewModel = hiltViewModel()

    // collectAsState makes this composable recompose each time planState emits, which re-runs the
    // when below.
    val paymentSummaryResponse = viewModel.planState.collectAsState().value

    // Both values are read from preferences on every composition and passed on as nullable.
    // PaymentSummaryContent prints them with toString(), so a null would appear as the text null.
    val phone = getPreferences().getString("phone", "")
    val email = getPreferences().getString("email", "")


    when (paymentSummaryResponse) {
        is ApiResult.Loading -> {
            // The loader takes over the whole screen until the summary request settles.
            FullScreenLoader(null)
        }

        is ApiResult.Success -> {
            // The data is cast to a nullable PaymentSummaryResponse, so a success without data
            // draws nothing at all.
            val response = paymentSummaryResponse.data as PaymentSummaryResponse?
            if (response != null) {
                PaymentSummaryContent(response, onClose, phone = phone, email = email)
            }
        }

        is ApiResult.ErrorResult -> {
            // The error is handed to the caller instead of being drawn here. An error result
            // without a throwable shows nothing.
            paymentSummaryResponse.throwable?.let { onApiError(it) }
        }

        else -> {
        }
    }

    // This state comes from the same view model as planState but is collected separately. It is
    // used only for analytics and error forwarding, never for layout.
    val generateLinkResponse = viewModel.imageState.collectAsState().value

    // Handle generateLinkState for analytics events
    when (generateLinkResponse) {
        is ApiResult.Success ->{
            val value = generateLinkResponse.data as GenerateLinkResponse?
            if (value != null) {
                val trackingId = value.trackingId
                // The event properties combine the payment flow name, the recruiter id and name
                // from preferences, the subscription id and the tracking id. Calling toString() on
                // a null Long gives the text null.
                val props = HashMap<String, String>()
                props["flow"] = paymentFlow.name
                props["recruiter_id"] = getPreferences().getString("user_id", "").toString()
                props["recruiter_name"] = getPreferences().getString("name", "").toString()
                props["job_id"] = recruiterSubscriptionId.toString()
                props["trackingid"] = trackingId.toString()
                // The call sits directly in composition, so it runs on every recomposition of
                // PaymentScreen while imageState holds a Success with data.
                trackEvent(
                    context,
                    AnalyticsEvent.CREDIT_PURCHASE_LINK_GENERATED,
                    props,
                    true
                )
            }
        }

        is ApiResult.ErrorResult -> {
            generateLinkResponse.throwable?.let { onApiError(it) }
        }

        else -> {
        }
    }

    // Keyed on Unit, this runs once when PaymentScreen enters composition. Later changes to jobId,
    // creditCoins or the other arguments do not start a new request.
    LaunchedEffect(Unit) {
        viewModel.getPaymentSummary(jobId, creditCoins, recruiterSubscriptionId, paymentFlow)
    }
}

@Composable
fun PaymentSummaryContent(plansResponse: PaymentSummaryResponse, onClose: () -> Unit, phone: String?, email: String?) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LightBackground)
            .verticalScroll(rememberScrollState())
    ) {
        // The header row pairs the Checkout title with a close icon that simply calls onClose.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .height(56.dp)
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Checkout",
                style = MaterialTheme.typography.headerText().copy(color = HeaderTextColor)
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "",
                modifier = Modifier.clickable { onClose() },
                tint = HeaderTextColor
            )
        }
        // The padding comes before the height and background, so the 1 dp line is drawn and the 10
        // dp below it stays empty as a gap.
        Spacer(
            modifier = Modifier
                .padding(bottom = 10.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(HeaderDividerColor)
        )
        // Modifier order matters here. The first 12 dp padding sits outside the white background
        // and border, acting as a margin, while the later 20 dp padding insets the card's content.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .border(1.dp, CardBorderColor, RoundedCornerShape(8.dp))
                .padding(20.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_payment_coins),
                contentDescription = "Coins",
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .width(80.dp),
                contentScale = ContentScale.FillWidth
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Material3Text(
                        modifier = Modifier.padding(vertical = 8.dp),
                        text = "Payment Summary",
                        style = MaterialTheme.typography.titleText().copy(color = PrimaryTextColor)
                    )
                }
                Spacer(modifier = Modifier.padding(top = 8.dp))

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    // Each summary item becomes one label and amount row; a null list shows no
                    // rows.
                    plansResponse.paymentSummary?.forEachIndexed { _, it ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top
                        ) {
                            val color = it.color
                            // A null or blank colour falls back to DefaultSummaryColor. Otherwise
                            // Android's parseColor is used, which accepts strings such as
                            // "#FF0000" and throws IllegalArgumentException for text it cannot
                            // read.
                            val colorVal =
                                if (color != null && !color.isBlank()) Color(android.graphics.Color.parseColor(it.color)) else DefaultSummaryColor
                            Column(modifier = Modifier) {
                                // A null key is shown as the text null, since toString() is called
                                // on it.
                                Text(
                                    text = it.key.toString(),
                                    style = MaterialTheme.typography.bodyText().copy(color = colorVal)
                                )
                                // The expiry caption appears only under a key equal to Credit,
                                // compared ignoring case, so "CREDIT" matches as well.
                                if (it.key != null) {
                                    if (it.key!!.equals("Credit", ignoreCase = true)) {
                                        Text(
                                            text = "To be used in 30 days",
                                            style = MaterialTheme.typography.captionText().copy(color = SecondaryTextColor)
                                        )
                                    }
                                }
                            }
                            // The amount is shown exactly as the value's toString() gives it, with
                            // no formatting here, and uses the same colour as its label.
                            Text(
                                text = it.value.toString(),
                                style = MaterialTheme.typography.amountText().copy(color = colorVal)
                            )
                        }
                    }
                }
                Spacer(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(DividerColor)
                )
                Row(
                    modifier = Modifier
                        .padding(vertical = 6.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Total Amount",
                        style = MaterialTheme.typography.titleText().copy(color = PrimaryTextColor)
                    )
                    // The total is printed as totalAmount.toString() with no currency or number
                    // formatting applied.
                    Text(
                        text = plansResponse.totalAmount.toString(),
                        style = MaterialTheme.typography.titleText().copy(color = PrimaryTextColor)
                    )
                }
            }
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = "Continue payment using the link sent to you, please check the details below:",
                style = MaterialTheme.typography.bodyText().copy(color = SecondaryTextColor)
            )
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = "Emails:",
                style = MaterialTheme.typography.bodyText().copy(color = SecondaryTextColor)
            )
            // Both contact values come from PaymentScreen's preference reads and are shown as
            // given.
            Text(
                modifier = Modifier.padding(top = 6.dp),
                text = email.toString(),
                style = MaterialTheme.typography.bodyText().copy(color = PrimaryTextColor)
            )
            Text(
                modifier = Modifier.padding(top = 16.dp),
                text = "Phone Number:",
                style = MaterialTheme.typography.bodyText().copy(color = SecondaryTextColor)
            )
            Text(
                modifier = Modifier.padding(top = 6.dp),
                text = phone.toString(),
                style = MaterialTheme.typography.bodyText().copy(color = PrimaryTextColor)
            )
            Spacer(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(DividerColor)
            )

            // Two spans with the same link style are joined, so the text reads as one run: the
            // lead-in words followed by the address.
            val visitText = buildAnnotatedString {
                withStyle(MaterialTheme.typography.linkText().copy(color = LinkTextColor).toSpanStyle()) {
                    append("or visit ")
                }
                withStyle(MaterialTheme.typography.linkText().copy(color = LinkTextColor).toSpanStyle()) {
                    append("www.hiring-portal.example/hire")
                }
            }
            ClickableText(
                text = visitText,
                onClick = {}
            )
        }
    }
}

/**
 * Starting from the current value, this animates toward 0.1 over durationMillis and then back,
 * repeating forever. From the initial 1, the alpha swings 1 to 0.1 to 1, so one full cycle takes
 * twice durationMillis, for example 1200 ms at 600.
 */
suspend fun animatePulse(animatable: Animatable<Float, AnimationVector1D>, durationMillis: Int) {
    // An infinite animation only returns when the calling coroutine is cancelled
    animatable.animateTo(0.1f, infiniteRepeatable(tween(durationMillis), RepeatMode.Reverse))
    animatable.animateTo(0.95f, infiniteRepeatable(tween(durationMillis), RepeatMode.Reverse))
}

/**
 * Pulses the three dots of the payment button one after another, each starting a third of a cycle
 * after the one before; runs until the calling coroutine is cancelled.
 */
suspend fun animateDots(
    firstDot: Animatable<Float, AnimationVector1D>,
    secondDot: Animatable<Float, AnimationVector1D>,
    thirdDot: Animatable<Float, AnimationVector1D>
) {
    // coroutineScope suspends until all three children finish. Because each pulse is infinite,
    // that happens only on cancellation, and cancelling the caller cancels all three together.
    kotlinx.coroutines.coroutineScope {
        launch { animatePulse(firstDot, 600) }
        launch {
            // With 600 ms legs, the dots start at 0, 200 and 400 ms, so each dot dims slightly
            // later than the one before it.
            kotlinx.coroutines.delay(200)
            animatePulse(secondDot, 600)
        }
        launch {
            kotlinx.coroutines.delay(400)
            animatePulse(thirdDot, 600)
        }
    }
}

/**
 * Runs [onClick] unless the previous accepted click was less than a second ago, so a double tap
 * opens one payment only.
 */
fun handlePaymentClick(onClick: () -> Unit, lastClickTime: MutableLongState) {
    // With lastClickTime at 5000, a tap at 5600 gives 600, which is below 1000, so it is dropped
    // and the stored time stays 5000. A tap at 6000 gives exactly 1000, so it is accepted and 6000
    // is stored. The stored value starts at 0, so the first tap always passes.
    val now = System.currentTimeMillis()
    if (now - lastClickTime.longValue < 1000L) return
    lastClickTime.longValue = now
    onClick()
}

/** The payment button's label followed by three dots whose alpha follows the pulsing values. */
@Composable
fun PaymentButtonContent(
    text: String,
    textColor: Color,
    firstDot: Animatable<Float, AnimationVector1D>,
    secondDot: Animatable<Float, AnimationVector1D>,
    thirdDot: Animatable<Float, AnimationVector1D>
) {
    // Reading dot.value during composition subscribes the row to the animation state, so it
    // recomposes on each frame. coerceIn keeps every alpha inside the 0 to 1 range that Color.copy
    // accepts.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(text = text, color = textColor)
        Spacer(modifier = Modifier.width(4.dp))
        listOf(firstDot, secondDot, thirdDot).forEach { dot ->
            Text(text = "•", color = textColor.copy(alpha = dot.value.coerceIn(0f, 1f)))
        }
    }
}
