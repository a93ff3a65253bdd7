/*
 * Holds static helpers in two abstract classes whose companion members are all @JvmStatic, so Java
 * code reaches them as static methods. The first class wraps a data layer and guidelines into
 * charts, reads a counted int array from a stream, and resolves theme attributes, parsing
 * cubic-bezier(...) and path(...) easing strings through isWrappedWith and parseControlPoint. It
 * also builds scroll pieces and a pager offset, builds components, rates AVC decoders, finds the
 * Application behind a context and opens the messaging preferences. In the second class, the five
 * composables other than placeImage each open a restart group, fold per-argument change bits into
 * a dirty mask, then either skip or emit their nodes, and finally register a restart lambda
 * carrying the same arguments; screeningQuestionsSheet draws through placeImage, and awaitStarted
 * suspends until a lifecycle reaches STARTED. No helper keeps a field, so composition state lives
 * only in the Composer passed in.
 */
package app.util

import actions.ActionLayoutContent
import android.animation.TimeInterpolator
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.TypedValue
import android.view.KeyEvent
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import banner.MessageBannerRestart
import benefits.BenefitsContent
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.base.network.QuestionsAnswers
import com.lanletra.recruiter.base.network.ScreeningQuestionsResponse
import Fb.ConstraintLayoutMeasurePolicy as ConstraintMeasurePolicy
import Fb.ConstraintHelpersChanged as ConstraintRemeasure
import Fb.DesignInfoSemantics as ConstraintSemantics
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import observers.StartedObserver
import premium.PremiumSheetState
import preview.ScreeningPreviewRestart
import profile.ProfileSheetContent
import profile.ProfileSheetRestart
import restart.ActionLayoutRestart
import screening.ScreeningSheetContent
import sheet.PremiumSheetRestart
import app.ui.common.AppColors
import theme.AppTypography
import toggle.ExpandToggle
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Cases of UiHelpers that only library internals reach (the real library does this work); kept
 * aside, out of the build. They come from Vico's chart layers, Compose foundation (scroll state,
 * scroll modifier, pager offset), Material's motion-easing and attribute helpers, Material3's
 * surface defaults, Firebase's library-version components and messaging preferences, media3's
 * track/decoder checks, Hilt's application lookup, kotlin-reflect and AndroidX user-unlock checks.
 */
abstract class UiHelpersLibraryCases {

    /**
     * Open default that accepts any argument by returning true; a subclass can override it to
     * narrow the answer.
     */
    open fun isEnabled(m: R5.m0_2): Boolean {
        return true
    }

    abstract fun process(value: String)

    /**
     * There is no shared field here, so each helper is independent of the others and of call
     * order.
     */
    companion object {
        // Below API 24 the answer is true with no check at all; from API 24 on it is whatever
        // K1.a_2.k(context) returns.
        @JvmStatic
        fun isApi24Ready(context: android.content.Context): Boolean {
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                return K1.a_2.k(context)
            }
            return true
        }

        // The single-layer builders differ only in what they hand to h5.p_2.a (scale 1f or
        // j5.h_2.c(), an h5.f_2 setup, a final flag) and in the int given to the chart: 0 here, 2
        // for dots, 3 for smooth, 5 for the scaled d5.b_2, and 1 for the merged chart.
        @JvmStatic
        fun createBasicChart(dataLayer: i5.b_2, guidelines: W4.i_2): d5.a_2 = d5.a_2(h5.p_2.a(dataLayer, guidelines, 1f, h5.f_2.b, false), 0)

        // asPercentage only picks the scale, j5.h_2.c() when true and 1f when false; the result is
        // a d5.b_2 rather than the d5.a_2 the other builders return.
        @JvmStatic
        fun createScaledChart(
            dataLayer: i5.a_2,
            guidelines: W4.i_2,
            asPercentage: Boolean,
        ): d5.b_2 {
            return d5.b_2(h5.p_2.a(dataLayer, guidelines, if (asPercentage) j5.h_2.c() else 1f, h5.f_2.c, false), 5)
        }

        // Builds the chart with a fresh Dh.p_2 setup, then walks its entries: an entry whose two
        // layers are both e5.c_2 and hold position arrays of different lengths is replaced by a
        // pair rebuilt on the merged positions, and every other entry is written back unchanged.
        // Each entry must be a k5.a_2, or the cast throws ClassCastException.
        @JvmStatic
        fun createMergedChart(
            dataLayer: i5.b_2,
            guidelines: W4.i_2,
            columnsAO: Int,
        ): d5.a_2 {
            // columnsAO is stored on the setup before h5.p_2.a runs, so the chart is built with
            // it.
            val columnLayerSetup = Dh.p_2().also { it.a = columnsAO }
            val mergedChart = h5.p_2.a(dataLayer, guidelines, 1f, columnLayerSetup, false)

            // Iterating with the index lets each slot be overwritten in place, so mergedChart has
            // to be an indexed, writable collection.
            mergedChart.withIndex().forEach { pairWithDataLayers ->
                var dataLayer = pairWithDataLayers.value as k5.a_2
                (dataLayer.b as? e5.c_2)?.let { columnLayer ->
                    (dataLayer.c as? e5.c_2)?.let { dotLayer ->
                        if (columnLayer.a.size != dotLayer.a.size) {
                            // Both layers are resampled on the sorted, de-duplicated union of their positions
                            val allPositions = FloatArray(columnLayer.a.size + dotLayer.a.size)
                            // Column positions go first and dot positions follow at offset
                            // columnLayer.a.size; for example [0, 2] and [1, 2, 3] give [0, 2, 1,
                            // 2, 3].
                            System.arraycopy(columnLayer.a, 0, allPositions, 0, columnLayer.a.size)
                            System.arraycopy(dotLayer.a, 0, allPositions, columnLayer.a.size, dotLayer.a.size)
                            // Sorting puts equal values next to each other, which the single pass
                            // below relies on; the example becomes [0, 1, 2, 2, 3].
                            allPositions.sort()
                            // uniqueCount is a write index that never runs ahead of the read
                            // index, so compaction happens inside the same array and only the
                            // first value of each run of equal values is kept.
                            var uniqueCount = 0
                            // NaN compares unequal to every float, so the first position is always
                            // kept without a special case.
                            var lastPosition = Float.NaN
                            for (index in allPositions.indices) {
                                val position = allPositions[index]
                                // Example trace: 0 kept, 1 kept, 2 kept, the second 2 skipped, 3
                                // kept, leaving uniqueCount at 4.
                                if (position != lastPosition) {
                                    allPositions[uniqueCount] = position
                                    uniqueCount++
                                    lastPosition = position
                                }
                            }
                            // Drops the stale tail past uniqueCount, giving [0, 1, 2, 3] in the
                            // example; this array is what both layers are rebuilt from.
                            val mergedPositions = allPositions.copyOfRange(0, uniqueCount)
                            // Both layers receive the same merged array through b, so the new pair
                            // is built from one shared set of positions; when the sizes already
                            // match, the original pair is kept as it is.
                            dataLayer = k5.a_2(
                                columnLayer.b(mergedPositions),
                                dotLayer.b(mergedPositions)
                            )
                        }
                    }
                }
                // Writes back either the untouched entry or its rebuilt pair, so the chart keeps
                // its entry count.
                mergedChart[pairWithDataLayers.index] = dataLayer
            }

            return d5.a_2(mergedChart, 1)
        }

        @JvmStatic
        fun createDotChart(dataLayer: i5.b_2, guidelines: W4.i_2): d5.a_2 = d5.a_2(h5.p_2.a(dataLayer, guidelines, 1f, h5.f_2.d, false), 2)

