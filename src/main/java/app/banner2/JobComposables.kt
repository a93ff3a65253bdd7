/*
 * Gathers the Compose screens of a job-posting flow and several unrelated static helpers into one
 * object whose members are exposed with @JvmStatic. Three composables render caller-supplied data:
 * a credit balance banner with a tap target, a job status card driven by a StateFlow of
 * JobStatistics, and a comparison of premium and basic job benefits. The other members stand
 * alone: two Modifier clipping shortcuts (one used by the credit banner), a scope combiner, two
 * character helpers, a JSONArray-to-set converter, a queue builder that restarts its dispatchers,
 * a vector painter that owns a sub-composition, and two event loggers. The loggers share the
 * MOENGAGE_APP_ID constant, and no other state is shared between members.
 */
package app.banner2

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Diamond
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import benefits.basicJobBenefits
import credits.CreditWidget
import jobstats.JobStatistics
import jobstats.JobStatusActionContent
import kotlinx.coroutines.flow.StateFlow
import legacytheme.actionLabel
import legacytheme.creditCount
import legacytheme.creditExpiry
import org.json.JSONArray
import theme.ActionText
import theme.CardBackground
import theme.CheckTint
import theme.CreditBackground
import theme.DividerColor
import theme.HeadingText
import theme.HighlightText
import theme.StatsText
import theme.TextPrimary
import theme.benefitText
import theme.buttonLabel
import theme.captionText
import theme.linkText
import theme.planTitle
import theme.sectionTitle
import theme.statsHeadline
import theme.actionLabel
import theme.creditCount
import theme.creditExpiry
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale
import androidx.compose.material.Icon as LegacyIcon
import androidx.compose.material.MaterialTheme as LegacyTheme
import androidx.compose.material.Text as LegacyText

object JobComposables {

    /**
     * Key passed to rd.k_2.b by both loggers; whenever that lookup yields null, the event is
     * dropped without any error.
     */
    private const val MOENGAGE_APP_ID = "YOUR_MOENGAGE_APP_ID"

