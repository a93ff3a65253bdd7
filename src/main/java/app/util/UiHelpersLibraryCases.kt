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
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.network.AnswerOption
import com.lanletra.recruiter.base.network.QuestionsAnswers
import com.lanletra.recruiter.base.network.ScreeningQuestionsResponse
import constraint.ConstraintMeasurePolicy
import constraint.ConstraintRemeasure
import constraint.ConstraintSemantics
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

/**
 * Cases of UiHelpers that only library internals reach (the real library does this work); kept
 * aside, out of the build. They come from Vico's chart layers, Compose foundation (scroll state,
 * scroll modifier, pager offset), Material's motion-easing and attribute helpers, Material3's
 * surface defaults, Firebase's library-version components and messaging preferences, media3's
 * track/decoder checks, Hilt's application lookup, kotlin-reflect and AndroidX user-unlock checks.
 */
abstract class UiHelpersLibraryCases {

    open fun isEnabled(m: R5.m0_2): Boolean {
        return true
    }

    abstract fun process(value: String)

    companion object {
        @JvmStatic
        fun isApi24Ready(context: android.content.Context): Boolean {
            // Below API 24 the check is skipped and the result is always true
            if (android.os.Build.VERSION.SDK_INT >= 24) {
                return K1.a_2.k(context)
            }
            return true
        }

        @JvmStatic
        fun createBasicChart(dataLayer: i5.b_2, guidelines: W4.i_2): d5.a_2 = d5.a_2(h5.p_2.a(dataLayer, guidelines, 1f, h5.f_2.b, false), 0)

        @JvmStatic
        fun createScaledChart(
            dataLayer: i5.a_2,
            guidelines: W4.i_2,
            asPercentage: Boolean,
        ): d5.b_2 {
            // asPercentage only swaps the scale argument from 1f to j5.h_2.c()
            return d5.b_2(h5.p_2.a(dataLayer, guidelines, if (asPercentage) j5.h_2.c() else 1f, h5.f_2.c, false), 5)
        }

        @JvmStatic
        fun createMergedChart(
            dataLayer: i5.b_2,
            guidelines: W4.i_2,
            columnsAO: Int,
        ): d5.a_2 {
            // columnsAO is stored in the setup before the chart is built, so it applies to every
            // layer pair produced
            val columnLayerSetup = Dh.p_2().also { it.a = columnsAO }
            val mergedChart = h5.p_2.a(dataLayer, guidelines, 1f, columnLayerSetup, false)

            // Every entry is cast to k5.a_2 without a check, so an entry of another type throws
            // ClassCastException here
            mergedChart.withIndex().forEach { pairWithDataLayers ->
                var dataLayer = pairWithDataLayers.value as k5.a_2
                (dataLayer.b as? e5.c_2)?.let { columnLayer ->
                    (dataLayer.c as? e5.c_2)?.let { dotLayer ->
                        if (columnLayer.a.size != dotLayer.a.size) {
                            // Both layers are resampled on the sorted, de-duplicated union of their positions
                            val allPositions = FloatArray(columnLayer.a.size + dotLayer.a.size)
                            System.arraycopy(columnLayer.a, 0, allPositions, 0, columnLayer.a.size)
                            System.arraycopy(dotLayer.a, 0, allPositions, columnLayer.a.size, dotLayer.a.size)
                            allPositions.sort()
                            var uniqueCount = 0
                            // lastPosition starts as NaN because NaN compares unequal to every
                            // float, so the first sorted position is always kept without a special
                            // case
                            var lastPosition = Float.NaN
                            for (index in allPositions.indices) {
                                val position = allPositions[index]
                                if (position != lastPosition) {
                                    // Compaction happens in place: uniqueCount never exceeds
                                    // index, so a write never lands on a value not yet read. For
                                    // example, column [0, 1, 2] and dot [1, 3] sort to [0, 1, 1,
                                    // 2, 3] and compact to [0, 1, 2, 3] with uniqueCount 4
                                    allPositions[uniqueCount] = position
                                    uniqueCount++
                                    lastPosition = position
                                }
                            }
                            // Only the first uniqueCount slots hold the merged positions; the tail
                            // still holds leftover sorted values and must not reach the layers
                            val mergedPositions = allPositions.copyOfRange(0, uniqueCount)
                            dataLayer = k5.a_2(
                                columnLayer.b(mergedPositions),
                                dotLayer.b(mergedPositions)
                            )
                        }
                    }
                }
                // Every index is written back, either with the resampled pair or with the pair as
                // cast, so the list keeps its length and order
                mergedChart[pairWithDataLayers.index] = dataLayer
            }

            return d5.a_2(mergedChart, 1)
        }

        @JvmStatic
        fun createDotChart(dataLayer: i5.b_2, guidelines: W4.i_2): d5.a_2 = d5.a_2(h5.p_2.a(dataLayer, guidelines, 1f, h5.f_2.d, false), 2)

        @JvmStatic
        fun createSmoothChart(dataLayer: i5.b_2, guidelines: W4.i_2): d5.a_2 = d5.a_2(h5.p_2.a(dataLayer, guidelines, j5.h_2.c(), h5.f_2.f, true), 3)

        @JvmStatic
        @Throws(IOException::class)
        fun readIntArray(stream: java.io.InputStream): bh.a_2 {
            // Layout: one big-endian int giving the count, then that many big-endian ints. A count
            // of zero or less gives an empty array, and a stream that ends early throws
            // EOFException
            val dataStream = java.io.DataInputStream(stream)
            val values = (1..dataStream.readInt()).map {
                dataStream.readInt()
            }.toIntArray()
            return bh.a_2(*values)
        }

        @JvmStatic
        fun rememberScrollState(composer: androidx.compose.runtime.Composer): C.I0_2 {
            val inputs = arrayOfNulls<Any>(0)
            val saver = C.I0_2.i
            val changed = composer.changed(0)
            var factory = composer.rememberedValue()
            if (changed || factory == androidx.compose.runtime.Composer.Empty) {
                factory = C.g0_2(0, 2)
                composer.updateRememberedValue(factory)
            }
            return ih.j_2.p(inputs, saver, factory as Function0<*>, composer, 0, 4) as C.I0_2
        }

        // A null lookup result or any type other than TYPE_INT_DEC, hex integers included, gives
        // fallback
        @JvmStatic
        fun resolveIntAttr(context: android.content.Context, attributeRes: Int, fallback: Int): Int =
            u1.a_2.L(context, attributeRes)?.takeIf { it.type == android.util.TypedValue.TYPE_INT_DEC }?.data ?: fallback

        @JvmStatic
        fun resolveMotionEasing(context: android.content.Context, attrRes: Int, fallbackInterpolator: android.view.animation.Interpolator): android.animation.TimeInterpolator {
            val easingHolder = TypedValue()
            // An attribute that does not resolve returns the fallback without any type check
            if (!context.theme.resolveAttribute(attrRes, easingHolder, true)) return fallbackInterpolator

            // Any resolved value that is not a string, such as an integer or a color, throws
            // IllegalArgumentException
            require(easingHolder.type == android.util.TypedValue.TYPE_STRING) {
                "Motion easing theme attribute must be an @interpolator resource for " +
                    "?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes."
            }

            // A null string becomes "null", which matches neither format and falls through to
            // loading by resource id
            val easingStr = easingHolder.string?.toString() ?: "null"
            // Both formats need the name followed directly by "(" and ending with ")";
            // "cubic-bezier (0, 0, 1, 1)" does not match
            if (easingStr.isWrappedWith("cubic-bezier") || easingStr.isWrappedWith("path")) {
                if (easingStr.isWrappedWith("cubic-bezier")) {
                    // The name and both parentheses are cut off before splitting:
                    // "cubic-bezier(0.4, 0, 0.2, 1)" yields "0.4", " 0", " 0.2" and " 1", and
                    // toFloat accepts the surrounding spaces
                    val controlPoints = Pattern.compile(",")
                        .split(easingStr.substring("cubic-bezier(".length, easingStr.length - 1))
                    // Exactly four values are needed; "cubic-bezier(0.4, 0, 1)" throws here
                    require(controlPoints.size == 4) {
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: ${controlPoints.size}"
                    }

                    // All four values, y as well as x, must lie in 0..1 inclusive
                    val controlPointX1 = controlPoints.parseControlPoint(0)
                    val controlPointY1 = controlPoints.parseControlPoint(1)
                    val controlPointX2 = controlPoints.parseControlPoint(2)
                    val controlPointY2 = controlPoints.parseControlPoint(3)
                    return PathInterpolator(controlPointX1, controlPointY1, controlPointX2, controlPointY2)
                }

                require(easingStr.isWrappedWith("path")) {
                    "Invalid motion easing type: $easingStr"
                }

                // The text between "path(" and the final ")" is passed on as SVG path data
                return PathInterpolator(
                    y9.b_2.s(easingStr.substring("path(".length, easingStr.length - 1)) // SVG path
                )
            }

            // Any other string, such as the file path an @interpolator reference resolves to, is
            // loaded by the resource id the theme lookup reported
            return AnimationUtils.loadInterpolator(context, easingHolder.resourceId)
        }

        @JvmStatic
        fun scrollModifier(modifier: androidx.compose.ui.Modifier, state: C.I0_2, isScrollable: Boolean, isVertical: Boolean): androidx.compose.ui.Modifier {
            return androidx.compose.foundation.a_2.k(
                modifier, state, if (isVertical) E.q0_2.Vertical else E.q0_2.Horizontal, isScrollable, null,
                state.c, true, null, null
            ).a(ScrollingLayoutElement(state, isVertical))
        }

        @JvmStatic
        fun buildComponent(sdkName: String, version: String): I9.c_2 {
            val libraryVersion = Ga.a_2(sdkName, version)
            val builder = I9.c_2.b(Ga.a_2::class.java)
            builder.c = 1
            builder.g = I9.a_2(libraryVersion)
            return builder.b()
        }

        @JvmStatic
        fun createFallbackOptions(trackSelection: K7.r): Be.r {
            // One elapsedRealtime reading is shared by all tracks, so each is checked against the
            // same instant; this clock is monotonic and ignores wall-clock changes
            val now = SystemClock.elapsedRealtime()
            val length = trackSelection.length()
            // excludedCount counts the indices for which m returns true, so it ranges from 0 to
            // length
            var excludedCount = 0
            for (index in 0 until length) {
                if (trackSelection.m(index, now)) {
                    excludedCount++
                }
            }
            return Be.r(1, 0, length, excludedCount, 1)
        }

        @JvmStatic
        fun pagerScrollOffset(pagerState: M.I_2): Long {
            // The first product is widened to Long before multiplying, so it cannot overflow Int
            val pageOffset = pagerState.j().toLong() * pagerState.n()
            return ug.c_2.c((pagerState.d.e as f0.c0_2).B() * pagerState.n()) + pageOffset
        }

        // 0: no AVC performance points, 1: points reported but none covers the target, 2: covered
        @JvmStatic
        fun avcPerformanceLevel(requiresSecureDecoder: Boolean): Int {
            try {
                val formatBuilder = E2.q_2()
                formatBuilder.m = E2.I_2.m("video/avc")
                val format = E2.r(formatBuilder)
                // A format whose n is null skips the decoder lookup and yields 0
                if (format.n != null) {
                    // A Q2.u_2 thrown by this lookup or below ends the search with 0
                    val decoders = Q2.y_2.g(Q2.j_2.b, format, requiresSecureDecoder, false)
                    // The first decoder that reports any performance points decides the result,
                    // and later decoders are not consulted. Decoders without codec info or video
                    // capabilities are skipped
                    for (index in 0 until decoders.d) {
                        val codecInfo = (decoders[index] as Q2.o_2).d
                        if (codecInfo != null && codecInfo.videoCapabilities != null) {
                            val performancePoints = codecInfo.videoCapabilities.supportedPerformancePoints
                            if (performancePoints != null && performancePoints.isNotEmpty()) {
                                O6.C_2.j()
                                val targetPoint = O6.C_2.f()
                                for (pointIndex in 0 until performancePoints.size) {
                                    if (performancePoints[pointIndex].covers(targetPoint)) {
                                        return 2
                                    }
                                }
                                return 1
                            }
                        }
                    }
                }
            } catch (e: Q2.u_2) {
            }
            return 0
        }

        @JvmStatic
        fun buildContextComponent(sdkName: String, extractor: j6.g_2): I9.c_2 {
            val builder = I9.c_2.b(Ga.a_2::class.java)
            builder.c = 1
            builder.a(I9.l_2.c(Context::class.java))
            builder.g = Ga.d_2(0, sdkName, extractor)
            return builder.b()
        }

        @JvmStatic
        fun findApplication(context: android.content.Context): Application {
            if (context is Application) return context
            var current: Context? = context
            // Walks the baseContext links; a chain that ends in a context that is neither a
            // wrapper nor an Application reaches the throw
            while (current is ContextWrapper) {
                current = current.baseContext
                if (current is Application) return current
            }
            throw IllegalStateException("Could not find an Application in the given context: $context")
        }

        @JvmStatic
        fun kotlin.reflect.KClass<*>.getNameString(): String? {
            return b()
        }

        @JvmStatic
        fun messagingPreferences(context: Context): SharedPreferences {
            // applicationContext is used when present so the preferences object does not hold a
            // short-lived component. Mode 0 is MODE_PRIVATE
            val applicationContext = context.applicationContext
            // The file name must stay as it is; a different name opens a separate, empty store
            return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
        }

        @JvmStatic
        fun checkFunctionName(e: Dh.e_2, functionDescriptor: Sg.f_2): String? {
            if (!e.b(functionDescriptor)) {
                return e.a()
            }
            return null
        }

        // "path(M0,0 L1,1)" counts as wrapped with "path"; "path" alone or "path(x" does not
        @JvmStatic
        fun String.isWrappedWith(candidate: String): Boolean = startsWith("$candidate(") && endsWith(")")

        @JvmStatic
        fun Array<String>.parseControlPoint(index: Int): Float {
            val cubicBezier = this[index].toFloat()
            // Bounds are inclusive, so 0 and 1 pass; 1.01 throws IllegalArgumentException, and
            // text that is not a number throws NumberFormatException from toFloat
            require(!(cubicBezier < 0f || cubicBezier > 1f)) {
                "Motion easing control point value must be between 0 and 1; instead got: $cubicBezier"
            }
            return cubicBezier
        }
    }
}
