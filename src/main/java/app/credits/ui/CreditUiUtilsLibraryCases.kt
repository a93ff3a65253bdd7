/*
 * Looks up a system-installed emoji font provider through the package manager and builds a font
 * request from that package's signing certificates, or returns null when none is found. Also here:
 * a Kotlin type context builder, a Hilt view-model factory that unwraps the Compose context until
 * it reaches the activity, a parser that types a crash-log file by its name prefix and fills
 * fields from JSON, and two media cue emitters that turn a group's start times into timed
 * CueEvents. The Compose part has a play/pause panel driven by a collected audio-state flow, and a
 * credit balance card. A screen loads credits once through its view model and shows that card, a
 * loading placeholder or an error.
 */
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
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.CreditData
import Bb.ApiResult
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
import androidx.core.util.Preconditions

/*
 * Cases of CreditUiUtils that only library internals reach (the real library does this work); kept
 * aside, out of the build: emoji2's font provider lookup, kotlin-reflect's type context, Hilt's
 * navigation-compose view model factory, a crash-log file parser, media3 cue emission and
 * Compose's Rect.toIntRect. Nothing in the app calls them.
 */

fun findEmojiFontProvider(context: Context): EmojiFontProvider? {
    // On API 28 and later the SignatureReader28 variant is picked. Both are used only through
    // read(packageManager, packageName) further down.
    val reader: SignatureReader =
        if (Build.VERSION.SDK_INT >= 28) {
            SignatureReader28()
        } else {
            SignatureReader()
        }
    val packageManager: PackageManager = context.packageManager
    // Throws a NullPointerException with this message when the context has no package manager,
    // before any query is made.
    Preconditions.checkNotNull(packageManager, "Package manager required to locate emoji font provider")

    val intent = Intent("androidx.content.action.LOAD_EMOJI_FONT")
    // Lists content providers that answer this action, with no extra flags. An empty list leaves
    // providerInfo null, so the function returns null.
    val resolveInfos: List<ResolveInfo> = packageManager.queryIntentContentProviders(intent, 0)

    var providerInfo: ProviderInfo? = null

    for (resolveInfo in resolveInfos) {
        // Entries that resolve to something other than a content provider carry no providerInfo
        // and are skipped.
        val providerInfoRead: ProviderInfo = resolveInfo.providerInfo ?: continue
        val appInfo = providerInfoRead.applicationInfo
        // Only a provider installed as a system app is used.
        if (appInfo != null && (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
            // The first provider from a system app wins, and any later matches are not examined.
            providerInfo = providerInfoRead
            break
        }
    }

    val metadata = if (providerInfo != null) {
        try {
            val authority = providerInfo.authority
            val packageName = providerInfo.packageName
            // Can throw NameNotFoundException if the package disappeared after the query. The
            // catch below turns that into a null result.
            val signatures = reader.read(packageManager, packageName)
            var byteArrays = arrayListOf<ByteArray>()
            for(i in signatures.indices) {
                byteArrays.add(signatures[i].toByteArray())
            }
            // Every signature of the package goes into one inner list, so the request carries
            // exactly one certificate set holding all of them.
            val query = Collections.singletonList<List<ByteArray>>(byteArrays)

            FontConfig(authority, packageName, query, "emojicompat-emoji-font")
        } catch (e: PackageManager.NameNotFoundException) {
            // The failure is logged rather than rethrown, so callers only see a null provider.
            Log.wtf("emoji2.text.DefaultEmojiConfig", e)
            null
        }
    } else {
        null
    }

    // Null here covers both no system provider and a failed signature read. Callers cannot tell
    // which one happened.
    return if (metadata != null) EmojiFontProvider(EmojiFontProviderRequest(context, metadata)) else null
}

/**
 * The caller's flags do not affect the result. The second constructor argument is always true, and
 * the preparator and refiner are always the Default instances.
 */
fun createKotlinTypeContext(flags: Int, isAndroidOs: Boolean): KotlinTypeContext {
    val kotlinTypePreparator : KotlinTypePreparator = KotlinTypePreparator.Default
    val kotlinTypeRefiner : KotlinTypeRefiner = KotlinTypeRefiner.Default
    return KotlinTypeContext(
        isAndroidOs,
        true,
        TypeSystemContext.Default,
        kotlinTypePreparator,
        kotlinTypeRefiner
    )
}

@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): HiltViewModelFactory? {
    // Owners without a default factory get null and no context lookup happens. Otherwise the
    // result is a factory or an exception.
    if(viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        val context = LocalContext.current
        val delegateFactory = viewModelStoreOwner.defaultViewModelProviderFactory
        // Walks down the wrapper chain through baseContext until it meets a HiltActivityMarker.
        // For example, a theme wrapper around the activity fails the check once, then its
        // baseContext is the activity and the factory is returned.
        var activityContext = context as Context?
        while (activityContext is ContextWrapper) {
            if (activityContext is HiltActivityMarker) {
                val activity =  activityContext
                return (HiltViewModelFactory.createInternal(activity, delegateFactory))
            }
            activityContext = activityContext.baseContext
        }
        // Reached when the chain ends at a context that is not a wrapper and no marker was found.
        // The message names that last context.
        throw IllegalStateException(
            "Expected an activity context for creating a HiltViewModelFactory but instead found: $activityContext")
    }
    return null
}