    /**
     * Shows the credit count from mtUnits with an inline icon and the expiry date, plus a tappable
     * "Post a Job" action on the right that calls onNavigateToJobForm. The text column takes
     * weight 1f, so the action keeps its natural width and the text wraps instead.
     */
    @Composable
    @JvmStatic
    fun CreditWidget(creditWidget: CreditWidget, onNavigateToJobForm: () -> Unit) {
        val credits = creditWidget.mtUnits
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CreditBackground, RoundedCornerShape(8.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    // For credits = 1 this reads "1 [icon] Credit will expire on <expiryDate>.",
                    // and any other value, including 0, uses "Credits". The second pushStyle is
                    // never popped, so it stacks over the first and applies to everything from
                    // "will expire" onward.
                    val text = buildAnnotatedString {
                        pushStyle(LegacyTheme.typography.creditCount.copy(color = TextPrimary).toSpanStyle())
                        append("$credits ")
                        // The id "COIN" must match the key of the inlineContent map below, or
                        // nothing is drawn in the placeholder.
                        appendInlineContent("COIN")
                        append(if (credits == 1) "Credit " else "Credits ")
                        pushStyle(LegacyTheme.typography.creditExpiry.copy(color = TextPrimary).toSpanStyle())
                        append("will expire on ${creditWidget.expiryDate}.")
                    }
                    // The placeholder reserves a 19sp square centred on the text line, and the
                    // Image fills exactly that box.
                    LegacyText(
                        text = text,
                        inlineContent = mapOf(
                            "COIN" to InlineTextContent(
                                Placeholder(19.sp, 19.sp, PlaceholderVerticalAlign.Center)
                            ) {
                                Image(
                                    modifier = Modifier.fillMaxSize(),
                                    imageVector = Icons.Outlined.Diamond,
                                    contentDescription = ""
                                )
                            }
                        )
                    )
                }
                // The chain is clipped to a 4dp rounded shape, handed to p8.b_2.U with a lambda
                // that calls onNavigateToJobForm, and only then padded. The padding therefore lies
                // inside whatever that call produces.
                Row(
                    modifier = p8.b_2.U(Modifier.clipToShape(RoundedCornerShape(4.dp))) { onNavigateToJobForm() }
                        .padding(start = 4.dp, top = 6.dp, end = 4.dp, bottom = 6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LegacyText(
                        text = "Post a Job",
                        style = LegacyTheme.typography.actionLabel.copy(color = ActionText)
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    LegacyIcon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = "Next",
                        tint = ActionText
                    )
                }
            }
        }
    }

    /**
     * Collects stateFlow and picks one of three layouts, and the branch order matters because
     * isRefreshing wins even when hiring is complete. Both action layouts delegate to
     * JobStatusActionContent but wire different callbacks: onDownload while refreshing and
     * onCloseJob once complete.
     */
    @Composable
    @JvmStatic
    fun JobStatusCard(
        stateFlow: StateFlow<JobStatistics>,
        onReviewCandidate: () -> Unit,
        onDownload: () -> Unit,
        onCloseJob: () -> Unit
    ) {
        // collectAsState recomposes the card for every new JobStatistics. The remember below is
        // keyed on candidates and views, so candidates 5 and views 5 give true, and the flag is
        // recomputed as soon as either count changes.
        val state = stateFlow.collectAsState()
        // Hiring counts as done once the candidate count has reached the view count.
        val isHiringComplete = remember(state.value.candidates, state.value.views) { mutableStateOf(state.value.candidates >= state.value.views) }

        when {
            state.value.isRefreshing -> {
                ConstraintLayout(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth()
                        .background(CardBackground, RectangleShape)
                        .padding(horizontal = 24.dp, vertical = 20.dp)
                ) {
                    JobStatusActionContent(statistics = state.value, onAction = onDownload)
                }
            }

            // Reached only when not refreshing, so a refresh hides this layout even after every
            // view has a candidate.
            isHiringComplete.value -> {
                ConstraintLayout(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth()
                        .background(CardBackground, RectangleShape)
                        .padding(horizontal = 24.dp, vertical = 20.dp)
                ) {
                    JobStatusActionContent(statistics = state.value, onAction = onCloseJob)
                }
            }

            else -> {
                // Default layout while hiring is open: a stats block with a review button on top
                // and a 55dp white strip underneath that holds the close-job link.
                Column(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth()
                        .background(CardBackground, RectangleShape),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Column(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            painter = painterResource(R.drawable.result_view_image),
                            contentDescription = "Rec",
                            modifier = Modifier
                        )

                        // stats_archived is formatted with candidates first and views second, so
                        // the string's arguments must follow that order.
                        Text(
                            text = stringResource(R.string.stats_archived, state.value.candidates, state.value.views),
                            modifier = Modifier.padding(top = 8.dp),
                            style = MaterialTheme.typography.statsHeadline.copy(color = StatsText)
                        )

                        // Shows views minus candidates, so views 12 and candidates 4 give 8. This
                        // branch runs only when candidates is below views, so the value is always
                        // at least 1 here.
                        Text(
                            text = stringResource(R.string.stats_live, state.value.views - state.value.candidates),
                            modifier = Modifier,
                            style = MaterialTheme.typography.captionText.copy(color = StatsText)
                        )

                        // Receives the review label and uses onReviewCandidate as its click
                        // handler.
                        com.bumptech.glide.e_2.b(
                            modifier = Modifier.padding(top = 18.dp),
                            text = stringResource(R.string.stat_candidate_review),
                            onClick = onReviewCandidate,
                            textStyle = MaterialTheme.typography.buttonLabel.copy(color = ActionText)
                        )
                    }

                    Row(
                        modifier = Modifier
                            .height(55.dp)
                            .background(Color.White, RectangleShape)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Done with Hiring?",
                            modifier = Modifier.padding(end = 5.dp),
                            style = MaterialTheme.typography.captionText.copy(color = TextPrimary)
                        )

                        // Only this text reacts to taps, not the whole strip. Tapping it calls
                        // onCloseJob, the same callback the completed-hiring layout uses.
                        Text(
                            text = stringResource(2132017310),
                            modifier = Modifier.clickable { onCloseJob() },
                            style = MaterialTheme.typography.linkText.copy(color = ActionText)
                        )
                    }
                }
            }
        }
    }

    /**
     * Layers the benefit lists over a background image in one Box. premiumBenefitsList supplies
     * the premium rows, while the basic rows always come from basicJobBenefits regardless of the
     * arguments.
     */
    @Composable
    @JvmStatic
    fun PremiumPlanContent(
        premiumBenefitsList: ArrayList<String>,
        onInfo: () -> Unit,
        onMiniBoostInfo: () -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RectangleShape)
        ) {
            // FillWidth scales the image to the Box width and keeps its aspect ratio. The Column
            // that follows is drawn on top of it because Box stacks its children in order.
            Image(
                painter = painterResource(R.drawable.dialog_confirm_bkg1),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )

            Column(modifier = Modifier.fillMaxWidth()) {

                Text(
                    text = "Why post a Premium job?",
                    modifier = Modifier.padding(start = 28.dp, top = 26.dp),
                    style = MaterialTheme.typography.sectionTitle.copy(color = HeadingText)
                )

                Column(modifier = Modifier.padding(start = 32.dp, top = 16.dp)) {
                    Image(
                        painter = painterResource(R.drawable.ic_diamond),
                        contentDescription = "diamond"
                    )

                    Text(
                        text = "Premium Job",
                        style = MaterialTheme.typography.planTitle.copy(color = HeadingText)
                    )

                    Row(
                        modifier = Modifier.padding(top = 4.dp, bottom = 20.dp),
                        horizontalArrangement = Arrangement.spacedBy(3.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(R.drawable.ic_flash),
                            contentDescription = "flash"
                        )

                        Text(
                            text = "FOR HIRING FASTER",
                            style = MaterialTheme.typography.buttonLabel.copy(color = HighlightText)
                        )
                    }

                    // Each string gets one row with a 14dp check icon. An empty list renders no
                    // rows, leaving only the premium header above the divider.
                    premiumBenefitsList.forEachIndexed { _, benefit ->
                        Row(
                            modifier = Modifier.padding(bottom = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = Icons.Filled.CheckCircle,
                                contentDescription = "check",
                                modifier = Modifier.size(14.dp),
                                tint = CheckTint
                            )

                            Text(
                                text = benefit,
                                style = MaterialTheme.typography.benefitText.copy(color = TextPrimary)
                            )
                        }
                    }
                }

                // The Spacer serves as a 1dp divider, and because padding comes before background,
                // the coloured line is inset 28dp on both sides.
                Spacer(
                    modifier = Modifier
                        .padding(start = 28.dp, top = 20.dp, end = 28.dp, bottom = 14.dp)
                        .fillMaxWidth()
                        .background(DividerColor, RectangleShape)
                        .height(1.dp)
                )

                Column(modifier = Modifier.padding(start = 32.dp, bottom = 50.dp)) {

                    Text(
                        text = "Basic Job",
                        modifier = Modifier.padding(bottom = 20.dp),
                        style = MaterialTheme.typography.planTitle.copy(color = HeadingText)
                    )

                    // Entries with noCross set are drawn at half opacity. Each entry supplies its
                    // own icon and tint through icon and crossIcon, so only the description style
                    // is shared.
                    basicJobBenefits.forEachIndexed { _, benefit ->
                        Row(
                            modifier = Modifier
                                .alpha(if (benefit.noCross) 0.5f else 1f)
                                .padding(bottom = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(3.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(
                                imageVector = benefit.icon,
                                contentDescription = "infinity cross",
                                modifier = Modifier.size(14.dp),
                                tint = benefit.crossIcon
                            )
                            Text(
                                text = benefit.description,
                                style = MaterialTheme.typography.benefitText.copy(color = TextPrimary)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * graphicsLayer with clip = true clips drawn content to the given shape; CreditWidget uses it
     * to round the corners of its action row.
     */
    @JvmStatic
    fun Modifier.clipToShape(shape: Shape): Modifier =
        this.graphicsLayer(shape = shape, clip = true)

    /**
     * Without a shape argument, graphicsLayer keeps its default RectangleShape, so content is
     * clipped to the layer's rectangular bounds.
     */
    @JvmStatic
    fun Modifier.clipToLayerBounds(): Modifier =
        this.graphicsLayer(clip = true)

    /**
     * Maps each entry of types through h0, passes the list to p8.b_2.H and branches on scopes.a. A
     * value of 0 returns ph.m_2.b, 1 returns the element at index 0, and anything larger combines
     * all elements under message via ph.a_2.
     */
    @JvmStatic
    fun createChainedMemberScope(message: String, types: Collection<wh.x_2>): ph.n_2 {
        val scopes = p8.b_2.H(types.map { it.h0() })
        val scope: ph.n_2 = when (scopes.a) {
            0 -> ph.m_2.b
            1 -> scopes.get(0)
            else -> ph.a_2(message, scopes.toTypedArray())
        }
        // Only a combination of several scopes gets the extra wrapper.
        if (scopes.a <= 1) {
            return scope
        }
        return ph.j_2(scope)
    }

    /**
     * Builds the result with T5.g_2.A from j and t, both applied to the same charSequence value on
     * the receiver.
     */
    @JvmStatic
    fun ch.f_2.getCharsRange(charSequence: Int): fh.b_2 = T5.g_2.A(j(charSequence), t(charSequence))

    /**
     * Passes r of the given value to fh.f_2.d.
     */
    @JvmStatic
    fun ch.f_2.getScriptForCharacter(charSequence: Int): fh.f_2 = fh.f_2.d(r(charSequence))

    /**
     * Returns a new set, empty for a null array. With shouldUppercase, ["ab", "Ab", " "] yields
     * {"AB"}, because upper-casing merges the first two and the blank string is skipped.
     */
    @JvmStatic
    fun jsonArrayToStringSet(array: JSONArray?, shouldUppercase: Boolean): HashSet<String> {
        val result = HashSet<String>()
        if (array != null) {
            try {
                for (i in 0 until array.length()) {
                    var string = array.getString(i)
                    if (shouldUppercase) {
                        // Locale.ROOT keeps the mapping independent of the device language, so "i"
                        // always becomes "I".
                        string = string.uppercase(Locale.ROOT)
                    }
                    if (string != null && !string.isBlank()) {
                        result.add(string)
                    }
                }
            } catch (e: Exception) {
                // Any exception while reading ends the loop, and strings added before the failing
                // index stay in the returned set.
                d9.e_2.F(1, e) { "jsonArrayToStringSet() : " }
                return result
            }
        }
        return result
    }

    /**
     * Only context.applicationContext reaches the queue, never the passed context itself. The
     * network object is built by wrapping Ua.b_2(16) in bf.g_2.
     */
    @JvmStatic
    fun createQueue(context: Context): m5.m_2 {
        val network = bf.g_2(Ua.b_2(16))
        val applicationContext = context.applicationContext
        val queue = m5.m_2(Vd.c_2(fc.m_2(applicationContext)), network)
        // Stop any dispatchers that are still running before starting new ones.
        val cacheDispatcher = queue.i
        // Each existing dispatcher is flagged through e and then interrupted, and null entries are
        // skipped.
        if (cacheDispatcher != null) {
            cacheDispatcher.e = true
            cacheDispatcher.interrupt()
        }
        for (dispatcher in queue.h) {
            if (dispatcher != null) {
                dispatcher.e = true
                dispatcher.interrupt()
            }
        }
        // The dispatcher in queue.i is replaced and started first, then one new m5.f_2 is created
        // and started per slot of queue.h. The number of these started equals the length of
        // queue.h.
        queue.i = m5.c_2(queue.c, queue.d, queue.e, queue.g).also { it.start() }
        for (index in queue.h.indices) {
            val dispatcher = m5.f_2(queue.d, queue.f, queue.e, queue.g)
            queue.h[index] = dispatcher
            dispatcher.start()
        }
        return queue
    }

    /**
     * Builds a painter for painter.a whose drawing runs in its own composition. The default size
     * converts dp to pixels through the current density, so 24dp at density 2 gives 48 px. The
     * painter object is remembered once, while its size, name and colour filter are pushed to it
     * on every recomposition through E0.b_2.d.
     */
    @Composable
    @JvmStatic
    fun rememberVectorPainter(painter: A.a_2, autoMirror: Boolean): E0.P_2 {
        val imageVector = painter.a
        val content = rememberComposableLambda(10512245, true, z.a_2(autoMirror, painter))
        val density = LocalDensity.current
        val defaultSize = with(density) {
            Size(imageVector.defaultWidth.toPx(), imageVector.defaultHeight.toPx())
        }
        val viewportWidth = imageVector.viewportWidth
        val viewportHeight = imageVector.viewportHeight
        val viewportSize = E0.b_2.g(defaultSize, viewportWidth, viewportHeight)
        val tintColor = imageVector.tintColor
        val tintBlendMode = imageVector.tintBlendMode
        // A BlendModeColorFilter is created only when the vector has a tint, and Color.Unspecified
        // yields a null filter. Keying on tint colour and blend mode means a new filter object
        // appears only when one of them changes.
        val colorFilter = remember(tintColor, tintBlendMode) {
            if (tintColor != Color.Unspecified) BlendModeColorFilter(tintColor, tintBlendMode) else null
        }
        val vectorPainter = remember { E0.P_2(E0.c_2()) }
        E0.b_2.d(vectorPainter, defaultSize, viewportSize, imageVector.name, colorFilter, true)
        val compositionContext = rememberCompositionContext()
        // Keyed on viewport width and height. When either changes, the block reruns and installs
        // new content with the new viewport size.
        val composition = remember(viewportWidth, viewportHeight) {
            // Reuse the painter's composition unless it has already been disposed.
            val current = vectorPainter.w
            val target = if (current != null && !current.isDisposed) {
                current
            } else {
                f0.u_2(compositionContext, E0.E_2(vectorPainter.v.b))
            }
            target.setContent(composableLambdaInstance(2008312779, true, E0.U_2(content, viewportSize)))
            target
        }
        // Stored back on the painter at every recomposition so that the next run of the remember
        // block above can find it.
        vectorPainter.w = composition
        // Keyed on vectorPainter, which is remembered once, so the composition is disposed only
        // when this call leaves the composition.
        DisposableEffect(vectorPainter) {
            onDispose { composition.dispose() }
        }
        return vectorPainter
    }

    /**
     * Builds a property map through app.inapp.log.A_2.a from data.b, data.c and data.d, whose as
     * casts throw if those fields hold other types. It then sends MOE_IN_APP_CLICKED. A target of
     * 7 or "abc" is added as widget_id, while 0, -1, "", " " or null are not.
     */
    @JvmStatic
    fun logInAppClick(context: Context, sdkInstance: Nd.q_2, data: wb.a_2, target: Any?) {
        val properties = b7.i_2(12)
        app.inapp.log.A_2.a(properties, data.b as String, data.c as String, data.d as Oe.a_2)
        if (target is Int && target > 0 || target is String && !target.isBlank()) {
            properties.u0(target, "widget_id")
        }

        // When rd.k_2.b returns null for MOENGAGE_APP_ID, nothing is sent and the properties built
        // above are discarded.
        val instance = rd.k_2.b(MOENGAGE_APP_ID) ?: return
        rd.f_2.e(instance).d(context, "MOE_IN_APP_CLICKED", properties)
    }

    /**
     * Builds the properties the same way as logInAppClick but without widget_id, and sends them as
     * MOE_IN_APP_DISMISSED under the same null check.
     */
    @JvmStatic
    fun logInAppDismiss(context: Context, sdkInstance: Nd.q_2, data: wb.a_2) {
        val properties = b7.i_2(12)
        app.inapp.log.A_2.a(properties, data.b as String, data.c as String, data.d as Oe.a_2)

        val instance = rd.k_2.b(MOENGAGE_APP_ID) ?: return
        rd.f_2.e(instance).d(context, "MOE_IN_APP_DISMISSED", properties)
    }

}
