/*
 * Builds rich push notification models from JSON and supplies the device, intent, text and drawing
 * helpers around them. parseRichPushPayload is the entry point: it reads the richPush object,
 * sends timer layouts to parseTimerTemplate and every other layout to parseRichPushTemplate, which
 * builds the collapsed and expanded states through parseCards, parseWidgets, parseWidget and
 * parseActions. Timer and progress widgets follow their "prop" path through resolvePayloadPath
 * into the whole template, so every card is parsed against that same top object. A missing
 * required key throws JSONException, which reaches the catch in parseRichPushPayload when parsing
 * starts there; the other helpers stand alone, ending with composables for a credits card and an
 * undo bar.
 */
package app.banner2

import android.app.PendingIntent
import android.app.UiModeManager
import android.app.job.JobInfo
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.util.Xml
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import com.moengage.android.Constants
import config.CreditConfig
import app.banner2.CreditsResult as CreditsUiState
import app.banner2.CreditsError
import app.banner2.InitialCreditsState as CreditsLoading
import app.banner2.CreditsLoaded
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import app.ui.common.AppColors
import theme.cardShape
import theme.containerShape
import theme.smallShape
import theme.bodyStyles
import theme.labelStyles
import theme.titleStyles
import java.net.URL
import java.security.MessageDigest
import java.util.UUID
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Cases of RichPushUtils that only library internals reach (the real library does this work); kept aside, out of the build.
 */
object RichPushUtilsLibraryCases {
    fun logSdkRegistration(context: Context, sdkInstance: Nd.q_2) {
        sdkInstance.b.n as Va.a_2
        Md.g_2.c(sdkInstance.d, 0, oe.a_2.A, 3)
    }

    fun isSdkEnabled(context: Context, sdkInstance: Nd.q_2): Boolean {
        return rd.f_2.h(context, sdkInstance).b.v().a
    }

    /**
     * Returns false only when config.b is set and encrypted storage is not available; every other
     * combination returns true, and the result is passed to the call below before it is returned.
     */
    fun checkEncryptedStorageEnabled(sdkInstance: Nd.q_2): Boolean {
        val config = (sdkInstance.b.l as ni.c_2).b as H2.d_2

        // Available only when both ke.b_2.a and ge.b_2.b are non-null; one null of the two is
        // enough to count as unavailable.
        val isEncryptedStorageAvailable = ke.b_2.a != null && ge.b_2.b != null

        // Worked case: config.b true and ke.b_2.a null give available false, so config.b &&
        // !available is true and the result is false. With config.b false the result is true
        // whatever storage reports.
        val result = !(config.b && !isEncryptedStorageAvailable)

        val m = Bd.m_2(result, 3)
        Md.g_2.c(sdkInstance.d, 0, m, 3)

        return result
    }