fun parseLogFile(file: File): ReportTypeHolder {
    val holder = ReportTypeHolder().apply {
        // name is set from file.name just above, so the !! checks in the when always see a value.
        name = file.name
        // Prefixes are tried in order and the first match decides. "anr_log_42.json" gives
        // AnrReport, while "crash_log.json" lacks the underscore and falls to Unknown.
        type = when {
            name!!.startsWith("crash_log_") -> ReportType.CrashReport
            name!!.startsWith("shield_log_") -> ReportType.CrashShield
            name!!.startsWith("thread_check_log_") -> ReportType.ThreadCheck
            name!!.startsWith("analysis_log_") -> ReportType.Analysis
            name!!.startsWith("anr_log_") -> ReportType.AnrReport
            else -> ReportType.Unknown
        }
    }

    // When no JSON comes back, the holder keeps only its name and type.
    val json = parseJsonFromName(file.name)
    if (json != null) {
        // A missing timestamp reads as 0, and missing strings stay null. optJSONArray gives null
        // when feature_names is absent or not an array.
        holder.timestamp = json.optLong("timestamp", 0)
        holder.appVersion = json.optString("app_version", null)
        holder.reason = json.optString("reason", null)
        holder.callstack = json.optString("callstack", null)
        holder.featureNames = json.optJSONArray("feature_names")
    }

    return holder
}

fun emitCuesForGroup(group: CueGroup, index: Int, callback: CueEmitter) {
    // Reads the cues active at this group's own start time, so an entry with no cues emits
    // nothing.
    val cues = group.cuesAt(group.startOf(index))
    if (cues.isEmpty()) return
    // The last index has no following start to measure a duration against, so it throws. An empty
    // last entry returns quietly before reaching this check.
    if (index == group.size() - 1) throw IllegalStateException()

    // With starts 1000 and 3000, this emits CueEvent(1000, 2000, cues). Equal or falling starts
    // give a duration of zero or less, and nothing is emitted.
    val duration = group.startOf(index + 1) - group.startOf(index)
    if (duration > 0) {
        callback.emit(CueEvent(group.startOf(index), duration, cues))
    }
}

fun Rect.toIntRect(): IntRect {
    // Each edge is rounded on its own, with ties going toward positive infinity: 1.5 becomes 2 and
    // -1.5 becomes -1. A left of 0.5 and a right of 1.4 both round to 1, so a 0.9-wide rect
    // becomes zero wide.
    return IntRect(
        left = left.roundToInt(),
        top = top.roundToInt(),
        right = right.roundToInt(),
        bottom = bottom.roundToInt()
    )
}