        // Unlike the other builders, this one passes j5.h_2.c() as the scale together with
        // h5.f_2.f and true as the last flag.
        @JvmStatic
        fun createSmoothChart(dataLayer: i5.b_2, guidelines: W4.i_2): d5.a_2 = d5.a_2(h5.p_2.a(dataLayer, guidelines, j5.h_2.c(), h5.f_2.f, true), 3)

        // Reads a big-endian Int count and then that many big-endian Ints, as DataInputStream
        // defines them; for example bytes 00 00 00 02 00 00 00 07 00 00 00 09 give [7, 9]. A count
        // of zero or below makes 1..count empty, so nothing more is read; a stream that ends early
        // throws EOFException, which is an IOException.
        @JvmStatic
        @Throws(IOException::class)
        fun readIntArray(stream: java.io.InputStream): bh.a_2 {
            // The wrapper neither buffers nor closes the stream, so the caller keeps ownership and
            // the stream is left just after the last Int read.
            val dataStream = java.io.DataInputStream(stream)
            val values = (1..dataStream.readInt()).map {
                dataStream.readInt()
            }.toIntArray()
            // The values reach bh.a_2 by spread, which copies them into the vararg array.
            return bh.a_2(*values)
        }

        // Returns a C.I0_2 produced by ih.CollectAsStateCall.p from no keys, the saver C.I0_2.i
        // and a factory kept in the slot table.
        @JvmStatic
        fun rememberScrollState(composer: androidx.compose.runtime.Composer): C.I0_2 {
            val inputs = arrayOfNulls<Any>(0)
            val saver = C.I0_2.i
            // The constant 0 is compared with what this slot held on the previous composition, so
            // it reports a change only on the first pass; after that the remembered factory is
            // reused.
            val changed = composer.changed(0)
            var factory = composer.rememberedValue()
            // The factory is rebuilt only when the slot is new or reports a change, and is written
            // back so the next composition finds it.
            if (changed || factory == androidx.compose.runtime.Composer.Empty) {
                factory = C.g0_2(0, 2)
                composer.updateRememberedValue(factory)
            }
            return ih.CollectAsStateCall.p(inputs, saver, factory as Function0<*>, composer, 0, 4) as C.I0_2
        }

        // Gives the resolved data only when its type is TYPE_INT_DEC; a null from u1.a_2.L and any
        // other type, such as a hex integer, dimension or color, yield fallback. For example an
        // attribute set to the decimal integer 300 returns 300.
        @JvmStatic
        fun resolveIntAttr(context: android.content.Context, attributeRes: Int, fallback: Int): Int =
            u1.a_2.L(context, attributeRes)?.takeIf { it.type == android.util.TypedValue.TYPE_INT_DEC }?.data ?: fallback

        // Resolves attrRes to an interpolator in three ways: cubic-bezier(x1,y1,x2,y2) gives a
        // PathInterpolator on those four control points, path(...) gives one built from the text
        // inside the parentheses, and any other string is loaded as an interpolator resource by
        // its resourceId. A theme without the attribute gets fallbackInterpolator; a malformed
        // value throws IllegalArgumentException.
        @JvmStatic
        fun resolveMotionEasing(context: android.content.Context, attrRes: Int, fallbackInterpolator: android.view.animation.Interpolator): android.animation.TimeInterpolator {
            val easingHolder = TypedValue()
            // resolveRefs is true, so references are followed to the final value; an @interpolator
            // reference then arrives as a string with its resourceId set, which the last line
            // loads.
            if (!context.theme.resolveAttribute(attrRes, easingHolder, true)) return fallbackInterpolator

            // Any non-string value, such as a plain integer or a color, stops here with
            // IllegalArgumentException carrying this message.
            require(easingHolder.type == android.util.TypedValue.TYPE_STRING) {
                "Motion easing theme attribute must be an @interpolator resource for " +
                    "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
            }

            // A null string becomes the text null, which has neither wrapper and so falls through
            // to the resource load.
            val easingStr = easingHolder.string?.toString() ?: "null"
            if (easingStr.isWrappedWith("cubic-bezier") || easingStr.isWrappedWith("path")) {
                if (easingStr.isWrappedWith("cubic-bezier")) {
                    // Strips the prefix and the closing parenthesis before splitting on commas;
                    // for example cubic-bezier(0.2,0,0,1) yields the four parts 0.2, 0, 0 and 1.
                    val controlPoints = Pattern.compile(",")
                        .split(easingStr.substring("cubic-bezier(".length, easingStr.length - 1))
                    // Pattern.split drops trailing empty strings, so cubic-bezier(0.2,0,0,) yields
                    // three parts and fails here, as does any count other than four.
                    require(controlPoints.size == 4) {
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${controlPoints.size}"
                    }

                    // Parts are read in x1, y1, x2, y2 order, each checked by parseControlPoint; a
                    // part that is not a number throws NumberFormatException from toFloat.
                    val controlPointX1 = controlPoints.parseControlPoint(0)
                    val controlPointY1 = controlPoints.parseControlPoint(1)
                    val controlPointX2 = controlPoints.parseControlPoint(2)
                    val controlPointY2 = controlPoints.parseControlPoint(3)
                    // PathInterpolator with four floats draws a cubic Bezier from (0, 0) to (1, 1)
                    // with these two control points; for 0.2, 0, 0, 1 the controls are (0.2, 0)
                    // and (0, 1).
                    return PathInterpolator(controlPointX1, controlPointY1, controlPointX2, controlPointY2)
                }

                // Only the path(...) form reaches this check, since the cubic-bezier branch has
                // already returned and the outer test allowed no third form.
                require(easingStr.isWrappedWith("path")) {
                    "Invalid motion easing type: $easingStr"
                }

                // The text between path( and the final ) goes to y9.b_2.s, and its result feeds
                // the PathInterpolator(Path) constructor.
                return PathInterpolator(
                    y9.b_2.s(easingStr.substring("path(".length, easingStr.length - 1)) // SVG path
                )
            }

            // Strings with neither wrapper are treated as a resource: the resourceId filled in by
            // the lookup selects the interpolator to load.
            return AnimationUtils.loadInterpolator(context, easingHolder.resourceId)
        }

        // isVertical picks both the E.q0_2 orientation for the first part and the direction for
        // ScrollingLayoutElement, so the two always agree; isScrollable is passed through, and
        // ScrollingLayoutElement is chained after the androidx.compose.foundation.a_2.k result
        // built on the given modifier.
        @JvmStatic
        fun scrollModifier(modifier: androidx.compose.ui.Modifier, state: C.I0_2, isScrollable: Boolean, isVertical: Boolean): androidx.compose.ui.Modifier {
            return androidx.compose.foundation.a_2.k(
                modifier, state, if (isVertical) E.q0_2.Vertical else E.q0_2.Horizontal, isScrollable, null,
                state.c, true, null, null
            ).a(ScrollingLayoutElement(state, isVertical))
        }

        // Each call builds a new component: sdkName and version are wrapped in Ga.a_2, a builder
        // is made for that class, its c is set to 1 and its g to I9.a_2 holding the wrapped value,
        // and b() builds the result.
        @JvmStatic
        fun buildComponent(sdkName: String, version: String): I9.c_2 {
            val libraryVersion = Ga.a_2(sdkName, version)
            val builder = I9.c_2.b(Ga.a_2::class.java)
            builder.c = 1
            builder.g = I9.a_2(libraryVersion)
            return builder.b()
        }

        // Counts the tracks for which trackSelection.m(index, now) is true and passes the total
        // length and that count to Be.r between fixed values; for example length 3 with two true
        // gives Be.r(1, 0, 3, 2, 1), and length 0 gives Be.r(1, 0, 0, 0, 1).
        @JvmStatic
        fun createFallbackOptions(trackSelection: K7.r): Be.r {
            // One timestamp from the monotonic elapsedRealtime clock serves every track, so all
            // are judged at the same instant.
            val now = SystemClock.elapsedRealtime()
            val length = trackSelection.length()
            var excludedCount = 0
            for (index in 0 until length) {
                if (trackSelection.m(index, now)) {
                    excludedCount++
                }
            }
            return Be.r(1, 0, length, excludedCount, 1)
        }