    /**
     * Screen size decides the type: large or extra-large screens become TV when the UI mode is
     * television and TABLET otherwise; small, normal and undefined sizes become MOBILE without
     * asking the mode service.
     */
    fun getDeviceType(context: Context): Nd.h_2 {
        val screenSize = context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        // SCREENLAYOUT_SIZE_LARGE is 3 and XLARGE 4, so a normal screen (2) gives MOBILE while a
        // large or xlarge screen goes on to the mode check.
        return if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                Nd.h_2.TV
            } else {
                Nd.h_2.TABLET
            }
        } else {
            Nd.h_2.MOBILE
        }
    }

    /**
     * Reads the static int SDK_VERSION from Constants by reflection; any Throwable, such as a
     * missing field or one that is not an int, gives 0 instead.
     */
    fun getSdkVersion(): Int {
        return try {
            Constants::class.java.getField("SDK_VERSION").getInt(null)
        } catch (e: Throwable) {
            0
        }
    }

    /**
     * Each listed visibility has its own result; null and any unlisted value fall back to
     * Hg.q_2.a, the same result as PRIVATE.
     */
    fun mapVisibility(hgVisibility: ah.f0_2?): Hg.p_2 {
        return when (hgVisibility) {
            ah.f0_2.INTERNAL -> Hg.q_2.d
            ah.f0_2.PRIVATE -> Hg.q_2.a
            ah.f0_2.PRIVATE_TO_THIS -> Hg.q_2.b
            ah.f0_2.PROTECTED -> Hg.q_2.c
            ah.f0_2.PUBLIC -> Hg.q_2.e
            ah.f0_2.LOCAL -> Hg.q_2.f
            else -> Hg.q_2.a
        }
    }

    /**
     * Null and any unlisted kind fall back to DECLARATION.
     */
    fun mapCallableKind(kind: ah.z_2?): Hg.c_2 {
        return when (kind) {
            ah.z_2.DECLARATION -> Hg.c_2.DECLARATION
            ah.z_2.FAKE_OVERRIDE -> Hg.c_2.FAKE_OVERRIDE
            ah.z_2.DELEGATION -> Hg.c_2.DELEGATION
            ah.z_2.SYNTHESIZED -> Hg.c_2.SYNTHESIZED
            else -> Hg.c_2.DECLARATION
        }
    }

    /**
     * Reads the app's own version name and code; if the package lookup throws, the error is passed
     * to d9.e_2.F and an empty name with code 0 is returned.
     */
    fun getAppVersionInfo(context: Context): Nd.a_2 {
        return try {
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            Nd.a_2(packageInfo.versionName, packageInfo.versionCode, 0)
        } catch (e: Exception) {
            d9.e_2.F(1, e, oe.a_2.e)
            Nd.a_2("", 0, 0)
        }
    }

    /**
     * FLAG_IMMUTABLE stops the receiving side from filling in the intent, and FLAG_UPDATE_CURRENT
     * replaces the extras of an existing PendingIntent with the same request code and an equal
     * intent instead of creating a second one; Android 12 and later require a mutability flag.
     */
    fun createActivityPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
    ): PendingIntent {
        return PendingIntent.getActivity(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Same flags as the activity form, so a second call with the same request code and an equal
     * intent updates the extras of the first.
     */
    fun createBroadcastPendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
    ): PendingIntent {
        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Same flags as the activity and broadcast forms, here for a service.
     */
    fun createServicePendingIntent(
        context: Context,
        requestCode: Int,
        intent: Intent,
    ): PendingIntent {
        return PendingIntent.getService(
            context,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * Returns one widget per input element, in input order. Timer and progressbar widgets take
     * duration, expiry and the rest of their timing from the object that their "prop" path names
     * inside payload; image widgets add a scale type; any other type is the plain widget.
     */
    fun parseWidgets(widgets: JSONArray, payload: JSONObject): ArrayList<pf.n_2> {
        val widgetList = ArrayList<pf.n_2>(widgets.length())
        for (i in 0 until widgets.length()) {
            val widgetPayload = widgets.getJSONObject(i)
            val widgetType = widgetPayload.getString("type")
            widgetList.add(
                when (widgetType) {
                    "timer" -> {
                        val widget = parseWidget(widgetPayload, "timer")
                        // The path is resolved against payload, the whole template, not against
                        // this widget's own object.
                        val destinationPath = widgetPayload.getString("prop")
                        val json = resolvePayloadPath(payload, destinationPath)
                        val duration = json.getLong("duration")
                        val expiry = json.getLong("expiry")
                        // A timer adds a required "format" string on top of the fields a
                        // progressbar reads.
                        pf.d_2(
                            widget,
                            pf.b_2(
                                duration,
                                expiry,
                                json.getString("format"),
                                app.dashboard3.L_2(json),
                            ),
                        )
                    }

                    "progressbar" -> {
                        val widget = parseWidget(widgetPayload, "progressbar")
                        val destinationPath = widgetPayload.getString("prop")
                        val json = resolvePayloadPath(payload, destinationPath)
                        val duration = json.getLong("duration")
                        val expiry = json.getLong("expiry")
                        pf.k_2(
                            widget,
                            pf.j_2(
                                duration,
                                expiry,
                                app.dashboard3.L_2(json),
                            ),
                        )
                    }

                    "image" -> {
                        val widget = parseWidget(widgetPayload, widgetType)
                        // "cc" and a missing or unknown value both give CENTER_CROP; only "ci"
                        // gives CENTER_INSIDE.
                        val scaleType = when (widgetPayload.optString("scaleType", "")) {
                            "cc" -> ImageView.ScaleType.CENTER_CROP
                            "ci" -> ImageView.ScaleType.CENTER_INSIDE
                            else -> ImageView.ScaleType.CENTER_CROP
                        }
                        pf.g_2(widget, scaleType)
                    }

                    else -> parseWidget(widgetPayload, widgetType)
                },
            )
        }
        return widgetList
    }

    /**
     * Every element goes through one codec made for this call; elements for which c returns null
     * are dropped, so the array can be shorter than the input.
     */
    fun parseActions(payload: JSONArray): Array<lf.a_2> {
        val actions = ArrayList<lf.a_2>(payload.length())
        val codec = xa.b_2(14)
        for (i in 0 until payload.length()) {
            codec.c(payload.getJSONObject(i))?.let(actions::add)
        }
        return actions.toTypedArray()
    }

    /**
     * "id" is required for every type. Timer and progressbar get empty content, while any other
     * type must have "content" or JSONException is thrown.
     */
    fun parseWidget(widgetData: JSONObject, type: String): pf.n_2 {
        val id = widgetData.getInt("id")
        val content = when (type) {
            "timer", "progressbar" -> ""
            else -> widgetData.getString("content")
        }
        // With a "style" object a timer reads "color" and any other type reads "bgColor"; without
        // "style" the style is null.
        val style = if (widgetData.has("style")) {
            val styleData = widgetData.getJSONObject("style")
            if (type == "timer") {
                pf.c_2(styleData.getString("color"))
            } else {
                L7.n_2(styleData.getString("bgColor"))
            }
        } else {
            null
        }
        // Without an "actions" key the widget gets an empty array, not null.
        val actions = if (widgetData.has("actions")) {
            parseActions(widgetData.getJSONArray("actions"))
        } else {
            emptyArray()
        }
        return pf.n_2(type, id, content, style, actions)
    }

    /**
     * From API 26 the WebView feature alone is not enough: a current WebView package must also
     * exist, and if asking for it throws, the answer is false. Below API 26 only the feature flag
     * counts.
     */
    fun isWebViewAvailable(context: Context): Boolean {
        val hasFeature = context.packageManager.hasSystemFeature(PackageManager.FEATURE_WEBVIEW)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            hasFeature && runCatching {
                WebView.getCurrentWebViewPackage() != null
            }.getOrDefault(false)
        } else {
            hasFeature
        }
    }

    /**
     * Checks the permission for the app's own package; an exception is passed to d9.e_2.F and
     * counted as not granted.
     */
    fun hasPermission(context: Context, permission: String): Boolean {
        return try {
            PackageManager.PERMISSION_GRANTED == context.packageManager.checkPermission(
                permission,
                context.packageName,
            )
        } catch (e: Exception) {
            d9.e_2.F(1, e, oe.a_2.i)
            false
        }
    }

    /**
     * Below API 34 the job always requires a network; from 34 on it does so only while
     * ACCESS_NETWORK_STATE is held, otherwise the builder gets no network constraint. Any
     * Throwable is passed to d9.e_2.F, and the builder keeps whatever was set before it.
     */
    fun setNetworkRequiredForJob(context: Context, jobInfoBuilder: JobInfo.Builder) {
        try {
            if (Build.VERSION.SDK_INT < 34) {
                jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                return
            }
            // From API 34 a network constraint needs ACCESS_NETWORK_STATE.
            if (hasPermission(context, "android.permission.ACCESS_NETWORK_STATE")) {
                d9.e_2.G(0, 3, oe.a_2.c)
                jobInfoBuilder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            }
        } catch (e: Throwable) {
            d9.e_2.F(1, e, oe.a_2.d)
        }
    }

    fun getPushConfig(sdkInstance: Nd.q_2): Ze.b_2 {
        return Ze.b_2(18)
    }

    /**
     * The path is split on "/" and its first segment dropped, then each remaining key is looked up
     * in turn. "/a/b" gives ["", "a", "b"] and so payload.a.b; "a/b" without a leading slash looks
     * up only "b"; "" returns payload itself. A missing key throws JSONException.
     */
    fun resolvePayloadPath(payload: JSONObject, path: String): JSONObject {
        return path.split("/").toTypedArray().drop(1).fold(payload) { parent, key -> parent.getJSONObject(key) }
    }

    /**
     * A template without "cards" yields an empty list. Each card needs "id", "widgets" and "type";
     * its widgets resolve their paths against fallbackPayload, and its actions default to an empty
     * array.
     */
    fun parseCards(template: JSONObject, fallbackPayload: JSONObject): ArrayList<pf.a_2> {
        if (!template.has("cards")) {
            return ArrayList()
        }
        val payload = template.getJSONArray("cards")
        val cards = ArrayList<pf.a_2>(payload.length())
        for (i in 0 until payload.length()) {
            val cardPayload = payload.getJSONObject(i)
            val cardId = cardPayload.getInt("id")
            val widgets = parseWidgets(cardPayload.getJSONArray("widgets"), fallbackPayload)
            val type = cardPayload.getString("type")
            val cardActions = if (cardPayload.has("actions")) {
                parseActions(cardPayload.getJSONArray("actions"))
            } else {
                emptyArray()
            }
            cards.add(pf.a_2(cardId, widgets, type, cardActions))
        }
        return cards
    }

    // Bit-level initial estimate refined by two Newton steps.
    fun fastCubeRoot(source: Float): Float {
        // The first guess comes from the float's raw bits, divided by three and shifted by a fixed
        // offset, so it costs no division on floats.
        val approximation = java.lang.Float.intBitsToFloat(
            ((java.lang.Float.floatToRawIntBits(source).toLong() and 0x1FFFFFFFFL) / 3).toInt() + 709952852,
        )
        // Each line is one Newton step for x³ = source: x minus (x − source/x²)/3. At an exact
        // root the step changes nothing, for example x = 2 with source 8 gives 2 − (2 − 8/4)/3 =
        // 2.
        val refined = approximation - (approximation - source / (approximation * approximation)) * 0.33333334f
        return refined - (refined - source / (refined * refined)) * 0.33333334f
    }

    fun String.isGifUrl(): Boolean {
        try {
            val path = URL(this).path
            if (!path.isBlank() && path.lowercase().endsWith(".gif")) return true
            return false
        } catch (e: Exception) {
            d9.e_2.F(1, e, oe.a_2.v)
            return false
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return J1.A_2(context).a()
    }

    /**
     * autoStart is read only up to API 29 (Q); on later versions it is always false. An
     * "actionButton" array that is empty gives an empty list, the same as no key at all.
     */
    fun parseExpandedState(
        expandedTemplate: JSONObject,
        fallbackPayload: JSONObject,
    ): B0.a_2 {
        val autoStart = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
            expandedTemplate.optBoolean("autoStart", false)
        } else {
            false
        }
        val type = expandedTemplate.getString("type")
        val backgroundStyle = parseBackgroundColorStyle(expandedTemplate)
        val buttons = if (expandedTemplate.has("actionButton")) {
            expandedTemplate.getJSONArray("actionButton").takeIf { it.length() != 0 }
                ?.let { parseWidgets(it, fallbackPayload) }
                ?: emptyList()
        } else {
            emptyList()
        }
        // The cards of the expanded state are parsed against fallbackPayload, so their prop paths
        // start from the whole template.
        val cards = parseCards(expandedTemplate, fallbackPayload)
        return B0.a_2(type, backgroundStyle, buttons, cards, autoStart)
    }

    /**
     * Returns a style only when "style" exists and holds "bgColor"; a "style" object without
     * "bgColor" gives null.
     */
    fun parseBackgroundColorStyle(payload: JSONObject): pf.h_2? {
        return if (payload.has("style") && payload.getJSONObject("style").has("bgColor")) {
            pf.h_2(payload.getJSONObject("style").getString("bgColor"))
        } else {
            null
        }
    }

    /**
     * openStream does network I/O on the calling thread, and the stream is closed by use.
     * decodeStream returns null for data it cannot decode; on any exception the result is still
     * null, because image is set only after decoding returns.
     */
    fun downloadBitmap(imageUrl: String): Bitmap? {
        var image: Bitmap? = null
        return try {
            val connection = URL(imageUrl).openStream()
            image = connection.use { BitmapFactory.decodeStream(it) }
            image
        } catch (e: Exception) {
            d9.e_2.F(1, e, Bd.k_2(imageUrl, 9))
            image
        }
    }

    /**
     * A thread without a Looper gets null from myLooper, which does not equal the main looper, so
     * the answer is false.
     */
    fun isMainThread(): Boolean {
        return try {
            Looper.myLooper() == Looper.getMainLooper()
        } catch (e: Exception) {
            d9.e_2.F(1, e, oe.a_2.w)
            false
        }
    }

    fun parseRichPushPayload(payloadString: String): pf.l_2? {
        try {
            val payload = JSONObject(payloadString)
            // An empty object or one without "richPush" returns null before any parsing.
            if (payload.length() == 0 || !payload.has("richPush")) return null

            val richPushTemplate = payload.getJSONObject("richPush")
            val collapsedType = if (richPushTemplate.has("collapsed")) {
                richPushTemplate.getJSONObject("collapsed").getString("type")
            } else {
                null
            }
            // A collapsed type of "timer" or "timerWithProgressbar" takes the timer path; any
            // other type, or no "collapsed" section at all, takes the general template.
            return when (collapsedType) {
                "timer", "timerWithProgressbar" -> richPushTemplate.parseTimerTemplate()
                else -> richPushTemplate.parseRichPushTemplate()
            }
        } catch (e: Throwable) {
            // Any Throwable from parsing, such as malformed JSON or a missing required key, is
            // passed to d9.e_2.F and the result is null.
            d9.e_2.F(1, e, qf.b_2.b)
            return null
        }
    }

    /**
     * Requires "displayName", "defaultActions" and "android.showLargeIcon"; title, body and
     * summary default to "", indicatorColor to "lightGrey" and dismissCta to "Dismiss". The
     * collapsed and expanded lambdas run during the constructor call below, and a missing section
     * gives null.
     */
    fun JSONObject.parseRichPushTemplate(): pf.l_2 {
        val templateType = getString("displayName")

        val globalTitle = optString("title", "")
        val globalBody = optString("body", "")
        val globalSummary = optString("summary", "")
        val media = Vd.b_2(globalTitle, globalBody, globalSummary, 1)

        val defaultActions = parseActions(getJSONArray("defaultActions"))
        val collapsedWidgetPayload: () -> f1.f_2? = {
            if (has("collapsed")) {
                val collapsedStateTemplate = getJSONObject("collapsed")
                val collapsedStateType = collapsedStateTemplate.getString("type")
                when (collapsedStateType) {
                    "imageBanner", "imageBannerText" -> {
                        val collapsedState = f1.f_2(
                            collapsedStateTemplate.getString("type"),
                            parseBackgroundColorStyle(collapsedStateTemplate),
                            parseCards(collapsedStateTemplate, this),
                        )
                        // showHeader defaults to false when absent.
                        val isLargeIconPresent = collapsedStateTemplate.optBoolean("showHeader", false)
                        pf.e_2(collapsedState, isLargeIconPresent)
                    }

                    else -> {
                        f1.f_2(
                            collapsedStateTemplate.getString("type"),
                            parseBackgroundColorStyle(collapsedStateTemplate),
                            parseCards(collapsedStateTemplate, this),
                        )
                    }
                }
            } else {
                null
            }
        }
        val expandedWidgetPayload: () -> B0.a_2? = {
            if (has("expanded")) {
                val expandedTemplate = getJSONObject("expanded")
                val expandedStateType = expandedTemplate.getString("type")
                when (expandedStateType) {
                    "imageBanner", "imageBannerText" -> {
                        // The expanded state is parsed the same way for every type; image banners
                        // only wrap it together with the showHeader flag.
                        val expandedState = parseExpandedState(expandedTemplate, this)
                        val isLargeIconPresent = expandedTemplate.optBoolean("showHeader", false)
                        pf.f_2(expandedState, isLargeIconPresent)
                    }

                    else -> {
                        parseExpandedState(expandedTemplate, this)
                    }
                }
            } else {
                null
            }
        }
        return pf.l_2(
            templateType,
            media,
            defaultActions,
            collapsedWidgetPayload(),
            expandedWidgetPayload(),
            getJSONObject("android").optString("indicatorColor", "lightGrey"),
            getJSONObject("android").getBoolean("showLargeIcon"),
            if (!has("appNameColor")) {
                // Without "appNameColor", ci.r receives null rather than a default string.
                ci.r(null)
            } else {
                ci.r(getString("appNameColor"))
            },
            n.m_2(optString("dismissCta", "Dismiss")),
        )
    }

    /**
     * Parses the full template first, then looks for a time range in the widgets of the first card
     * under richPush.d.d and, when none is found, under richPush.e.f; if neither yields one, the
     * range is (-1, -1).
     */
    fun JSONObject.parseTimerTemplate(): pf.m_2 {
        val richPush = parseRichPushTemplate()
        var triggerRange = richPush.d?.d?.firstOrNull()?.b?.getWidgetTimeRange()
        if (triggerRange == null) {
            triggerRange = richPush.e?.f?.firstOrNull()?.b?.getWidgetTimeRange()
        }
        return pf.m_2(richPush, triggerRange ?: Ha.h_2(-1, -1))
    }

    /**
     * Only the first timer or progressbar widget counts, returning its f.c and f.d; other widgets
     * are skipped, and a list with neither returns null.
     */
    fun ArrayList<pf.n_2>.getWidgetTimeRange(): Ha.h_2? {
        forEach {
            if (it is pf.d_2) {
                return Ha.h_2(it.f.c, it.f.d)
            }
            if (it is pf.k_2) {
                return Ha.h_2(it.f.c, it.f.d)
            }
        }
        return null
    }

    fun appendQueryParams(urlString: String, kvPair: Map<String, Any>): Uri {
        with(Uri.parse(urlString).buildUpon()) {
            kvPair.entries.forEach {
                appendQueryParameter(it.key, it.value.toString())
            }
            return build()
        }
    }

    /**
     * getSystemService can return null, and then the cast to ClipboardManager throws.
     */
    fun Context.copyToClipboard(textToCopy: String) {
        getSystemService(Context.CLIPBOARD_SERVICE).let {
            (it as ClipboardManager).apply {
                setPrimaryClip(ClipData.newPlainText(CLIP_DATA_LABEL, textToCopy))
            }
        }
    }

    /**
     * Null gives "" and a blank string comes back unchanged. Only strings starting with the
     * lowercase "tel:" have each "#" replaced by Uri.encode("#"), which is "%23": "tel:*123#"
     * becomes "tel:*123%23", while "TEL:" is left as it is.
     */
    fun String?.escapeTelHash(): String {
        if (this.isNullOrBlank()) return this ?: ""

        return if (this.startsWith("tel:")) {
            this.replace("#", Uri.encode("#"))
        } else {
            this
        }
    }

    /**
     * Returns before any call when bundle is null or has no keys. Keys whose value is null are
     * skipped, so the per-key call runs once for each non-null value, between one call before the
     * loop and one after it.
     */
    fun logBundle(logger: Md.g_2, tag: String, bundle: Bundle?) {
        if (bundle == null) return
        val notNullKeysets = bundle.keySet() ?: return
        if (notNullKeysets.isEmpty()) return
        Md.g_2.c(logger, 0, Bd.k_2(tag, 11), 3)
        notNullKeysets.forEach { bundleKey ->
            val value = bundle.get(bundleKey) ?: return@forEach
            logger.a(5, null, oe.b_2(tag, bundleKey, value, 0))
        }
        logger.a(5, null, Bd.k_2(tag, 12))
    }

    /**
     * Same shape as logBundle on the receiver bundle: nothing for no keys, one call before, one
     * per non-null value and one after.
     */
    fun Bundle.printBundle(message: String) {
        val notNullKeysets = keySet() ?: return
        if (notNullKeysets.isEmpty()) return
        d9.e_2.G(0, 3, Bd.k_2(message, 13))
        notNullKeysets.forEach { bundleKey ->
            val keyValueText = oe.b_2(message, bundleKey, get(bundleKey) ?: return@forEach, 1)
            d9.e_2.G(0, 3, keyValueText)
        }
        d9.e_2.G(0, 3, Bd.k_2(message, 14))
    }

    /**
     * Kotlin's toByteArray encodes as UTF-8 by default; the 16-byte MD5 digest is handed to
     * oe.d_2.a for its string form.
     */
    fun md5Hex(data: String): String {
        val md = MessageDigest.getInstance("MD5")
        md.update(data.toByteArray())
        val digest = md.digest()
        return oe.d_2.a(digest)
    }

    /**
     * Gives "<millis>-<uuid>", with the 36-character random UUID after the current time in
     * milliseconds, so two ids made in the same millisecond still differ.
     */
    fun generateUniqueId(): String {
        val timestamp = System.currentTimeMillis().toString()
        val uuid = UUID.randomUUID().toString()
        return "$timestamp-$uuid"
    }

    // True for null, empty, or only characters up to the space character.
    fun isNullOrWhitespace(sequence: CharSequence?): Boolean {
        if (sequence == null || sequence.length == 0) return true
        // trim removes every character up to code 32 from both ends, so "\t\n" is true, while a
        // no-break space (code 160) stays and gives false.
        return sequence.trim { it <= ' ' }.isEmpty()
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // Fraction 0 gives start and 1 gives stop; start 0, stop 8, fraction 0.25 gives 2. The
        // fraction is not clamped, so 2 gives a value past stop.
        return fraction * stop + (1 - fraction) * start
    }

    fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
        // Note the argument order start, fraction, stop. With start 10, stop 20 and fraction 0.25
        // the step is 2.5, Math.round makes it 3 and the result is 13.
        return start + Math.round((stop - start).toDouble() * fraction).toInt()
    }

    fun toCssColor(color: Color): String {
        // Color.Unspecified gives "" instead of a CSS value.
        if (color == Color.Unspecified) return ""
        val red = (color.red * 255).roundToInt()
        val green = (color.green * 255).roundToInt()
        val blue = (color.blue * 255).roundToInt()
        // Alpha rounded to two decimal places.
        val factor = 10.0.pow(2).toFloat()
        // Components read as 1.0, 0.5, 0.0 with alpha 0.456 give rgba(255, 128, 0, 0.46): 127.5
        // rounds up to 128, and 45.6 rounds to 46 before dividing by 100.
        return "rgba($red, $green, $blue, ${(color.alpha * factor).roundToInt() / factor})"
    }

    fun toCssStyle(cssStyleMap: LinkedHashMap<String, String>): String {
        val declarations = ArrayList<String>(cssStyleMap.size)
        // Declarations keep the map's insertion order and are joined by one space: {color=red,
        // width=2px} gives "color: red; width: 2px;", and an empty map gives "".
        for ((key, value) in cssStyleMap) {
            declarations.add("$key: $value;")
        }
        return declarations.joinToString(" ")
    }

    fun toCssPixels(value: Float): String {
        // Float.toString keeps the decimal point, so 12f gives "12.0px".
        return "${value}px"
    }

    fun toCssSize(size: TextUnit?): String? {
        // Sp is written with the px unit and the same number, Em keeps em; null or any other unit
        // type, such as Unspecified, gives null. 14.sp gives "14.0px".
        if (size != null) {
            if (size.type == TextUnitType.Sp) return "${size.value}px"
            if (size.type == TextUnitType.Em) return "${size.value}em"
        }
        return null
    }

    private const val CLIP_DATA_LABEL = "coupon code"

    fun Modifier.applyGraphicsLayerAlpha(rotation: Float): Modifier {
        // Despite its name this sets rotationZ in degrees; a rotation of 0 returns the receiver
        // unchanged and adds no layer.
        if (rotation == 0.0f) return this
        return graphicsLayer(rotationZ = rotation)
    }

    @Composable
    fun loadAnimatedVector(@DrawableRes res: Int): A.a_2 {
        val context = LocalContext.current
        val resources = context.resources
        val theme = context.theme
        // remember is keyed on res and theme, so parsing reruns only when either changes.
        return remember(res, theme) {
            val parser = resources.getXml(res)
            val attrs = Xml.asAttributeSet(parser)
            // If reading the attributes throws, the parser is closed here, since the finally below
            // has not been entered yet.
            val animatedVectorAttributes = try {
                B.a_2.b(parser)
                theme?.obtainStyledAttributes(attrs, B.a_2.a, 0, 0)
                    ?: resources.obtainAttributes(attrs, B.a_2.a)
            } catch (e: Throwable) {
                parser.close()
                throw e
            }
            try {
                val vectorResId = animatedVectorAttributes.getResourceId(0, 0)
                val timings = ArrayList<A.b_2>()
                // Walks the XML until B.a_2.a(parser) reports true or the closing animated-vector
                // tag is reached; each "target" start tag adds one entry from attribute 0 (its
                // name, "" when absent) and the resource at attribute 1.
                parser.next()
                while (!B.a_2.a(parser) &&
                    !(parser.eventType == XmlPullParser.END_TAG && parser.name == "animated-vector")
                ) {
                    if (parser.eventType == XmlPullParser.START_TAG &&
                        parser.name == "target"
                    ) {
                        // Each target's attributes are recycled in their own finally, even when
                        // building the entry throws.
                        val vt = theme?.obtainStyledAttributes(attrs, B.a_2.b, 0, 0)
                            ?: resources.obtainAttributes(attrs, B.a_2.b)
                        val target = try {
                            A.b_2(
                                vt.getString(0) ?: "",
                                z.d_2.a(vt.getResourceId(1, 0), theme, resources),
                            )
                        } finally {
                            vt.recycle()
                        }
                        timings.add(target)
                    }
                    parser.next()
                }
                val typedValue = TypedValue()
                // The vector resource is resolved first so that its changingConfigurations can be
                // passed on with the parsed vector.
                resources.getValue(vectorResId, typedValue, true)
                val vectorParser = resources.getXml(vectorResId)
                try {
                    F0.b_2.a(vectorParser)
                    A.a_2(
                        r8.f_2.x(theme, resources, vectorParser, typedValue.changingConfigurations).a,
                        timings,
                    )
                } finally {
                    vectorParser.close()
                }
            } finally {
                // Recycled and closed on every path, including when parsing the targets or the vector throws.
                animatedVectorAttributes.recycle()
                parser.close()
            }
        }
    }

    // Composables of RichPushUtils that nothing calls (the credits card and the undo snackbar);
    // kept aside with the cases above.

    @Composable
    fun CreditItem(title: String, subtitle: String, onClick: () -> Unit) {
        // Border, then clip, then clickable, then padding: the click area and its ripple fill the
        // rounded shape including the padding.
        Column(
            modifier = Modifier.fillMaxWidth()
                .border(1.dp, AppColors.borderColor, MaterialTheme.cardShape)
                .clip(MaterialTheme.cardShape)
                .clickable(onClick = onClick)
                .padding(10.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = title, style = MaterialTheme.typography.titleStyles.large)
            Text(
                text = subtitle,
                style = MaterialTheme.typography.bodyStyles.small.copy(color = AppColors.secondaryTextColor),
            )
        }
    }

    @Composable
    fun CreditsSection(creditConfig: CreditConfig, onClick: (Any) -> Unit) {
        // hiltViewModel returns the view model of the nearest owner, and the state is read again
        // on each recomposition.
        val viewModel: CreditsViewModel = hiltViewModel()
        val state = viewModel.uiState.collectAsState().value
        CreditsCard(creditConfig, state, onClick)
    }

    @Composable
    fun CreditsCard(creditConfig: CreditConfig, state: CreditsUiState, onClick: (Any) -> Unit) {
        // A header with the title and an "Add Now" button, which call onClick with creditConfig,
        // sits above a body chosen by state: loading shows one timer item, loaded shows the credit
        // items and maybe a link row, error shows the message.
        Column(
            modifier = Modifier.background(Color.White, MaterialTheme.containerShape)
                .border(1.dp, AppColors.borderColor, MaterialTheme.containerShape)
                .clip(MaterialTheme.containerShape),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(2131231654),
                        contentDescription = "CreditIcons",
                        modifier = Modifier.background(AppColors.iconBackgroundColor, MaterialTheme.smallShape)
                            .clip(MaterialTheme.smallShape)
                            .size(36.dp)
                            .padding(8.dp),
                    )
                    Text(
                        text = creditConfig.details.title ?: "Credits",
                        style = MaterialTheme.typography.titleStyles.medium,
                    )
                }
                Row(
                    modifier = Modifier.border(1.dp, AppColors.borderColor, MaterialTheme.smallShape)
                        .clip(MaterialTheme.smallShape)
                        .clickable { onClick(creditConfig) }
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = "Add Now", style = MaterialTheme.typography.labelStyles.medium)
                    Icon(
                        imageVector = r4.t_2.v(),
                        contentDescription = "ArrowOutward",
                        modifier = Modifier.size(18.dp),
                        tint = AppColors.accentColor,
                    )
                }
            }
            when (state) {
                is CreditsLoading -> {
                    // While loading, the row holds a single PushTemplateTimer item.
                    LazyRow(
                        contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        item { PushTemplateTimer() }
                    }
                }

                is CreditsLoaded -> {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        for (info in state.credits) {
                            // Each item gets weight 1f, so the credits share the row width
                            // equally; two credits each take half of what is left after the 12.dp
                            // gap.
                            Row(modifier = Modifier.weight(1f).fillMaxWidth()) {
                                // Clicking an item passes that credit's info to onClick, while the
                                // header and the link row pass creditConfig.
                                CreditItem(info.title, info.subtitle) { onClick(info) }
                            }
                        }
                    }
                    // The link row shows only when linkText is non-empty and count is above zero:
                    // "View history" with count 0 is hidden.
                    if (state.linkText.isNotEmpty() && state.count > 0L) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable { onClick(creditConfig) }
                                .background(AppColors.iconBackgroundColor, RectangleShape),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = d6.f_2.r0(),
                                contentDescription = "ArrowOutward",
                                modifier = Modifier.clip(MaterialTheme.smallShape)
                                    .size(36.dp)
                                    .padding(8.dp),
                                tint = AppColors.iconTintColor,
                            )
                            Text(
                                text = state.linkText,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.bodyStyles.medium.copy(color = AppColors.accentColor),
                            )
                        }
                    }
                }

                is CreditsError -> {
                    Box(
                        modifier = Modifier.fillMaxWidth().padding(16.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = state.message,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.bodyStyles.medium.copy(color = AppColors.secondaryTextColor),
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun UndoSnackbar(
        stateFlow: StateFlow<Any?>,
        onClickUndo: () -> Unit,
    ) {
        // The message is the current value's toString, so a null value shows the text "null".
        val snackbarState = stateFlow.collectAsState().value
        // p8.b_2.k wraps the padded modifier first, and the white rounded background and border
        // are drawn inside what it returns.
        ConstraintLayout(
            modifier = p8.b_2.k(
                Modifier.fillMaxWidth().padding(horizontal = 14.dp, vertical = 8.dp),
                Color(0xFF006AC2),
                0.16f,
                22.dp,
                6.dp,
                0.dp,
                0.dp,
                48,
            ).background(Color.White, RoundedCornerShape(6.dp))
                .border(1.dp, AppColors.outlineColor, RoundedCornerShape(6.dp)),
        ) {
            val (messageRef, actionRef) = createRefs()
            Text(
                text = snackbarState.toString(),
                modifier = Modifier.constrainAs(messageRef) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                },
            )
            TextButton(
                onClick = onClickUndo,
                modifier = Modifier.constrainAs(actionRef) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                },
            ) {
                Text(text = "Undo")
            }
        }
    }

}
