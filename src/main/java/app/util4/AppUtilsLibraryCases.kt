/*
 * Gathers unrelated helpers. An abstract accessor answers range, value and query requests by
 * deferring to the field and query objects. Static functions check SDK state and track events,
 * pick theme colours by ordinal, validate and classify attribute values, change ASCII case, blend
 * sRGB colours and pack floats into longs. The only shared state the functions touch is the
 * handler cache that trackEvent fills under a class lock, and both SDK functions act only when
 * jd.VectorResourceCalls.L accepts the instance. A separate object lays out a panel of benefit
 * rows with check icons, a styled caption, a button and a close icon.
 */
package app.util4

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.view.DragEvent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.User
import app.user.prefs.AnalyticsEvent as EventType
import app.user.prefs.AppPrefs as PreferenceStore
import components.AppButton
import events.EventTracker
import androidx.navigation.NavDirections
import kotlin.jvm.internal.H_2
import kotlin.math.pow
import kotlin.math.roundToInt
import Nd.q_2
import app.ui.common.AppColors
import theme.benefitText
import theme.boldText
import theme.regularText
import app.session.BaseFragment
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import wi.k_2
import wi.n_2
import wi.r
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.model.AppStatus

/**
 * Cases of AppUtils that only library internals reach (the real library does this work); kept
 * aside, out of the build. They come from threetenbp's temporal accessor, MoEngage's core
 * (event/attribute tracking, sync times, general config), Material3's colour-scheme tokens, OkHttp's
 * ASCII case helpers and Compose's colour/drag-event packing.
 */
abstract class AppUtilsLibraryCases() : k_2 {

    // The parameter is not used.
    constructor(ignored: Int) : this()

    /**
     * A wi.a_2 field returns its own range b, but only after a(field) confirms support; otherwise
     * wi.q_2 is thrown naming the field. Any other field computes its range against this object.
     */
    override fun b(field: wi.m_2): r {
        if (field is wi.a_2) {
            if (!a(field)) {
                throw wi.q_2("Unsupported field: $field")
            }
            return field.b
        }
        return field.a(this)
    }

    /**
     * b(field) is evaluated before i(field), so an unsupported wi.a_2 field throws before i is
     * ever called. The raw value is then passed with the field to the range's a.
     */
    override fun c(field: wi.m_2): Int {
        return b(field).a(i(field), field)
    }

    /**
     * The queries n_2.a, n_2.b and n_2.c are matched by identity and answered with null. Every
     * other query runs against this object through f.
     */
    override fun d(query: wi.o_2): Any? {
        if (query !== n_2.a && query !== n_2.b && query !== n_2.c) {
            return query.f(this)
        }
        return null
    }