        // Adds two products: pagerState.j() times n() worked out in Long, so a large product does
        // not overflow Int, and the float from B() times n(), rounded by ug.c_2.c. For example j()
        // = 3, n() = 1000 and B() = 0.25 give 3000 plus ug.c_2.c(250f).
        @JvmStatic
        fun pagerScrollOffset(pagerState: M.I_2): Long {
            val pageOffset = pagerState.j().toLong() * pagerState.n()
            return ug.c_2.c((pagerState.d.e as f0.c0_2).B() * pagerState.n()) + pageOffset
        }

        // 0: no AVC performance points, 1: points reported but none covers the target, 2: covered
        @JvmStatic
        fun avcPerformanceLevel(requiresSecureDecoder: Boolean): Int {
            // Builds a format with the MIME type video/avc, asks Q2.y_2.g for its decoders with
            // the given secure flag, and scans them in list order. Decoders without video
            // capabilities, or with a null or empty performance point list, are skipped; the first
            // one with points decides the result. A Q2.u_2 thrown inside is swallowed and gives 0.
            try {
                val formatBuilder = E2.q_2()
                formatBuilder.m = E2.I_2.m("video/avc")
                val format = E2.r(formatBuilder)
                // When format.n is null no decoder is queried and the result is 0.
                if (format.n != null) {
                    val decoders = Q2.y_2.g(Q2.j_2.b, format, requiresSecureDecoder, false)
                    // decoders.d serves as the count, and each element is cast to Q2.o_2, whose d
                    // holds the MediaCodecInfo read below.
                    for (index in 0 until decoders.d) {
                        val codecInfo = (decoders[index] as Q2.o_2).d
                        if (codecInfo != null && codecInfo.videoCapabilities != null) {
                            val performancePoints = codecInfo.videoCapabilities.supportedPerformancePoints
                            if (performancePoints != null && performancePoints.isNotEmpty()) {
                                // O6.C_2.j() is called before O6.C_2.f() supplies the target
                                // point; keep this order.
                                O6.C_2.j()
                                val targetPoint = O6.C_2.f()
                                for (pointIndex in 0 until performancePoints.size) {
                                    // PerformancePoint.covers is true when this decoder point is
                                    // at least as capable as the target point.
                                    if (performancePoints[pointIndex].covers(targetPoint)) {
                                        return 2
                                    }
                                }
                                // Returns after the first decoder that reports points, so later
                                // decoders are not examined even if one of them would cover the
                                // target.
                                return 1
                            }
                        }
                    }
                }
            } catch (e: Q2.u_2) {
            }
            return 0
        }

        // Same builder steps as buildComponent, plus builder.a(I9.l_2.c(Context::class.java))
        // before the build, and g set to Ga.d_2(0, sdkName, extractor) in place of a fixed version
        // value.
        @JvmStatic
        fun buildContextComponent(sdkName: String, extractor: j6.g_2): I9.c_2 {
            val builder = I9.c_2.b(Ga.a_2::class.java)
            builder.c = 1
            builder.a(I9.l_2.c(Context::class.java))
            builder.g = Ga.d_2(0, sdkName, extractor)
            return builder.b()
        }

        // Returns context when it already is an Application; otherwise unwraps baseContext one
        // level at a time and returns the first Application found. The walk stops at the first
        // context that is not a ContextWrapper, including a null baseContext, and then throws, so
        // callers need a context whose wrapper chain reaches the Application, such as
        // applicationContext.
        @JvmStatic
        fun findApplication(context: android.content.Context): Application {
            if (context is Application) return context
            var current: Context? = context
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) return current
            }
            // The message includes the context's toString, so the failing caller can be told
            // apart.
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        // Extension on KClass that returns whatever b() gives; being declared in the companion,
        // Kotlin callers need the companion in scope, while @JvmStatic lets Java call it as a
        // static method taking the KClass.
        @JvmStatic
        fun kotlin.reflect.KClass<*>.getNameString(): String? {
            return b()
        }

        @JvmStatic
        fun messagingPreferences(context: Context): SharedPreferences {
            // applicationContext is used when present so the preferences object does not hold a
            // short-lived component.
            val applicationContext = context.applicationContext
            // A null applicationContext falls back to the given context; both paths open the same
            // named file in MODE_PRIVATE, so callers reach one store either way.
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        // Returns e.a() only when e.b(functionDescriptor) is false and null when it is true, so a
        // null result means the check passed.
        @JvmStatic
        fun checkFunctionName(e: Dh.e_2, functionDescriptor: Sg.f_2): String? {
            if (!e.b(functionDescriptor)) {
                return e.a()
            }
            return null
        }

        // True when the text starts with candidate plus ( and ends with ); for example path() and
        // path(M 0 0) match path, while paths(x) and path( do not. The substring calls in
        // resolveMotionEasing rely on this shape to cut off the prefix and the last character.
        @JvmStatic
        fun String.isWrappedWith(candidate: String): Boolean = startsWith("$candidate(") && endsWith(")")

        // Parses one part with toFloat and accepts it only within 0 to 1 inclusive: 0 and 1 pass,
        // while 1.2 or -0.1 throw IllegalArgumentException naming the value.
        @JvmStatic
        fun Array<String>.parseControlPoint(index: Int): Float {
            val cubicBezier = this[index].toFloat()
            require(!(cubicBezier < 0f || cubicBezier > 1f)) {
                "Motion easing control point value must be between 0 and 1; instead got: $cubicBezier"
            }
            return cubicBezier
        }
    }
}

/**
 * Members of UiHelpers that nothing in the app reaches: no screen calls them, and the only code
 * naming them is their own restart lambdas or lambda classes nothing builds (e.g.
 * app.ui.actions2.PostJobActionLambda, which calls the premium sheet as PremiumJobContent). They
 * hold the premium-upgrade sheet, the screening-questions and profile sheets, an image placer, a
 * message text, a two-button action row and a wait for a lifecycle to reach STARTED. Kept aside,
 * out of the build.
 */
abstract class UiHelpersUnreachedCases {