fun emitCuesUpTo(group: CueGroup, target: CueTarget, callback: CueEmitter) {
    var emitZeroDurationAtEnd = false

    // -9223372036854775807L marks an unset time
    var groupIndexEnd = if (target.time == -9223372036854775807L) 0 else group.indexFor(target.time)
    // An index of -1 from indexFor is treated as past the end, so the forward loop emits nothing.
    if (groupIndexEnd == -1) {
        groupIndexEnd = group.size()
    }
    // A group that starts exactly at the target is pulled back into the forward range. With starts
    // 0, 1000 and 2000 and a target of 1000, an index of 2 becomes 1.
    if (groupIndexEnd > 0 && group.startOf(groupIndexEnd - 1) == target.time) {
        groupIndexEnd--
    }

    // When the target falls inside a group, only the part from the target to the next start is
    // emitted first. With a target of 1500 and a next start of 2000, that is CueEvent(1500, 500,
    // cues).
    if (target.time != -9223372036854775807L && groupIndexEnd < group.size()) {
        val nextGroupId = group.cuesAt(target.time)
        val nextGroupStartTimeUs = group.startOf(groupIndexEnd)
        if (!nextGroupId.isEmpty() && target.time < nextGroupStartTimeUs) {
            callback.emit(
                CueEvent(target.time, nextGroupStartTimeUs - target.time, nextGroupId)
            )
            emitZeroDurationAtEnd = true
        }
    }

    // Emit the groups from the target time onwards.
    for (i in groupIndexEnd until group.size()) {
        emitCuesForGroup(group, i, callback)
    }

    // Inclusive targets also replay the earlier groups. When a split happened, the split group is
    // held back so its front half can be emitted separately.
    if (target.inclusive) {
        val startOfCurrentAndListenerExclusive = if (emitZeroDurationAtEnd) {
            groupIndexEnd - 1
        } else {
            groupIndexEnd
        }

        // With starts 0, 1000 and 2000, a target of 1500 and a split, groupIndexEnd is 2. This
        // loop then covers only index 0.
        for (i in 0 until startOfCurrentAndListenerExclusive) {
            emitCuesForGroup(group, i, callback)
        }

        if (emitZeroDurationAtEnd) {
            // Emit a possibly split cue at the target time.
            val id = group.cuesAt(target.time)
            // Finishes the split group up to the target. In the same example, this emits
            // CueEvent(1000, 500, cues at 1500), so together with the earlier 1500 to 2000 event
            // the whole group is covered.
            callback.emit(
                CueEvent(
                    /* timeUs = */ group.startOf(startOfCurrentAndListenerExclusive),
                    /* durationUs = */ target.time - group.startOf(startOfCurrentAndListenerExclusive),
                    /* cues = */ id
                )
            )
        }
    }
}

// App composables of CreditUiUtils that nothing calls (orphans: the audio intro play/pause
// control and the credit balance card and screen, built on missing HirerCreditViewModel and
// audio state); kept aside with the cases above.

@Composable
fun PlayPauseAnimation(
    state: MutableStateFlow<AudioUiState>,
    onPlay: () -> Unit,
    onPause: () -> Unit
) {
    // Each new value on the flow recomposes the panel with fresh play state, position and length.
    val audioState by state.collectAsState()
    val isPlaying = audioState.isPlaying
    val currentTime = audioState.currentTime
    val lengthMillis = audioState.lengthMillis
    // The background fades between the paused and playing colours with default tween timing each
    // time isPlaying flips.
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
    // Zero or a negative balance switches the heading, border, fill and message to the alert
    // variants. A balance of 0 shows "ZERO AVAILABLE CREDITS!".
    val hasCredits = availableCredits > 0
    // Only the top corners are rounded. The shadow and the background use the same shape so their
    // outlines match.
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

        // The column sits in the same Box as the illustration and is centred on it, so the text is
        // drawn over the image.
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
                    .background(if (hasCredits) Color.White else ZeroCreditsBackgroundColor, RoundedCornerShape(10.dp))
                    .padding(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Thousands are grouped with the default locale's separator, so 12345 becomes "
                // 12,345" in an English locale, with the leading space kept.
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
            // With credits the message has two styled lines, the bold one ending in a newline.
            // Without credits it has a single bold sentence that wraps at its own newline.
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

            // Tapping the underlined link calls onHistory, with no ripple feedback.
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
            painter = painterResource(R.drawable.ic_close),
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
    // The view model is scoped to the nearest ViewModelStoreOwner, so recompositions reuse the
    // same instance and its state flow.
    val viewModel : HirerCreditViewModel = hiltViewModel()
    val creditsState by viewModel.state.collectAsState()

    // Loading shows a placeholder, and an error is passed to onApiError with nothing drawn.
    // Success draws the card only when data is present, and any other state draws nothing.
    when (val value = creditsState) {
        is ApiResult.Loading -> {
            // Show loading UI if needed
            ProgressIndicatorPlaceholder()
        }

        is ApiResult.ErrorResult -> {
            // Runs during composition, so each recomposition while the state is an error calls
            // onApiError again.
            value.error?.let { onApiError(it) }
        }

        is ApiResult.Success -> {
            // A null total balance is shown as 0 and takes the zero-credits styling.
            val data: CreditData? = value.data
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

    // Keyed on Unit, so fetchCredits runs once when the screen enters composition and not on later
    // recompositions.
    LaunchedEffect(Unit) {
        viewModel.fetchCredits()
    }
}