    companion object {

        @JvmStatic
        fun checkAndHandleSdkEnabled(context: Context, sdkInstance: q_2): Boolean {
            val repository = rd.f_2.h(context, sdkInstance)
            // This returns true only when all three flags pass and jd.VectorResourceCalls.L accepts the instance,
            // after jd.VectorResourceCalls.R has run. Every other path returns false.
            if (sdkInstance.c.a && repository.b.v().a && !repository.b.q().b) {
                if (jd.VectorResourceCalls.L(sdkInstance)) {
                    jd.VectorResourceCalls.R(context, sdkInstance)
                    return true
                }
                // Reached when all three flags pass but L rejects the instance; the call logs and
                // then returns false.
                Md.g_2.c(sdkInstance.d, 0, rd.e_2.c, 3)
            }
            return false
        }

        /**
         * When L accepts the instance, R runs first and the shared cache gets a handler under the
         * literal key. Then the event's d and c go to the repository as an Rd.c_2 with id -1. When
         * L rejects it, two messages are logged and nothing is stored.
         */
        @JvmStatic
        fun trackEvent(context: Context, event: Nd.i_2, sdkInstance: q_2) {

            if (jd.VectorResourceCalls.L(sdkInstance)) {

                jd.VectorResourceCalls.R(context, sdkInstance)

                val cache = rd.f_2.j
                if (cache["YOUR_MOENGAGE_APP_ID"] as me.a_2? == null) {
                    // The cache is checked again under the rd.f_2 class lock, so two callers that
                    // both saw null do not each install their own handler. Re-putting an existing
                    // handler leaves the entry unchanged.
                    synchronized(rd.f_2::class.java) {
                        var handler = cache["YOUR_MOENGAGE_APP_ID"] as me.a_2?
                        if (handler == null) {
                            handler = me.a_2()
                        }
                        cache["YOUR_MOENGAGE_APP_ID"] = handler
                    }
                }

                rd.f_2.h(context, sdkInstance)
                    .a(
                        Rd.c_2(
                            -1L,
                            event.d,
                            event.c
                        )
                    )

            } else {
                Md.g_2.c(
                    sdkInstance.d,
                    0,
                    rd.e_2.c,
                    3
                )
                Md.g_2.c(
                    sdkInstance.d,
                    0,
                    xd.d_2.e,
                    3
                )
            }
        }

        /**
         * Reads the colour scheme from the composition local at the call site and maps the enum
         * ordinal to one of its colours. Because branches follow ordinal position, adding or
         * reordering constants in Af.a_2 changes which colour each returns.
         */
        @Composable
        @JvmStatic
        fun getThemeColor(
            theme: Af.a_2
        ): Color {

            val colors =
                b0.ColorSchemeLocal.a.current

            return when (theme.ordinal) {
                0 -> colors.n
                1 -> colors.w
                2 -> colors.y
                3 -> colors.v
                4 -> colors.e
                5 -> colors.u
                6 -> colors.o
                7 -> colors.x
                8 -> colors.z
                9 -> colors.b
                10 -> colors.d
                11 -> colors.g
                12 -> colors.i
                13 -> colors.q
                14 -> colors.s
                15 -> colors.k
                16 -> colors.m
                17 -> colors.A_3
                18 -> colors.B
                19 -> colors.a
                20 -> colors.c
                21 -> colors.C
                22 -> colors.f
                23 -> colors.h
                24 -> colors.p
                25 -> colors.t
                26 -> colors.r
                27 -> colors.j
                28 -> colors.l

                else -> {
                    // Any ordinal above 28 lands here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * Checks whether the attribute value is a primitive array or an array of
         * String, Integer, Float, Short, Long or Double.
         */
        @JvmStatic
        fun isValidAttributeValue(attributeValue: Any): Boolean {
            return when {
                // Byte, char and boolean arrays are not accepted by isPrimitiveArray and are not
                // Array instances, so they end in false.
                isPrimitiveArray(attributeValue) -> true

                // Generic arrays, check the component type
                attributeValue is Array<*> -> {
                    // Boxed classes are listed because an Array<Int> has component type Integer.
                    // Array<String> passes, but Array<Any> fails, since Object is not assignable
                    // to String or to any of the boxed types.
                    val elementTypes = listOf(String::class.java, Int::class.javaObjectType, Float::class.javaObjectType,
                        Short::class.javaObjectType, Long::class.javaObjectType, Double::class.javaObjectType)
                    elementTypes.any {
                        try {
                            it.isAssignableFrom(attributeValue.javaClass.componentType as Class<*>)
                        } catch (e: Throwable) {
                            d9.e_2.F(1, e, xd.d_2.d)
                            false
                        }
                    }
                }

                else -> false
            }
        }

        @JvmStatic
        fun isPrimitiveArray(attributeValue: Any): Boolean {
            return when (attributeValue) {
                is IntArray, is ShortArray, is DoubleArray, is FloatArray, is LongArray -> true
                else -> false
            }
        }

        /**
         * Keeps the largest c.c.b across instances, with each value first raised to at least -1
         * (for example, -5 counts as -1). An empty map returns the holder's starting a. The holder
         * itself goes to the log lambda, so the log shows the final maximum.
         */
        @JvmStatic
        fun getMaxLastSyncTime(sdkInstances: LinkedHashMap<String, q_2>): Long {
            val maxLastSyncTime = H_2()
            for (sdkInstance in sdkInstances.values) {
                maxLastSyncTime.a =
                    maxOf(maxLastSyncTime.a, maxOf(-1L, sdkInstance.c.c.b))
            }
            d9.e_2.G(0, 3, xd.c_2(maxLastSyncTime, 1))
            return maxLastSyncTime.a
        }

        /**
         * The Date test comes first; Location and pe.b_2 map to LOCATION, and every other type
         * maps to GENERAL.
         */
        @JvmStatic
        fun getAttributeType(attribute: Any): Nd.c_2 {
            return if (attribute is Date) Nd.c_2.TIMESTAMP
            else if (attribute is Location || attribute is pe.b_2) Nd.c_2.LOCATION
            else Nd.c_2.GENERAL
        }

        /**
         * Builds a config named "general" with fixed flags, -1 for the long value and an empty
         * string. Only d is taken from the instance's nested config.
         */
        @JvmStatic
        fun buildGeneralConfig(sdkInstance: q_2): kf.a_2 {
            return kf.a_2(
                "general",
                false,
                false,
                false,
                false,
                true,
                -1L,
                ((sdkInstance.b.e as kb.f_2).b as pd.c_2).d,
                "",
                false
            )
        }

        /**
         * The identity check skips the loop for the same object. A length mismatch rejects
         * immediately, and only differing characters are case-folded.
         */
        @JvmStatic
        fun equalsIgnoreCaseAscii(str1: String, str2: String): Boolean {
            val length = str1.length
            if (str1 === str2) {
                return true
            } else if (length != str2.length) {
                return false
            } else {
                var i = 0
                while (i < length) {
                    val char1 = str1[i]
                    val char2 = str2[i]
                    if (char1 != char2) {
                        // OR with 32 folds uppercase ASCII onto lowercase, and subtracting 97 maps
                        // 'a'..'z' to 0..25; anything at 26 or above, including negatives that
                        // wrap to large chars, is a non-letter. 'A' (65) becomes 97-97=0, matching
                        // 'a'. '[' (91) becomes 123-97=26 and is rejected, so '[' never equals
                        // '{'.
                        val lower1 = ((char1.code or 32) - 97).toChar()
                        if (lower1 >= '\u001a' || lower1 != ((char2.code or 32) - 97).toChar()) {
                            return false
                        }
                    }
                    ++i
                }
                return true
            }
        }

        /**
         * Returns the same string object when no ASCII uppercase letter is found. Otherwise it
         * copies to a char array and, from the first hit on, flips bit 32 on every uppercase
         * letter, so 'A' (65) becomes 'a' (97). Non-ASCII letters are untouched.
         */
        @JvmStatic
        fun toAsciiLowerCase(str: String): String {
            val length = str.length
            var i = 0
            while (i < length) {
                if (str[i] in 'A'..'Z') {
                    val charArray = str.toCharArray()
                    while (i < length) {
                        val char = charArray[i]
                        if (char in 'A'..'Z') {
                            charArray[i] = (char.code xor 32).toChar()
                        }
                        i++
                    }
                    return String(charArray)
                }
                i++
            }
            return str
        }

        /**
         * Mirrors toAsciiLowerCase: flipping bit 32 turns 'a' (97) into 'A' (65), and the same
         * string object is returned when nothing changes.
         */
        @JvmStatic
        fun toAsciiUpperCase(str: String): String {
            val length = str.length
            var i = 0
            while (i < length) {
                if (str[i] in 'a'..'z') {
                    val charArray = str.toCharArray()
                    while (i < length) {
                        val char = charArray[i]
                        if (char in 'a'..'z') {
                            charArray[i] = (char.code xor 32).toChar()
                        }
                        i++
                    }
                    return String(charArray)
                }
                i++
            }
            return str
        }

        /**
         * Puts val1's raw bits in the high 32 bits and val2's in the low 32. The mask stops a
         * negative val2, whose bits sign-extend on toLong, from overwriting the high half. For
         * example, 1f (0x3F800000) and 2f (0x40000000) pack to 0x3F80000040000000.
         */
        @JvmStatic
        fun packFloats(val1: Float, val2: Float): Long {
            val bits1: Long = val1.toRawBits().toLong()
            val bits2: Long = val2.toRawBits().toLong()
            return (bits1 shl 32) or (bits2 and 0xffffffffL)
        }

        /**
         * Linear segment at or below 0.04045, otherwise ((c + 0.055) / 1.055)^2.4. For example,
         * 0.5 gives about 0.214.
         */
        @JvmStatic
        fun srgbToLinear(component: Float): Float {
            return if (component <= 0.04045f) component / 12.92f
            else ((component + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316)
                .toFloat()
        }

        // Converts a linear component back to sRGB.
        @JvmStatic
        fun packFloatsOrZero(component: Float): Float {
            // Linear segment at or below 0.0031308, otherwise 1.055 * c^(1/2.4) - 0.055. For
            // example, 0.214 maps back to about 0.5, so values round-trip through srgbToLinear.
            return if (component <= 0.0031308f) component * 12.92f
            else (component.toDouble()
                .pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776
                    ).toFloat()
        }

        /**
         * Equal colours or ratio at or below 0 return color1, and ratio at or above 1 returns
         * color2. Alpha is mixed directly, while red, green and blue are mixed in linear light and
         * converted back. Black and white at 0.5 give linear 0.5, which maps back to about 0.7354,
         * times 255 ≈ 187.5, rounded to 188, so each channel is 0xBC rather than 0x80.
         */
        @JvmStatic
        fun blendColors(color1: Int, ratio: Float, color2: Int): Int {
            if (color1 == color2 || ratio <= 0.0f) {
                return color1
            } else if (ratio >= 1.0f) {
                return color2
            }
            // Each channel is taken from its byte of the ARGB int and scaled to 0..1 before
            // conversion.
            val a0 = (color1 shr 24 and 255).toFloat() / 255.0f
            val r0 = srgbToLinear((color1 shr 16 and 255).toFloat() / 255.0f)
            val g0 = srgbToLinear((color1 shr 8 and 255).toFloat() / 255.0f)
            val b0 = srgbToLinear((color1 and 255).toFloat() / 255.0f)
            val r1 = srgbToLinear((color2 shr 16 and 255).toFloat() / 255.0f)
            val g1 = srgbToLinear((color2 shr 8 and 255).toFloat() / 255.0f)
            val b1 = srgbToLinear((color2 and 255).toFloat() / 255.0f)
            val a1 = (color2 shr 24 and 255).toFloat() / 255.0f
            val a: Float = (a1 - a0) * ratio + a0
            val r: Float = (r1 - r0) * ratio + r0
            val g: Float = (g1 - g0) * ratio + g0
            val b: Float = (b1 - b0) * ratio + b0
            // An alpha of 255 shifted to the top byte is negative as an Int, but the bit pattern
            // is still correct for ARGB.
            val alpha: Int = (a * 255.0f).roundToInt() shl 24
            val red: Int = (packFloatsOrZero(r) * 255.0f).roundToInt() shl 16
            val green: Int = (packFloatsOrZero(g) * 255.0f).roundToInt() shl 8
            val blue: Int = (packFloatsOrZero(b) * 255.0f).roundToInt()
            return alpha or red or green or blue
        }

        /**
         * Uses the same layout as packFloats: the drag x goes in the high 32 bits and y in the low
         * 32.
         */
        @JvmStatic
        fun packDragPosition(event: n.m_2): Long {
            val dragEvent = event.b as DragEvent
            val pack = (dragEvent.x.toRawBits().toLong() shl 32) or (dragEvent.y.toRawBits().toLong() and 0xffffffffL)
            return pack
        }
    }
}

/**
 * A member of AppUtils that nothing calls (the premium benefits panel); kept aside, out of the
 * build.
 */
object AppUtilsUnusedMembers {
        @Composable
        @JvmStatic
        fun PremiumBenefitsSection(
            premiumBenefits: ArrayList<String>,
            onCloseClick: () -> Unit,
            onGetStarted: () -> Unit
        ) {

            LocalContext.current

            // A white panel with rounded top corners sits over a 4dp shadow of the same shape.
            Box(
                modifier = Modifier
                    .shadow(4.dp, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            ) {

                // The content column is centred, and the close icon, drawn later in the same Box,
                // sits on top at the top-end corner.
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    Image(
                        painter = painterResource(2131231195),
                        contentDescription = "Top Content",
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.FillWidth
                    )

                    Column(
                        modifier = Modifier.padding(top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {

                        // One row per benefit string, in list order; the index is ignored.
                        premiumBenefits.forEachIndexed { _, benefit ->

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                Image(
                                    painter = painterResource(2131231374),
                                    contentDescription = "Green Check Image",
                                    modifier = Modifier.size(20.dp)
                                )

                                Text(
                                    text = benefit,
                                    style = MaterialTheme.typography.benefitText.copy(color = AppColors.BenefitText)
                                )
                            }
                        }
                    }

                    val regularStyle = MaterialTheme.typography.regularText
                    val boldStyle = MaterialTheme.typography.boldText

                    // The caption joins three spans from the theme's regular and bold text styles,
                    // with the middle span in bold.
                    Text(
                        text = buildAnnotatedString {
                            withStyle(regularStyle.toSpanStyle()) {
                                append("Use ")
                            }
                            withStyle(boldStyle.toSpanStyle()) {
                                append("Job Hai Credits")
                            }
                            withStyle(regularStyle.toSpanStyle()) {
                                append(" to post your first premium job")
                            }
                        },
                        modifier = Modifier.padding(start = 20.dp, top = 31.dp, end = 20.dp),
                        color = AppColors.MutedForeground,
                        textAlign = TextAlign.Center
                    )

                    Row(
                        modifier = Modifier.padding(top = 35.dp, bottom = 28.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {

                        AppButton(
                            Modifier
                                .fillMaxWidth()
                                .padding(start = 46.dp, end = 46.dp),
                            null,
                            "Get Started",
                            46.dp,
                            15.sp,
                            { onGetStarted() },
                            false
                        )
                    }
                }

                // Padding comes after clickable, so the touch area also covers the padding around
                // the 21dp icon.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            onCloseClick()
                        }
                        .padding(top = 28.dp, end = 21.dp)
                        .size(21.dp)
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(AppColors.MutedForeground)
                )
            }
        }
}