    /**
     * The composables here take the Composer and the caller's changed bits as their last
     * parameters and keep all their state in the composer's slot table.
     */
    companion object {
        // The last argument is the default mask: set bits take the theme's shape and color
        @JvmStatic
        fun placeImage(
            modifier: androidx.compose.ui.Modifier,
            onStateChanged: P.g_2,
            modifier2: Long,
            onError: C.z_2?,
            seed: Float,
            models: n0.b_2, futures: androidx.compose.runtime.Composer, state: Int, originInfo: Int,
        ) {
            // Bit 1 swaps in Modifier for modifier, bit 2 takes the shape from the theme lookup
            // and bit 4 the color; the color is settled before V.D_2.b derives from it
            val dx = if ((originInfo and 1) != 0) Modifier else modifier
            // The theme values are read as composition locals through the composer passed as
            // futures.
            val shape = if ((originInfo and 2) != 0) (futures.consume(V.a1_2.a) as V.Z0_2).b else onStateChanged
            val color = if ((originInfo and 4) != 0) (futures.consume(V.D_2.a) as V.B_2).f() else modifier2
            // Bit 0x10 passes null for onError, bit 0x20 forces seed to 1f, and state is masked
            // with 0x3ffffe before passing it on. Worked case: screeningQuestionsSheet passes 60
            // (0x3C), so modifier and shape are kept, the color comes from the theme, onError is
            // dropped and seed becomes 1f; its 8 bit is not read here.
            com.bumptech.glide.d_2.n(
                dx, shape, color, V.D_2.b(color, futures),
                if ((originInfo and 0x10) != 0) null else onError,
                if ((originInfo and 0x20) != 0) 1f else seed,
                models, futures, state and 0x3ffffe, 0
            )
        }

        /**
         * Draws the premium upgrade sheet: a handle, a header row with the message and a coin
         * illustration, an optional subtitle, a bordered card holding the price row, a divider,
         * the benefits toggle and its expanding list, a boosts row for JOB_BOOST, and the button
         * row. Texts come from the ordinal of state and prices from metadata.
         */
        @JvmStatic
        fun premiumUpgradeSheet(
            state: PremiumSheetState,
            premiumBenefits: ArrayList<*>,
            metadata: JobSkuMetadata?,
            city: String,
            availableBoosts: Int?,
            canUseCredits: Boolean,
            category: String,
            onProceed: () -> Unit,
            onCancel: (() -> Unit)?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            // Paired with endRestartGroup at the end; every node and group opened in between has
            // to be closed on both the skip path and the draw path.
            composer.startRestartGroup(383027984)
            // Each argument gets a slot of bits in parameter order: state's bits are 2 when
            // unchanged or 4 when changed, premiumBenefits' 16 or 32, and so on up to onCancel's
            // 33554432 or 67108864; the caller's changed bits are ORed in as well.
            val dirty = changed or (if (composer.changed(state)) 4 else 2) or (if (composer.changedInstance(premiumBenefits)) 32 else 16) or
                (if (composer.changedInstance(metadata)) 256 else 128) or (if (composer.changed(city)) 2048 else 1024) or
                (if (composer.changed(availableBoosts)) 16384 else 8192) or (if (composer.changed(canUseCredits)) 131072 else 65536) or
                (if (composer.changed(category)) 1048576 else 524288) or (if (composer.changedInstance(onProceed)) 8388608 else 4194304) or
                (if (composer.changedInstance(onCancel)) 67108864 else 33554432)
            // The mask holds the unchanged bit of every slot plus bit 0, and 38347922 is the same
            // mask without bit 0 (2 + 16 + 128 + ... + 33554432). So the sheet skips only when
            // every argument reads unchanged, bit 0 is clear and the composer is skipping.
            if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The expanded flag is created once with false and kept in the slot table, so an
                // opened benefits list stays open across recomposition; the arrow's toggle below
                // flips this same state.
                composer.startReplaceGroup(949700890)
                var remembered = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (remembered == empty) {
                    remembered = f0.b_2.v(false)
                    composer.updateRememberedValue(remembered)
                }
                val expanded = remembered as androidx.compose.runtime.MutableState<Any?>
                composer.endReplaceGroup()
                // The expiry shown in the benefits list is today plus 30 days, formatted as
                // abbreviated month, two-digit day and four-digit year in US English; it is worked
                // out again on each recomposition rather than remembered.
                val format: DateFormat = SimpleDateFormat("MMM dd, yyyy", Locale.US)
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.DATE, 30)
                val expiryDate = format.format(calendar.time)
                // isSpecial holds only when the metadata field equals 1; null metadata gives 0
                // credits and 0 discount, so the cost is 0.
                val isSpecial = metadata?.isSpecial == 1
                val credits = metadata?.credits ?: 0
                val discountPercentage = metadata?.discountPercentage ?: 0
                // Integer arithmetic: 250 credits with a 20 percent discount cost 250 - 250 * 20 /
                // 100 = 200, and 99 with 15 percent cost 99 - 1485 / 100 = 85. abs only matters
                // for a discount above 100 percent, where 150 percent of 100 credits gives 50.
                val creditCost = if (discountPercentage > 0) {
                    Math.abs(credits - credits * discountPercentage / 100)
                } else {
                    credits
                }

                // Texts are keyed by ordinal, so reordering the PremiumSheetState constants
                // changes which text each state shows; ordinal 5 and any above 6 give an empty
                // message.
                val message = when (state.ordinal) {
                    0 -> "$creditCost credits will be consumed when this premium job will be live"
                    1 -> if (!canUseCredits) {
                        "Currently, only Premium Jobs are available"
                    } else {
                        "$creditCost credits will be consumed"
                    }
                    2 -> "Upgrade this job by using $creditCost credits"
                    3 -> "Only Premium Jobs are available for $category Jobs in $city"
                    4 -> "Upgrade this job to premium and view all candidates"
                    6 -> "Boost this job by using $creditCost credits"
                    else -> ""
                }

                val subtitleOrdinal = state.ordinal
                // Ordinal 1 depends only on canUseCredits. For other ordinals the special-price
                // line appears only when the state is not 3 or 4, isSpecial holds, and both city
                // and category fail the kotlin.text.C_2.A test; otherwise the subtitle is empty
                // and is not drawn.
                val subtitle = if (subtitleOrdinal != 1) {
                    if (subtitleOrdinal != 3 && subtitleOrdinal != 4 && isSpecial &&
                        !kotlin.text.C_2.A(city) && !kotlin.text.C_2.A(category)
                    ) {
                        "$category jobs in $city are available at a special price"
                    } else {
                        ""
                    }
                } else if (canUseCredits) {
                    "The job you are trying to post is a premium job, $creditCost credits will be consumed for the same."
                } else {
                    "You have reached the limit of Basic Jobs for this month . Continue hiring with a Premium Job"
                }

                // Ordinal 5 and any above 6 give an empty button label.
                val proceedLabel = when (state.ordinal) {
                    0, 1, 3 -> "Continue"
                    2, 4 -> "Upgrade this job"
                    6 -> "I Confirm"
                    else -> ""
                }

                val modifierCompanion = Modifier
                val fullWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1f)
                val white = y0.q_2.e
                val edgePadding = 20f
                // The 20f edgePadding also goes into the P.h_2.c shape for the sheet background,
                // and later sets the side padding of the header, subtitle, card and buttons.
                val sheetModifier = androidx.compose.foundation.a_2.b(
                    fullWidth, white, P.h_2.c(edgePadding, edgePadding, 0f, 0f, 12)
                )
                val top = I.j_2.c
                val start = Alignment.Start
                // Every layout node below repeats one sequence: compute the measure policy,
                // compound key hash, local map and materialized modifier; start a reusable node,
                // creating it when inserting and reusing it otherwise; set policy and locals; set
                // the hash only on insert or when the remembered one differs; set the modifier;
                // emit children; end the node.
                val columnPolicy = I.v_2.a(top, start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = r0.a_2.c(composer, sheetModifier)
                val constructor = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = Q0.k_2.g
                f0.b_2.z(composer, columnPolicy, setMeasurePolicy)
                val setLocals = Q0.k_2.f
                f0.b_2.z(composer, columnLocals, setLocals)
                val setHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    w6.b_2.i(columnHash, composer, columnHash, setHash)
                }
                val setModifier = Q0.k_2.d
                f0.b_2.z(composer, columnModifier, setModifier)

