package app.credits.ui

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.pm.ResolveInfo
import android.os.Build
import android.util.Log
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import com.lanletra.recruiter.base.entitiesv2.CreditData
import Bb.ApiResult
import app.audio.AudioUiState
import kotlinx.coroutines.flow.MutableStateFlow
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import androidx.compose.ui.geometry.Rect
import kotlin.math.roundToInt
import theme.CreditsTextColor
import theme.CreditsDetailColor
import theme.CreditsAccentColor
import theme.CreditsAlertColor
import theme.CreditsBorderColor
import theme.ZeroCreditsBorderColor
import theme.ZeroCreditsBackgroundColor
import theme.PlayingBackgroundColor
import theme.PausedBackgroundColor
import theme.headingStyle
import theme.bodyStyle
import theme.bodyBoldStyle
import theme.linkStyle

@Composable
fun PlayPauseAnimation(
    state: MutableStateFlow<AudioUiState>,
    onPlay: () -> Unit,
    onPause: () -> Unit
) {
    val audioState by state.collectAsState()
    val isPlaying = audioState.isPlaying
    val currentTime = audioState.currentTime
    val lengthMillis = audioState.lengthMillis
    val backgroundColor by animateColorAsState(
        if (isPlaying) PlayingBackgroundColor else PausedBackgroundColor,
        animationSpec = tween(),
        label = "play animation background"
    )
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        AudioIntroPanel(
            isPlaying,
            onPlay,
            onPause,
            progressState = currentTime,
            duration = lengthMillis,
            backgroundColor = backgroundColor
        )
    }
}

@Composable
fun CreditBalanceCard(
    onClose: () -> Unit,
    onAddCredits: () -> Unit,
    onHistory: () -> Unit,
    availableCredits: Int
) {
    // A negative count also gets the zero-credit styling.
    val hasCredits = availableCredits > 0
    // Only the top corners are rounded, and the same shape clips the shadow and the background.
    val cardShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)

    Box(
        modifier = Modifier
            .shadow(4.dp, cardShape)
            .fillMaxWidth()
            .background(Color.White, cardShape)
    ) {
        // Illustration
        Image(
            painter = painterResource(2131231549),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .background(Color.Transparent, cardShape),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = if (hasCredits) "AVAILABLE CREDITS" else "ZERO AVAILABLE CREDITS!",
                modifier = Modifier.padding(start = 36.dp, top = 55.dp, end = 36.dp),
                color = if (hasCredits) CreditsAccentColor else CreditsAlertColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headingStyle.copy(fontSize = 15.sp)
            )

            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 30.dp)
                    .border(
                        1.dp,
                        if (hasCredits) CreditsBorderColor else ZeroCreditsBorderColor,
                        RoundedCornerShape(10.dp)
                    )
                    .background(if (hasCredits) Color.White else ZeroCreditsBackgroundColor, RectangleShape)
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Grouping follows the default locale, so 12345 becomes " 12,345" in English
                // locales. The leading space is part of the text.
                val countText = " ${"%,d".format(availableCredits)}"
                CounterText(
                    "",
                    countText,
                    38,
                    Modifier.padding(end = 2.dp),
                    MaterialTheme.typography.headingStyle.copy(fontSize = 31.sp)
                )
            }

            // Subtitle
            val detailStyle = MaterialTheme.typography.bodyStyle.copy(color = CreditsDetailColor)
            val emphasisStyle = MaterialTheme.typography.bodyBoldStyle.copy(color = CreditsTextColor).toSpanStyle()
            val message = if (hasCredits) {
                buildAnnotatedString {
                    withStyle(emphasisStyle) {
                        append("Don't break your momentum\n")
                    }
                    withStyle(detailStyle.toSpanStyle()) {
                        append("Add more credits for non-stop hiring")
                    }
                }
            } else {
                buildAnnotatedString {
                    withStyle(emphasisStyle) {
                        append("Don\u2019t let your credit balance\nslow down your hiring!")
                    }
                }
            }
            Text(
                text = message,
                color = CreditsTextColor,
                textAlign = TextAlign.Center
            )

            Row(
                modifier = Modifier.padding(top = 36.dp, bottom = 26.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                PrimaryButton(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 46.dp, end = 46.dp),
                    null,
                    "Add more credits",
                    46.dp,
                    15.sp,
                    onAddCredits,
                    false
                )
            }

            Text(
                text = "Transaction History",
                modifier = Modifier
                    .padding(top = 0.dp, bottom = 26.dp)
                    .noRippleClickable { onHistory() },
                color = CreditsAccentColor,
                textDecoration = TextDecoration.Underline,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.linkStyle
            )
        }

        // Close icon
        Image(
            painter = painterResource(2131231301),
            contentDescription = "",
            modifier = Modifier
                .clickable { onClose() }
                .padding(top = 28.dp, end = 21.dp)
                .size(21.dp)
                .align(Alignment.TopEnd),
            colorFilter = ColorFilter.tint(CreditsTextColor)
        )
    }
}

@Composable
fun CreditBalanceScreen(
    onAddCredits: () -> Unit,
    onHistory: () -> Unit,
    onApiError: (Throwable) -> Unit,
    onClose: () -> Unit
) {
    val viewModel : HirerCreditViewModel = hiltViewModel()
    val creditsState by viewModel.state.collectAsState()

    // The ErrorResult branch calls onApiError during composition, so it runs each time this branch
    // recomposes while the state stays an error.
    when (val value = creditsState) {
        is ApiResult.Loading -> {
            // Show loading UI if needed
            ProgressIndicatorPlaceholder()
        }

        is ApiResult.ErrorResult -> {
            value.error?.let { onApiError(it) }
        }

        is ApiResult.Success -> {
            // A Success with null data renders nothing. A null totalAvailableCredits shows the
            // zero-credit styling.
            val data: CreditData? = value.data as CreditData?
            if (data != null) {
                CreditBalanceCard(
                    onClose = onClose,
                    onAddCredits = onAddCredits,
                    onHistory = onHistory,
                    availableCredits = data.totalAvailableCredits ?: 0
                )
            }
        }

        else -> {}
    }

    // Keyed on Unit, so credits are fetched once when this enters composition, not again on
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.fetchCredits()
    }
}

/**
 * Only the first character changes, and it uses title case in the default locale. For example,
 * "hello" becomes "Hello". Empty strings are returned unchanged.
 */
internal fun String.capitalize(): String {
    return if (isNotEmpty()) {
        val c: Char = this[0]
        val capitalized: String = if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
        capitalized + substring(1)
    } else this
}

/**
 * Null, empty, "NA" or "0 km" in any case count as not applicable. A string of spaces does not.
 */
fun isBlankOrNotApplicable(value: String?): Boolean {
    return value.isNullOrEmpty() || value.equals("NA", true) || value.equals("0 km", true)
}

/**
 * Any unparsable input returns the current time, so a bad timestamp looks like "now". A new
 * formatter is built per call because SimpleDateFormat is not thread-safe.
 */
internal fun String.parseTimestamp(): Date {
    return try {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        sdf.parse(this)
    } catch (e: Exception) {
        e.printStackTrace()
        Date() // Default to current date if timestamp is not parsable
    }
}