                val centerHorizontally = Alignment.CenterHorizontally
                val handleModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.a_2.o(HorizontalAlignElement(centerHorizontally), 0f, edgePadding, 1),
                    AppColors.dragHandle, P.h_2.b(3f)
                )
                // The 6f value sizes the handle and is reused as the corner size of both buttons.
                val compactSize = 6f
                I.c_2.d(
                    composer,
                    androidx.compose.foundation.layout.d_2.n(androidx.compose.foundation.layout.d_2.f(handleModifier, compactSize), 100f)
                )

                val headerModifier = androidx.compose.foundation.layout.a_2.o(
                    androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1f), edgePadding, 0f, 2
                )
                val centerVertically = Alignment.CenterVertically
                val spacing = 8f
                // The header row places its children 8f apart, centered vertically; the text
                // column inside it is given rowScope.a with 1f, and the coin illustration follows
                // it.
                val headerPolicy = I.q0_2.a(I.j_2.j(spacing), centerVertically, composer, 54)
                val headerHash = composer.compoundKeyHash
                val headerLocals = composer.currentCompositionLocalMap
                val headerMaterialized = r0.a_2.c(composer, headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, headerPolicy, setMeasurePolicy)
                f0.b_2.z(composer, headerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != headerHash) {
                    w6.b_2.i(headerHash, composer, headerHash, setHash)
                }
                f0.b_2.z(composer, headerMaterialized, setModifier)

                val rowScope = I.RowScopeInstanceRef.a
                val textColumnModifier = rowScope.a(androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1f), 1f)
                val textColumnPolicy = I.v_2.a(top, start, composer, 0)
                val textColumnHash = composer.compoundKeyHash
                val textColumnLocals = composer.currentCompositionLocalMap
                val textColumnMaterialized = r0.a_2.c(composer, textColumnModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, textColumnPolicy, setMeasurePolicy)
                f0.b_2.z(composer, textColumnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                    w6.b_2.i(textColumnHash, composer, textColumnHash, setHash)
                }
                f0.b_2.z(composer, textColumnMaterialized, setModifier)
                // The special-price label sits in a replace group of its own, so flipping
                // isSpecial between compositions replaces that slot without disturbing the message
                // that follows.
                composer.startReplaceGroup(244338119)
                if (isSpecial) {
                    b0.y1_2.b(
                        "\ud83c\udf89 Special Price ",
                        androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0f, 0f, 0f, spacing, 7),
                        AppColors.specialPrice, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TextStyles.labelStyle(composer.consume(b0.I1_2.a) as androidx.compose.material.Typography, composer), composer, 54, 0, 65528
                    )
                }
                composer.endReplaceGroup()
                b0.y1_2.b(
                    message, null, AppColors.messageText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.bodyStyle(b0.Y0_2.f(composer), composer), composer, 0, 0, 65530
                )
                // The first endNode closes the text column; the illustration is then added to the
                // header row, and the second endNode closes that row. Swapping them would put the
                // illustration inside the column.
                composer.endNode()
                val illustrationModifier = androidx.compose.foundation.layout.d_2.n(modifierCompanion, 68f)
                F2.d_2.d(p8.b_2.K(R.drawable.ic_payment_coins, composer, 0), "", illustrationModifier, null, null, 0f, null, composer, 432, 120)
                composer.endNode()

                composer.startReplaceGroup(1839098236)
                // Drawn only when kotlin.text.C_2.A(subtitle) is false, inside its own replace
                // group for the same reason as the special-price label.
                if (!kotlin.text.C_2.A(subtitle)) {
                    b0.y1_2.b(
                        subtitle,
                        androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.a_2.q(modifierCompanion, 0f, spacing, 0f, 0f, 13),
                            edgePadding, 0f, 2
                        ),
                        0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        b1.N_2.a(
                            TextStyles.captionStyle(b0.Y0_2.f(composer), composer), AppColors.subtitleText, 0L, null, null,
                            null, 0L, 0, 0L, null, null, 16777214
                        ),
                        composer, 48, 0, 65532
                    )
                }
                composer.endReplaceGroup()

                // Every boost-only choice compares against this value: card padding 10f instead of
                // 20f, the Job boost label, the boosts row, the Cancel button, and the button
                // row's spacing and 33f top padding.
                val lorneTia = PremiumSheetState.JOB_BOOST
                val cardOuter = androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.n(modifierCompanion, edgePadding, if (state == lorneTia) 10f else edgePadding),
                    1f
                )
                val borderWidth = 1f
                val cardModifier = r4.t_2.m(cardOuter, borderWidth, AppColors.cardBorder, P.h_2.b(10f))
                val cardPolicy = I.v_2.a(top, start, composer, 0)
                val cardHash = composer.compoundKeyHash
                val cardLocals = composer.currentCompositionLocalMap
                val cardMaterialized = r0.a_2.c(composer, cardModifier)
                // Before each of these nodes the applier is checked with
                // O0.InlinedLayoutUpdater.H; when the check fails, f0.b_2.t() runs and a
                // NullPointerException is thrown, so no node is started.
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.B()) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val cardHashSetter = O0.InlinedLayoutUpdater.x(composer, cardPolicy, composer, cardLocals)
                if (composer.B() || composer.rememberedValue() != cardHash) {
                    w6.b_2.i(cardHash, composer, cardHash, cardHashSetter)
                }
                f0.b_2.z(composer, cardMaterialized, Q0.k_2.d())

                // The price row and the benefits row share the 45f height and 16f side padding;
                // the same 16f also sizes the coin icon and spaces the boost buttons.
                val rowHeight = 45f
                val rowHeightModifier = androidx.compose.foundation.layout.d_2.f(modifierCompanion, rowHeight)
                val rowPadding = 16f
                val priceRowModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.a_2.o(rowHeightModifier, rowPadding, 0f, 2)
                )
                val priceRowPolicy = I.q0_2.a(I.j_2.c(), centerVertically, composer, 54)
                val priceRowHash = f0.b_2.r(composer)
                val priceRowLocals = composer.y()
                val priceRowMaterialized = r0.a_2.c(composer, priceRowModifier)
                val priceRowConstructor = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.B()) {
                    composer.createNode(priceRowConstructor)
                } else {
                    composer.useNode()
                }
                val priceRowHashSetter = O0.InlinedLayoutUpdater.y(composer, priceRowPolicy, composer, priceRowLocals)
                if (composer.B() || composer.rememberedValue() != priceRowHash) {
                    w6.b_2.i(priceRowHash, composer, priceRowHash, priceRowHashSetter)
                }
                f0.b_2.z(composer, priceRowMaterialized, Q0.k_2.d())
                val productLabel = if (state == lorneTia) "Job boost" else "Premium Job"
                b0.y1_2.b(
                    productLabel, null, AppColors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.titleStyle(b0.Y0_2.f(composer), composer), composer, 0, 0, 65530
                )

                val creditsRowPolicy = I.q0_2.a(I.j_2.j(2f), centerVertically, composer, 54)
                val creditsRowHash = f0.b_2.r(composer)
                val creditsRowLocals = composer.y()
                val creditsRowMaterialized = r0.a_2.c(composer, modifierCompanion)
                val creditsRowConstructor = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.B()) {
                    composer.createNode(creditsRowConstructor)
                } else {
                    composer.useNode()
                }
                val creditsRowHashSetter = O0.InlinedLayoutUpdater.y(composer, creditsRowPolicy, composer, creditsRowLocals)
                if (composer.B() || composer.rememberedValue() != creditsRowHash) {
                    w6.b_2.i(creditsRowHash, composer, creditsRowHash, creditsRowHashSetter)
                }
                f0.b_2.z(composer, creditsRowMaterialized, Q0.k_2.d())
                // The original price appears only with a discount; for example 250 credits at 20
                // percent show 250 struck through, then the coin icon, then 200.
                composer.startReplaceGroup(109959333)
                if (discountPercentage > 0) {
                    // Original credit price, shown struck through next to the discounted one
                    val originalCredits = credits.toString()
                    val strikeStyle = b1.N_2.a(
                        TextStyles.titleStyle(b0.Y0_2.f(composer), composer), AppColors.accent, 0L, null, null, null, 0L,
                        0, 0L, null, null, 16777214
                    )
                    b0.y1_2.b(
                        originalCredits, null, 0L, 0L, null, 0L, m1.l_2.d, null, 0L, 0, false, 0, 0, null, strikeStyle,
                        composer, 100663296, 0, 65278
                    )
                }
                composer.s()
                val checkModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, rowPadding)
                F2.d_2.d(p8.b_2.K(R.drawable.ic_coins, composer, 0), "Checked", checkModifier, null, null, 0f, null, composer, 432, 120)
                b0.y1_2.b(
                    creditCost.toString(), null, AppColors.primaryText, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, TextStyles.titleStyle(b0.Y0_2.f(composer), composer), composer, 0, 0, 65530
                )
                composer.r()
                composer.r()

                val dividerModifier = androidx.compose.foundation.layout.d_2.f(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion), borderWidth
                )
                // The divider uses the same 1f as the card border and spans the card's width.
                I.c_2.d(composer, androidx.compose.foundation.a_2.c(AppColors.divider, dividerModifier))

                val benefitsRowModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.f(modifierCompanion, rowHeight), rowPadding, 0f, 2
                    )
                )
                val benefitsRowPolicy = I.q0_2.a(I.j_2.c(), centerVertically, composer, 54)
                val benefitsRowHash = f0.b_2.r(composer)
                val benefitsRowLocals = composer.y()
                val benefitsRowMaterialized = r0.a_2.c(composer, benefitsRowModifier)
                val benefitsRowConstructor = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.B()) {
                    composer.createNode(benefitsRowConstructor)
                } else {
                    composer.useNode()
                }
                val benefitsRowHashSetter = O0.InlinedLayoutUpdater.y(composer, benefitsRowPolicy, composer, benefitsRowLocals)
                if (composer.B() || composer.rememberedValue() != benefitsRowHash) {
                    w6.b_2.i(benefitsRowHash, composer, benefitsRowHash, benefitsRowHashSetter)
                }
                f0.b_2.z(composer, benefitsRowMaterialized, Q0.k_2.d())
                b0.y1_2.b(
                    "View all benefits", null, AppColors.accent, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyles.linkStyle(b0.Y0_2.f(composer), composer), composer, 6, 0, 65530
                )
                // The arrow icon follows the expanded flag, so it changes on each toggle.
                val arrowIcon = if (expanded.value as Boolean) {
                    com.bumptech.glide.b_2.S()
                } else {
                    android.support.v4.media.session.b_2.G()
                }
                val arrowModifier = androidx.compose.foundation.layout.d_2.k(modifierCompanion, 36f)
                val arrowCorner = 4f
                val clippedArrow = jd.ClipModifier.d(arrowModifier, P.h_2.b(arrowCorner))
                composer.startReplaceGroup(244468189)
                // The toggle lambda is remembered once, so the clickable keeps one instance across
                // recompositions and always flips the same expanded state.
                var toggle = composer.rememberedValue()
                if (toggle == empty) {
                    toggle = ExpandToggle(expanded, 2)
                    composer.updateRememberedValue(toggle)
                }
                val onToggle = toggle as Function0<*>
                composer.s()
                // The click handler sits on the 36f arrow box clipped with the 4f corner value.
                b0.S_2.b(
                    arrowIcon, "arrow",
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.a_2.f(clippedArrow, false, null, onToggle, 7), arrowCorner
                    ),
                    0L, composer, 48, 8
                )
                composer.r()
                // BenefitsContent is shown or hidden by androidx.compose.animation.b_2.c, driven
                // by the expanded value, and receives state, premiumBenefits and the computed
                // expiryDate.
                androidx.compose.animation.b_2.c(
                    expanded.value as Boolean, null, null, null, null,
                    n0.c_2.e(1895835604, BenefitsContent(state, premiumBenefits, expiryDate, 10), composer),
                    composer, 1572870, 30
                )
                composer.r()

                composer.startReplaceGroup(1839343232)
                // The boosts row appears only for JOB_BOOST; a null availableBoosts is shown as
                // the text null, since toString on a null reference gives that.
                if (state == lorneTia) {
                    val boostsRowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.layout.d_2.e(modifierCompanion), 24f, 0f, 2
                    )
                    val boostsRowPolicy = I.q0_2.a(I.j_2.a(), centerVertically, composer, 54)
                    val boostsRowHash = f0.b_2.r(composer)
                    val boostsRowLocals = composer.y()
                    val boostsRowMaterialized = r0.a_2.c(composer, boostsRowModifier)
                    val boostsRowConstructor = Q0.k_2.a()
                    if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                        f0.b_2.t()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.B()) {
                        composer.createNode(boostsRowConstructor)
                    } else {
                        composer.useNode()
                    }
                    val boostsRowHashSetter = O0.InlinedLayoutUpdater.y(composer, boostsRowPolicy, composer, boostsRowLocals)
                    if (composer.B() || composer.rememberedValue() != boostsRowHash) {
                        w6.b_2.i(boostsRowHash, composer, boostsRowHash, boostsRowHashSetter)
                    }
                    f0.b_2.z(composer, boostsRowMaterialized, Q0.k_2.d())
                    b0.y1_2.b(
                        "Available boosts:", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        b1.N_2.a(
                            TextStyles.smallStyle(b0.Y0_2.f(composer), composer), AppColors.accent, 0L, null, null, null,
                            0L, 0, 0L, null, null, 16777214
                        ),
                        composer, 6, 0, 65534
                    )
                    b0.S_2.b(r8.f_2.G(R.drawable.ic_mini_boost_zap, composer, 6), "Zap icon", modifierCompanion, AppColors.accent, composer, 432, 0)
                    b0.y1_2.b(
                        availableBoosts.toString(), null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        b1.N_2.a(
                            TextStyles.smallStyle(b0.Y0_2.f(composer), composer), AppColors.accent, 0L, null, null, null,
                            0L, 0, 0L, null, null, 16777214
                        ),
                        composer, 0, 0, 65534
                    )
                    composer.r()
                }
                composer.s()

                // Side padding is 20f; the top padding is 33f for JOB_BOOST and 25f otherwise.
                val buttonsModifier = androidx.compose.foundation.layout.d_2.e(
                    androidx.compose.foundation.layout.a_2.p(
                        modifierCompanion, edgePadding, if (state == lorneTia) 33f else 25f, edgePadding, 28
                    )
                )
                val buttonsPolicy = I.q0_2.a(
                    if (state == lorneTia) I.j_2.j(rowPadding) else I.j_2.a(), centerVertically, composer, 48
                )
                val buttonsHash = f0.b_2.r(composer)
                val buttonsLocals = composer.y()
                val buttonsMaterialized = r0.a_2.c(composer, buttonsModifier)
                val buttonsConstructor = Q0.k_2.a()
                if (!O0.InlinedLayoutUpdater.H(composer.applier)) {
                    f0.b_2.t()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.B()) {
                    composer.createNode(buttonsConstructor)
                } else {
                    composer.useNode()
                }
                val buttonsHashSetter = O0.InlinedLayoutUpdater.y(composer, buttonsPolicy, composer, buttonsLocals)
                if (composer.B() || composer.rememberedValue() != buttonsHash) {
                    w6.b_2.i(buttonsHash, composer, buttonsHash, buttonsHashSetter)
                }
                f0.b_2.z(composer, buttonsMaterialized, Q0.k_2.d())
                composer.startReplaceGroup(444737265)
                if (state == lorneTia) {
                    val cancelModifier = Ee.j_2.B(rowScope, modifierCompanion, 1f)
                    val cancelShape = P.h_2.b(compactSize)
                    val cancelColor = AppColors.cancelButton
                    // Cancel appears only for JOB_BOOST and calls onCancel, which may be null.
                    // (dirty shr 18) and 0x380 moves onCancel's slot, bits 25 to 27, down to bits
                    // 7 to 9 for the button call.
                    com.bumptech.glide.e_2.b(
                        cancelModifier, null, null, "Cancel", 40f, AppColors.cancelButton, cancelColor, AppColors.primaryText,
                        0f, 0f, null, false, onCancel,
                        b1.N_2.a(
                            AppTypography.buttonStyle(composer.consume(V.Z1_2.b) as androidx.compose.material3.Typography, composer), AppColors.primaryText, 0L,
                            null, null, null, 0L, 0, 0L, null, null, 16777214
                        ),
                        false, cancelShape, composer, 27648, (dirty shr 18) and 0x380, 20230
                    )
                }
                composer.s()
                val proceedModifier = Ee.j_2.B(rowScope, modifierCompanion, 1f)
                val proceedShape = P.h_2.b(compactSize)
                // (dirty shr 15) and 0x380 moves onProceed's slot, bits 22 to 24, down to bits 7
                // to 9, the same way as for Cancel; the label is empty for states without one.
                com.bumptech.glide.e_2.b(
                    proceedModifier, null, null, proceedLabel, 40f, 0L, AppColors.proceedButton, y0.I_2.s(), 0f, 0f, null,
                    false, onProceed, null, false, proceedShape, composer, 12607488, (dirty shr 15) and 0x380, 28454
                )
                composer.r()
                composer.r()
            }
            // A non-null scope means this group can be recomposed on its own; PremiumSheetRestart
            // keeps every argument and the caller's changed value, not dirty, to rerun this
            // function.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.f(
                    PremiumSheetRestart(
                        state, premiumBenefits, metadata, city, availableBoosts, canUseCredits, category, onProceed,
                        onCancel, changed
                    )
                )
            }
        }

        /**
         * Draws the screening-questions sheet through placeImage, with a top-rounded shape and
         * ScreeningSheetContent built from questionsFlow, title and onDismiss. response has no
         * change slot of its own; the value settled below is what the restart lambda carries.
         */
        @JvmStatic
        fun screeningQuestionsSheet(
            title: String?,
            questionsFlow: kotlinx.coroutines.flow.Flow<*>?,
            response: ScreeningQuestionsResponse?,
            onDismiss: (() -> Unit)?,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(784068017)
            val sheetResponse: ScreeningQuestionsResponse?
            val dirty = changed or (if (composer.changed(title)) 4 else 2) or (if (composer.changedInstance(questionsFlow)) 32 else 16) or
                (if (composer.changedInstance(onDismiss)) 2048 else 1024)
            // 0x413 is the unchanged bit of the three tracked slots (2 for title, 16 for
            // questionsFlow, 1024 for onDismiss) plus bit 0; 1042 is their sum, so skipping needs
            // all three unchanged and bit 0 clear.
            if ((dirty and 0x413) == 1042 && composer.skipping) {
                composer.skipToGroupEnd()
                sheetResponse = response
            } else {
                // Defaults group: when the caller set bit 0 of changed and defaults are still
                // valid, the given response is kept; otherwise the sample response built below
                // replaces it.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    sheetResponse = response
                } else {
                    // Sample questions used when no response is supplied
                    val firstOptions = listOf(
                        AnswerOption(1, "Option 1"), AnswerOption(2, "Option 2"),
                        AnswerOption(3, "Option 3"), AnswerOption(4, "Option 4")
                    )
                    val firstQuestion = QuestionsAnswers(1, "Questions Label....", "some label", null, firstOptions)
                    val secondOptions = listOf(
                        AnswerOption(1, "Option 1"), AnswerOption(2, "Option 2"),
                        AnswerOption(3, "Option 3"), AnswerOption(4, "Option 4")
                    )
                    val secondQuestion = QuestionsAnswers(2, "Questions Label 2 ....", "some label 2", null, secondOptions)
                    val thirdOptions = listOf(
                        AnswerOption(1, "Option 1"), AnswerOption(2, "Option 2"),
                        AnswerOption(3, "Option 3"), AnswerOption(4, "Option 4")
                    )
                    // Three sample questions with ids 1 to 3, each with the same four options
                    // numbered 1 to 4.
                    val questions = listOf(
                        firstQuestion, secondQuestion,
                        QuestionsAnswers(3, "Questions Label 3 ....", "some label 3", null, thirdOptions)
                    )
                    sheetResponse = ScreeningQuestionsResponse(questions)
                }
                composer.endDefaults()
                val cornerRadius = 16f
                val shape = P.h_2.c(cornerRadius, cornerRadius, 0f, 0f, 12)
                // The 16f top corners go into the shape; mask 60 makes placeImage keep that shape
                // and modifier, take the theme color, drop onError and force seed to 1f.
                placeImage(
                    androidx.compose.foundation.layout.d_2.d(Modifier, 1f), shape, 0L, null, 0f,
                    n0.c_2.e(1400676564, ScreeningSheetContent(questionsFlow, title, onDismiss, 8), composer),
                    composer, 1572870, 60
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // sheetResponse, not response, goes into the restart, so a rerun receives the
                // value settled above.
                scope.updateScope(ScreeningPreviewRestart(title, questionsFlow, sheetResponse, onDismiss, changed, 7))
            }
        }

        @JvmStatic
        fun showMessage(message: String, composer: androidx.compose.runtime.Composer, changed: Int) {
            composer.startRestartGroup(372573737)
            // The message slot is 2 when unchanged and 4 when changed; mask 3 compared with 2
            // skips only when the message is unchanged and bit 0 is clear.
            val dirty = changed or (if (composer.changed(message)) 4 else 2)
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A box aligned to the bottom center holds one full-width banner text with 20f
                // side padding.
                val alignment = Alignment.BottomCenter
                val modifierCompanion = Modifier
                val boxPolicy = I.p_2.d(alignment, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = r0.a_2.c(composer, modifierCompanion)
                val constructor = Q0.k_2.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                f0.b_2.z(composer, boxPolicy, Q0.k_2.g)
                f0.b_2.z(composer, boxLocals, Q0.k_2.f)
                val setHash = Q0.k_2.j
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    w6.b_2.i(boxHash, composer, boxHash, setHash)
                }
                f0.b_2.z(composer, boxMaterialized, Q0.k_2.d)
                val fullWidth = androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1f)
                val edgePadding = 20f
                val bannerModifier = androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.q(fullWidth, edgePadding, 0f, edgePadding, 28f, 2),
                        y0.I_2.e(4280954679L), P.h_2.b(4f)
                    ),
                    12f
                )
                val bannerStyle = b1.N_2.a(
                    AppTypography.bannerStyle(composer.consume(V.Z1_2.b) as androidx.compose.material3.Typography, composer), y0.I_2.e(4293323504L), 0L, null,
                    null, null, 0L, 0, 0L, null, null, 16777214
                )
                // dirty and 0xe forwards the message's slot, bits 1 to 3, as the text call's bits
                // for its first parameter.
                V.X1_2.b(
                    message, bannerModifier, 0L, 0L, null, null, null, 0L, null, m1.textAlignOf(3), 0L, 0, false, 0, 0, null,
                    bannerStyle, composer, dirty and 0xe, 0, 65020
                )
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(MessageBannerRestart(message, changed, 5))
            }
        }

        /**
         * Lays out two actions: a remembered float offset and a fixed series of remembered
         * measurer, scope, remeasure flag, constraint set and content tracker feed a measure
         * policy and semantics, and ActionLayoutContent draws both actions.
         */
        @JvmStatic
        fun actionLayout(firstAction: (() -> Unit)?, secondAction: (() -> Unit)?, composer: androidx.compose.runtime.Composer, changed: Int) {
            composer.startRestartGroup(1491527593)
            // Slots: firstAction 2 or 4, secondAction 16 or 32; 0x13 compared with 18 skips only
            // when both are unchanged and bit 0 is clear.
            val dirty = (if (composer.changedInstance(firstAction)) 4 else 2) or changed or (if (composer.changedInstance(secondAction)) 32 else 16)
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val empty = androidx.compose.runtime.Composer.Empty
                composer.startReplaceGroup(1543906697)
                var remembered = composer.rememberedValue()
                // The offset starts at 0f, is made once and handed to ActionLayoutContent, so its
                // value survives recomposition.
                if (remembered == empty) {
                    remembered = f0.c0_2(0f)
                    composer.updateRememberedValue(remembered)
                }
                val offsetState = remembered as f0.c0_2
                composer.endReplaceGroup()
                val backgroundModifier = androidx.compose.foundation.a_2.b(Modifier, AppColors.screenBackground, y0.I_2.a)
                f0.Z.v(-1003410150, 212064437, composer, false)
                val density = composer.consume(LocalDensity) as androidx.compose.ui.unit.Density
                // Remembered values are read by position, so these reads must stay in this order;
                // moving one would hand each later read the wrong slot.
                val measurerSlot = composer.rememberedValue()
                val measurer = (if (measurerSlot == empty) f0.Z.u(density, composer) else measurerSlot) as u1.q_2
                val layoutScopeSlot = composer.rememberedValue()
                val layoutScope = (if (layoutScopeSlot == empty) f0.Z.s(composer) else layoutScopeSlot) as u1.j_2
                var remeasureSlot = composer.rememberedValue()
                if (remeasureSlot == empty) {
                    remeasureSlot = f0.b_2.v(false)
                    composer.updateRememberedValue(remeasureSlot)
                }
                val remeasureRequested = remeasureSlot as androidx.compose.runtime.MutableState<Any?>
                val constraintSetSlot = composer.rememberedValue()
                val constraintSet = (if (constraintSetSlot == empty) f0.Z.t(layoutScope, composer) else constraintSetSlot) as u1.l_2
                val contentTrackerSlot = composer.rememberedValue()
                val contentTracker = (
                    if (contentTrackerSlot == empty) f0.Z.g(Unit, f0.SnapshotMutationPolicies.c, composer) else contentTrackerSlot
                    ) as androidx.compose.runtime.MutableState<Any?>
                // The measure policy is rebuilt when the measurer instance changes or changed(257)
                // reports a change; the remeasure callback below is made only once.
                val measurerChanged = composer.changedInstance(measurer) or composer.changed(257)
                var policySlot = composer.rememberedValue()
                if (measurerChanged || policySlot == empty) {
                    policySlot = ConstraintMeasurePolicy(contentTracker, measurer, constraintSet, remeasureRequested, 2)
                    composer.updateRememberedValue(policySlot)
                }
                val measurePolicy = policySlot as androidx.compose.ui.layout.MeasurePolicy
                var remeasureCallbackSlot = composer.rememberedValue()
                if (remeasureCallbackSlot == empty) {
                    remeasureCallbackSlot = ConstraintRemeasure(remeasureRequested, constraintSet, 2)
                    composer.updateRememberedValue(remeasureCallbackSlot)
                }
                val onRemeasure = remeasureCallbackSlot as Function0<*>
                // Semantics are rebuilt only when the measurer instance changes.
                val semanticsChanged = composer.changedInstance(measurer)
                var semanticsSlot = composer.rememberedValue()
                if (semanticsChanged || semanticsSlot == empty) {
                    semanticsSlot = ConstraintSemantics(measurer, 2)
                    composer.updateRememberedValue(semanticsSlot)
                }
                // The background modifier with the semantics lambda attached wraps the layout;
                // ActionLayoutContent receives both actions, the offset, and the shared tracker,
                // scope and remeasure callback.
                O0.MultiMeasureLayoutCall.a(
                    Y0.SemanticsModifierCall.a(backgroundModifier, false, semanticsSlot as Function1<*, *>),
                    n0.c_2.e(
                        1200550679,
                        ActionLayoutContent(contentTracker, layoutScope, onRemeasure, firstAction, offsetState, secondAction),
                        composer
                    ),
                    measurePolicy, composer, 48
                )
                composer.endReplaceGroup()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(ActionLayoutRestart(firstAction, secondAction, changed, 1))
            }
        }

        /**
         * Draws the profile sheet by handing ProfileSheetContent, built from every argument plus
         * the image size and a remembered int state, to com.bumptech.glide.b_2.b.
         */
        @JvmStatic
        fun profileSheet(
            name: String,
            phoneNo: String,
            avatar: String?,
            companyInfo: String,
            emailId: String,
            verified: Boolean,
            hiringIn: List<*>,
            editable: Boolean,
            onAction: Function1<*, *>?,
            loading: Boolean,
            composer: androidx.compose.runtime.Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1145245604)
            val dirty = changed or (if (composer.changed(name)) 4 else 2) or (if (composer.changed(phoneNo)) 32 else 16) or
                (if (composer.changed(avatar)) 256 else 128) or (if (composer.changed(companyInfo)) 2048 else 1024) or
                (if (composer.changed(emailId)) 16384 else 8192) or (if (composer.changed(verified)) 131072 else 65536) or
                (if (composer.changedInstance(hiringIn)) 1048576 else 524288) or (if (composer.changed(editable)) 8388608 else 4194304) or
                (if (composer.changedInstance(onAction)) 67108864 else 33554432) or (if (composer.changed(loading)) 536870912 else 268435456)
            // Ten slots: the mask 0x12492493 adds loading's unchanged bit, 268435456, to the
            // premium sheet's pattern, and 306783378 equals the mask without bit 0, so the sheet
            // skips only when all ten arguments are unchanged.
            if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The density's P(122f), truncated to Int, becomes the image size handed to the
                // content, so it follows the current LocalDensity.
                val imageSizePx = (composer.consume(LocalDensity) as androidx.compose.ui.unit.Density).P(122f).toInt()
                composer.startReplaceGroup(1248854490)
                var remembered = composer.rememberedValue()
                if (remembered == androidx.compose.runtime.Composer.Empty) {
                    // The int state starts at 4 and is created once, so changes the content makes
                    // to it survive recomposition.
                    remembered = androidx.compose.runtime.MutableIntState(4)
                    composer.updateRememberedValue(remembered)
                }
                val intState = remembered as androidx.compose.runtime.MutableIntState
                composer.endReplaceGroup()
                com.bumptech.glide.b_2.b(
                    n0.c_2.e(
                        -1533705166,
                        ProfileSheetContent(
                            avatar, imageSizePx, onAction, editable, name, companyInfo, loading, verified, phoneNo,
                            emailId, hiringIn, intState
                        ),
                        composer
                    ),
                    composer, 6
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart keeps all ten arguments and the caller's changed value.
                scope.updateScope(ProfileSheetRestart(
                    name, phoneNo, avatar, companyInfo, emailId, verified, hiringIn, editable, onAction, loading, changed
                ))
            }
        }

        // Suspends until the lifecycle reaches STARTED, removing the observer afterwards
        @JvmStatic
        suspend fun awaitStarted(lifecycle: androidx.lifecycle.Lifecycle) {
            // Returns at once, adding no observer, when the state is STARTED or RESUMED, since
            // isAtLeast compares in lifecycle order.
            if (lifecycle.currentState.isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) return
            var observer: Any? = null
            try {
                // Suspends until StartedObserver resumes the continuation; cancelling the caller
                // ends the wait with CancellationException, and the finally block still runs.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val startedObserver = StartedObserver(continuation)
                    // The observer is recorded before lifecycle.a receives it, so the finally
                    // block can find it however the wait ends.
                    observer = startedObserver
                    lifecycle.a(startedObserver)
                }
            } finally {
                // observer stays null only if the suspend block never ran; otherwise lifecycle.c
                // gets the same instance on resume, error or cancellation.
                val added = observer as androidx.lifecycle.I_2?
                if (added != null) {
                    lifecycle.c(added)
                }
            }
        }
    }
}
