/*
 * Gathers shared helpers in a companion object, with two abstract fraction accessors left to
 * subclasses. Analytics starts at the many trackEvent, logEvent and trackFragmentEvent entry
 * points: each one filters its props, and then dispatchEvent or trackNamedEvent builds the payload
 * with buildEventMap and passes it to Services.trackWithGAv4Props. Once-per-session events share
 * the event_session_map string in AppPrefs.preferences() and compare it with AppPrefs.sessionId().
 * Alongside these sit Compose screens for restrictions, errors, dismissible images and interest
 * status, plus network error text from getErrorMessage, data store creation, permission and dialog
 * helpers, and number and time formatting.
 */
package app.ui.credits

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.collection.MutableObjectList
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentDataType
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.ads.AdvertisingInfo
import app.analytics.Services
import app.async.CoroutineLauncher
import app.logging.Logger2
import app.ui.common.AppColors
import theme.bodyStyle
import theme.errorStyle
import theme.headingStyle
import theme.linkStyle
import theme.messageStyle
import app.ui.progress.DataStoreProperty
import chain.Util2
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.user.prefs.UserInfoLoader
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.lanletra.recruiter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import androidx.compose.runtime.collectAsState
import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
import kotlin.reflect.jvm.internal.impl.utils.SmartSet
import org.json.JSONObject
import retrofit2.HttpException
import ui.credit.BlacklistType
import java.io.File
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedList
import java.util.Locale
import java.util.TimeZone

/**
 * Shared helpers: analytics events, data store creation, Compose screens, network error mapping,
 * event JSON assembly, and small text/layout utilities.
 */
abstract class CommonUtils {
    /**
     * Subclasses decide how the fraction for a DataStoreProperty is read; setFraction is its
     * writing counterpart for the same property.
     */
    abstract fun getFraction(target: DataStoreProperty): Float

    abstract fun setFraction(target: DataStoreProperty, fraction: Float)
    companion object {
        // Draws a bottom-sheet style card for a blocked account, where blacklistType chooses
        // between the credit and job wording. It logs one viewed event when it enters composition
        // and a closed event when the close icon is tapped. onClickEmail fires only for taps on
        // the appended address.
        @JvmStatic
        @Composable
        fun RestrictionMessage(blacklistType: BlacklistType, onClose: () -> Unit, onClickEmail: () -> Unit) {
            // Read during composition so the click lambda and LaunchedEffect below can pass it to
            // trackNamedEvent; they cannot read LocalContext themselves.
            val context = LocalContext.current

            //Card for blocked credit or job
            val text = if (blacklistType == BlacklistType.CREDIT) {
                "Your account has been restricted from buying credits. For assistance, reach us at "
            } else {
                "Your account has been restricted from posting jobs. For assistance, reach us at "
            }
            // Shadow and background use the same top-rounded shape, so the shadow follows the
            // rounded corners instead of a plain rectangle.
            Box(
                modifier = Modifier
                    .shadow(4.dp, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                    .fillMaxWidth()
                    .background(Color.White, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            ) {
                Column(

                    modifier = Modifier
                        .padding(top = 42.dp)
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_warning),
                        contentDescription = ""
                    )
                    Text(
                        text = if (blacklistType == BlacklistType.CREDIT) "You can\u2019t add more credits" else "You can\u2019t post Jobs",
                        modifier = Modifier.padding(start = 36.dp, top = 22.dp, end = 36.dp),
                        color = AppColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headingStyle()

                    )
                    // Typography comes from MaterialTheme, a composition local, so both styles
                    // must be read here inside the composable rather than in the click handler.
                    val messageStyle = MaterialTheme.typography.bodyStyle()
                    val emailStyle = MaterialTheme.typography.linkStyle().copy(color = AppColors.link)
                    // The message and the address are two spans of one string, so both wrap
                    // together as a single centred paragraph. Only the character offset tells them
                    // apart.
                    val annotatedString = AnnotatedString.Builder()
                        .apply {
                            withStyle(
                                style = messageStyle.toSpanStyle()
                            ) {
                                append(text)

                            }
                            withStyle(
                                style = emailStyle.toSpanStyle()
                            ) {
                                append("sales@company.example")

                            }
                        }
                        .toAnnotatedString()
                    // Worked example: when the message is 80 characters long, its trailing space
                    // sits at index 79, lastIndexOf(' ') + 1 gives 80, and taps at offsets 80 and
                    // above reach onClickEmail. The address itself must contain no space, or the
                    // boundary would move into it.
                    ClickableText(
                        text = annotatedString,
                        modifier = Modifier.padding(
                            start = 36.dp,
                            top = 12.dp,
                            end = 36.dp,
                            bottom = 110.dp
                        ),
                        style = TextStyle(textAlign = TextAlign.Center),
                    ) { offset ->
                        // The address follows the last space of the message
                        if (offset >= annotatedString.text.lastIndexOf(' ') + 1) {
                            onClickEmail()
                        }
                    }
                }
                // Declared after the Column, so it is drawn on top of it. Because clickable comes
                // before padding, the padded area around the 21 dp icon also takes taps.
                Image(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable {
                            // The closed event is logged before onClose, so it is recorded even if
                            // onClose removes this composable.
                            trackNamedEvent(context, "blacklist_popup_closed", blacklistType.name)
                            onClose()
                        }
                        .padding(top = 28.dp, end = 21.dp)
                        .size(21.dp)
                        .align(Alignment.TopEnd),
                    colorFilter = ColorFilter.tint(AppColors.iconTint)
                )
            }
            // With key Unit the effect runs once each time the card enters composition, not on
            // recompositions, so the viewed event is not repeated while the card stays shown.
            LaunchedEffect(Unit) {
                trackNamedEvent(context, "blacklist_popup_viewed", blacklistType.name)
            }
        }

        // Shows an error icon above the latest string held by errorState.
        @JvmStatic
        @Composable
        fun ErrorMessage(errorState: StateFlow<String>) {
            // Subscribes for as long as this composable is in composition. The first frame shows
            // the flow's current value, and every new emission recomposes the Text.
            val error = errorState.collectAsState()
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.ic_error),
                    contentDescription = "background"
                )
                Text(
                    text = error.value,
                    modifier = Modifier.padding(top = 20.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.errorStyle().copy(color = AppColors.errorColor)
                )
            }

        }

        // Shows a drawable of the given height with a close icon pinned to its top-right corner;
        // tapping the icon calls onDismiss.
        @JvmStatic
        @Composable
        fun DismissibleImage(imageHeight: Float, @DrawableRes image: Int, onDismiss: () -> Unit) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 20.dp),
                contentAlignment = Alignment.Center
            ) {
                // wrapContentSize lets the layout take the image's size, so linking the close icon
                // to parent.top and parent.end places it on the image's own corner, not the
                // screen's.
                ConstraintLayout(modifier = Modifier.wrapContentSize()) {
                    val (imageRef, closeRef) = createRefs()
                    Image(
                        painter = painterResource(image),
                        contentDescription = "",
                        modifier = Modifier
                            .height(imageHeight.dp)
                            .constrainAs(imageRef) {
                                top.linkTo(parent.top)
                                start.linkTo(parent.start)
                            }
                    )
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "",
                        modifier = Modifier
                            .clickable(onClick = onDismiss)
                            .constrainAs(closeRef) {
                                top.linkTo(parent.top)
                                end.linkTo(parent.end)
                            }
                    )
                }
            }
        }

        @JvmStatic
        @Composable
        fun InterestStatus(
            interestShown: Boolean,
            showBack: Boolean = false,
            onBack: () -> Unit = {},
            onShowInterest: () -> Unit,
            onCall: () -> Unit,
            subtitle: String?,
            callLabel: String? = null,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 200.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // interestShown only seeds the state. Without a key, remember keeps the first
                // value, so later changes to interestShown from the caller are ignored, and plain
                // remember loses the flag when the activity is recreated.
                val isInterested = remember { mutableStateOf(interestShown) }
                // The image resource follows isInterested, so it changes together with the text
                // below.
                Image(
                    painter = painterResource(if (isInterested.value) 2131231505 else 2131231503),
                    contentDescription = "",
                    modifier = Modifier.padding(top = 100.dp)
                )
                Text(
                    text = if (!isInterested.value) "No candidate application found"
                    else "Thank you for showing interest, our team will call you shortly!",
                    modifier = Modifier.padding(start = 10.dp, top = 6.dp, end = 10.dp, bottom = 6.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.messageStyle().copy(color = AppColors.textPrimary)
                )
                // The subtitle and the button each have their own AnimatedVisibility on the same
                // condition, so they fade out together when the state flips.
                AnimatedVisibility(visible = !isInterested.value) {
                    Text(text = subtitle ?: "", textAlign = TextAlign.Center)
                }
                AnimatedVisibility(visible = !isInterested.value) {
                    // onShowInterest runs first; setting the state afterwards hides this button
                    // and shows the call button on the next recomposition. Nothing can set the
                    // state back to false.
                    Button(onClick = {
                        onShowInterest()
                        isInterested.value = true
                    }) {
                        Text(text = "I'm interested")
                    }
                }
                AnimatedVisibility(visible = isInterested.value) {
                    TextButton(onClick = onCall) {
                        // A null callLabel shows an empty text button that can still be tapped.
                        Text(text = callLabel ?: "")
                    }
                }
                Spacer(
                    modifier = Modifier
                        .height(0.dp)
                        .alpha(1f)
                )
                // showBack does not depend on the interest state, so Back can appear in either
                // state.
                AnimatedVisibility(visible = showBack) {
                    TextButton(onClick = onBack) {
                        Text(text = "Back")
                    }
                }
            }
        }

        // Passes every argument unchanged to PreferenceDataStoreFactory.create. The factory calls
        // produceFile to locate the preferences file, and only one DataStore may be active for a
        // given file in a process, so callers must keep the returned instance and reuse it.
        @JvmStatic
        fun createDataStore(
            corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
            migrations: List<DataMigration<Preferences>>,
            scope: CoroutineScope,
            produceFile: () -> File,
        ): DataStore<Preferences> {
            return PreferenceDataStoreFactory.create(
                corruptionHandler = corruptionHandler,
                migrations = migrations,
                scope = scope,
                produceFile = produceFile,
            )
        }

        // Writes to the debug log under one shared tag. A null message is skipped because Log.d
        // needs a non-null string.
        @JvmStatic
        fun debugLog(message: String?) {
            if (message != null) {
                Log.d("*DebugLog*", message)
            }

        }

        // Sends the error text as an extra of an in-process local broadcast. Only receivers
        // registered with LocalBroadcastManager for the same action string, and reading the same
        // extra key, get it.
        @JvmStatic
        fun sendToastBroadcast(context: Activity, error: String) {
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(
                    Intent("com.lanletra.recruiter.ACTION_TOAST").putExtra(
                        "com.example.recruiter.base.ERROR_MESSAGE",
                        error
                    )
                )
        }

        // Builds the flat string map sent with every event. When event is given, its category name
        // and name win over event_category and event_type; the fixed fields and the timestamps are
        // added either way.
        @JvmStatic
        fun buildEventMap(
            event: AnalyticsEvent? = null,
            event_type: String? = null,
            event_category: String? = null,
            eventInfo: HashMap<String, String>
        ): HashMap<String, String> {

            // The Calendar only supplies the current instant; the printed zone comes from
            // dateFormat's time zone set two lines below.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Kolkata"), Locale.US)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("Asia/Kolkata")
            val formattedDate = dateFormat.format(calendar.time)
            val hashMap = HashMap<String, String>().apply {
                // With event null and event_category null, the template gives the text "null";
                // event_type.toString() does the same for a null event_type.
                put("event_category", event?.category?.name ?: "$event_category")
                put("event_type", event?.name ?: event_type.toString())
                put("user_type", "recruiter")
                put("event_status", "true")
                put("source", "com.example.recruiter")
                put("app_version", "230010901")
                // createdAt and updatedAt always hold the same value, e.g. "2024-01-05 18:30:00"
                // for an event sent at 13:00:00 UTC.
                put("createdAt", formattedDate)
                put("updatedAt", formattedDate)

                // eventInfo is nested as one JSON string, so {"screen":"home"} becomes the single
                // value "{\"screen\":\"home\"}" under event_info.
                val jsonObject = JSONObject()
                for (str in eventInfo.keys) {
                    jsonObject.put(str, eventInfo[str])
                }
                put("event_info", jsonObject.toString())

            }
            return hashMap
        }

        // A new NumberFormat is made on each call because NumberFormat instances are not
        // thread-safe. With Android's locale data, the Indian grouping turns 1234567 into
        // "12,34,567".
        @JvmStatic
        fun formatIndianNumber(number: Int): String {
            val format = NumberFormat.getNumberInstance(Locale("en", "IN"))
            return format.format(number)
        }

        // Returns the advertising id and limit-tracking flag, or null on any failure or empty id.
        // getAdvertisingIdInfo blocks and throws when called on the main thread, so this must run
        // on a background thread; on the main thread the catch below turns that failure into null.
        @JvmStatic
        fun fetchAdvertisingInfo(context: Context): AdvertisingInfo? {
            try {
                val advertisingInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                val id = advertisingInfo.id
                if (!id.isNullOrEmpty()) {
                    // The boolean limit-tracking flag is stored as 1 when tracking is limited and
                    // 0 otherwise.
                    return AdvertisingInfo(id, if (advertisingInfo.isLimitAdTrackingEnabled) 1 else 0)
                }
            } catch (e: GooglePlayServicesNotAvailableException) {
                Logger2.print(1) { "Advertising id unavailable: Google Play services not available" }
            } catch (e: Exception) {
                Logger2.print(1, e) { "Advertising id unavailable" }
            }
            return null
        }

        // Turns a failure into user-facing text. For HTTP errors it reads the server's error body,
        // and for other failures it maps the exception type. The throwable's message is logged
        // first.
        @JvmStatic
        fun getErrorMessage(throwable: Throwable): String {
            debugLog(throwable.message)
            when (throwable) {
                is HttpException -> {
                    val errorData = throwable.response()
                    val request = errorData?.raw()?.request
                    // errorBody().string() consumes the response body, so it can be read only
                    // once; every later branch uses bodyJson.
                    val bodyJson = errorData?.errorBody()?.string() ?: ""
                    val code = throwable.code()

                    // Example: a 500 response with no body gives "500:Something went wrong".
                    if (bodyJson.isEmpty()) return "$code:Something went wrong"
                    else if (bodyJson.startsWith("{") && bodyJson.endsWith("}")) {
                        var json = JSONObject(bodyJson)
                        if (json.has("error")) {
                            val errorMessage = json.getString("error")
                            // For validation failures, field-level messages under details.body
                            // come first, then details.error, then the plain error text.
                            if (errorMessage.equals("Input Validation Failed", ignoreCase = true)) {
                                if (json.has("details") && json.getJSONObject("details")
                                        .has("body")
                                ) {
                                    val bodyError =
                                        json.getJSONObject("details").getJSONObject("body")
                                    // Joins every field message with the platform line separator,
                                    // in the order keys() yields them. For example,
                                    // {"details":{"body":{"email":"Invalid
                                    // email","phone":"Required"}}} gives "Invalid email" and
                                    // "Required" on two lines.
                                    val value = StringBuilder()
                                    val iter: Iterator<String> = bodyError.keys()
                                    while (iter.hasNext()) {
                                        val item: String = iter.next()
                                        if (value.isNotEmpty()) value.append(System.lineSeparator())
                                        value.append(bodyError.getString(item))
                                    }
                                    return value.toString()
                                } else if (json.has("details") && json.getJSONObject("details")
                                        .has("error")
                                ) {
                                    return json.getJSONObject("details").getString("error")
                                } else
                                    return errorMessage
                            } else
                                return errorMessage
                        } else {
                            json = JSONObject(bodyJson)
                            // A JSON body without "error" shows its message only when type is
                            // REQUEST_ERROR; any other object is returned as raw JSON text.
                            return if (json.has("type") && json.getString("type") == "REQUEST_ERROR")
                                json.getString("message") else bodyJson
                        }
                    } else {
                        // Bodies that are not a JSON object fall back to fixed text by status
                        // code. For example, a 502 HTML page gives "502 : Something went wrong".
                        return when (code) {
                            404 -> "Information is not available. Try again later"

                            403 -> "Authentication error. Please login again"
                            413 -> "Uploaded file size is too large"

                            else -> "$code : Something went wrong"
                        }
                    }
                }

                is ConnectException -> {
                    // ConnectException, UnknownHostException and SocketTimeoutException are all
                    // IOException subclasses, so they must come before the IOException branch or
                    // they would be caught there.
                    return "You seem to be offline"
                }

                is UnknownHostException -> {
                    return "You seem to be offline"
                }

                is SocketTimeoutException -> {
                    debugLog(throwable.message)
                    return "Not able to communicate with server. Try again"
                }

                is IOException -> {
                    return "Not able to communicate with server. Try again"
                }

                else -> {
                    // A throwable without a message yields "null. Something went wrong".
                    return "${throwable.message}. Something went wrong"
                }
            }
        }

        // Main analytics entry point. It keeps only props whose value is non-null, non-empty and
        // not the text "null", then sends the event through dispatchEvent. Events flagged
        // oncePerSession are sent at most once per session id for the same name and props.
        @JvmStatic
        fun trackEvent(
            context: Context,
            event: AnalyticsEvent,
            props: Map<String, String>?,
            sessionRequired: Boolean,
        ) {

            val propsBundle = Bundle()
            val propsMap = HashMap<String, String>()
            if (props != null) {
                for (key in props.keys) {

                    val value = props[key]
                    if (value != null && value.toString()
                            .isNotEmpty() && value.toString() != "null"
                    ) {
                        // The Bundle copy exists only to build the once-per-session key below;
                        // dispatchEvent receives propsMap.
                        propsBundle.putString(key, value)
                        propsMap[key] = value
                    }
                }
            }

            // Events sent once per session are remembered per session id
            if (event.oncePerSession) {
                // The key joins the event name with the Bundle's string form, so the same event
                // with different props is counted separately.
                val key = event.name + propsBundle
                val eventSessionMap = JSONObject(
                    AppPrefs
                        .preferences().getString(
                            "event_session_map",
                            "{}"
                        ).toString()
                )

                val eventKey = if (eventSessionMap.has(key))
                    eventSessionMap.getString(key) else ""
                // Example: the stored id for this key is "s1" and sessionId() is "s2", so the map
                // is updated to "s2" and the event is sent. A second call in session "s2" finds a
                // match and sends nothing.
                if (eventKey != AppPrefs.sessionId()) {
                    eventSessionMap.put(key, AppPrefs.sessionId())
                    val eventMap = eventSessionMap.toString()
                    val sharedPreferenceEdit =
                        AppPrefs
                            .preferences().edit()
                    sharedPreferenceEdit.putString(
                        "event_session_map",
                        eventMap
                    )
                    // apply() updates the in-memory preferences at once and writes to disk later,
                    // so the next call already sees the new session id.
                    sharedPreferenceEdit.apply()
                    dispatchEvent(event, propsMap, sessionRequired)
                }
            } else
                dispatchEvent(event, propsMap, sessionRequired)
        }

        @JvmStatic
        fun trackActivityEvent(
            activity: Activity,
            event: AnalyticsEvent,
            props: Map<String, String>? = null,
        ) {
            // The application context is passed on rather than the activity; sessionRequired is
            // always false here.
            val context = activity.applicationContext
            context?.let { trackEvent(it, event, props, false) }
        }

        // Sends an event by free-form name and category rather than an AnalyticsEvent, using the
        // same prop filtering as trackEvent. It has no once-per-session check, and only the
        // "Firebase" platform receives it.
        @JvmStatic
        fun trackNamedEvent(
            context: Context,
            eventName: String,
            category: String,
            props: Map<String, String>? = null,
        ) {

            val propsBundle = Bundle()
            val propsMap = HashMap<String, String>()
            if (props != null) {
                for (key in props.keys) {

                    val value = props[key]
                    if (value != null && value.toString()
                            .isNotEmpty() && value.toString() != "null"
                    ) {
                        propsBundle.putString(key, value)
                        propsMap[key] = value
                    }
                }
            }


            debugLog("event -> $eventName and info - >$propsMap")
            Services.trackWithGAv4Props(
                eventName,
                buildEventMap(
                    event_type = eventName,
                    event_category = category,
                    eventInfo = propsMap
                ),
                propsMap,
                false,
                "Firebase"
            )

        }

        // Same as trackEvent with sessionRequired set to false.
        @JvmStatic
        fun logEvent(
            context: Context,
            event: AnalyticsEvent,
            map: Map<String, String>? = null,
        ) {
            trackEvent(context, event, map, false)
        }

        /** logEvent from a fragment: sent only while it is attached; a null value is left out. */
        @JvmStatic
        fun logEvent(
            fragment: Fragment,
            event: AnalyticsEvent,
            map: Map<String, String?>?,
        ) {
            trackFragmentEvent(fragment, event, map)
        }

        // Sends nothing while the fragment has no activity, for example after it is detached, so
        // events from late callbacks are dropped without notice.
        @JvmStatic
        fun trackFragmentEvent(
            fragment: Fragment,
            event: AnalyticsEvent,
            params: Map<String, String>? = null,
        ) {
            fragment.activity?.let {
                val context = it.applicationContext
                context?.let {
                    trackEvent(context, event, params, false)
                }
            }
        }

        /** trackFragmentEvent with optional values (a null value is left out of the event). */
        @JvmStatic
        @JvmName("trackFragmentEventOptional")
        fun trackFragmentEvent(
            fragment: Fragment,
            event: AnalyticsEvent,
            params: Map<String, String?>?,
        ) {
            // The !! cannot throw because filterValues has already removed every null value. A
            // null params map stays null and means no props.
            trackFragmentEvent(fragment, event, params?.filterValues { it != null }?.mapValues { it.value!! })
        }

        /** Closes the progress dialog held by [dialogRef], when it is still there. */
        @JvmStatic
        fun cancelProgressDialog(dialogRef: java.lang.ref.WeakReference<out androidx.fragment.app.DialogFragment>) {
            // A cleared reference makes this a no-op. dismissAllowingStateLoss also works after
            // the host has saved its state, where dismiss would throw.
            dialogRef.get()?.dismissAllowingStateLoss()
        }

        /** trackFragmentEvent under the argument names the post-job chip listeners use. */
        @JvmStatic
        @JvmName("trackFragmentEventData")
        fun trackFragmentEvent(
            fragment: Fragment,
            eventName: AnalyticsEvent,
            analyticsData: HashMap<String, String>,
        ) {
            trackFragmentEvent(fragment = fragment, event = eventName, params = analyticsData as Map<String, String>)
        }

        /** trackEvent as the dialogs call it, from a fragment: sent only while it is attached. */
        @JvmStatic
        fun trackEvent(
            fragment: Fragment,
            event: AnalyticsEvent,
            props: Map<String, String>?,
        ) {
            trackFragmentEvent(fragment, event, props)
        }

        // Sends one built event to every platform listed on the event. The user-info update is
        // launched separately and is not awaited, so the event is sent whether or not that update
        // finishes or fails.
        @JvmStatic
        fun dispatchEvent(
            event: AnalyticsEvent,
            props: HashMap<String, String>,
            sessionRequired: Boolean,
        ) {
            CoroutineLauncher.launch { UserInfoLoader.update(props) }
            debugLog("event -> " + event.name + " and info - >" + props)
            val name = event.name
            val eventMap = buildEventMap(event = event, eventInfo = props)
            // Platform enum names are spread into the vararg, so an event with an empty platforms
            // list passes no platform names.
            val platforms = event.platforms.map { it.name }
            Services.trackWithGAv4Props(name, eventMap, props, sessionRequired, *platforms.toTypedArray())
        }

        // The holder keeps saveable state per key while content leaves and re-enters composition;
        // callers wrap each child in SaveableStateProvider with a stable key.
        @JvmStatic
        @Composable
        fun rememberFlowHolder(): SaveableStateHolder {
            return rememberSaveableStateHolder()
        }


        // Reduces a set of members to those not overridden by another member: each group of
        // mutually overridable members collapses to its most specific one, plus any members that
        // cannot be ordered against it.
        @JvmStatic
        fun <H : Any> resolveOverridableMembers(
            members: Collection<H>,
            descriptorByHandle: (H) -> CallableDescriptor,
        ): Collection<H> {
            // With zero or one member there is nothing to compare, so the collection is returned
            // as it is.
            if (members.size <= 1) return members
            val queue = LinkedList(members)
            val result = SmartSet.create<H>()
            while (!queue.isEmpty()) {
                val member = queue.first()
                val conflicts = SmartSet.create<H>()
                // The loop moves forward only if extractMembersOverridableInBothWays takes members
                // out of queue, because nothing else in the loop removes them. Members that
                // conflict with the current one are collected through the callback.
                val group = OverridingUtil.extractMembersOverridableInBothWays(
                    member,
                    queue,
                    descriptorByHandle
                ) { conflicts.add(it) }
                // A member with no overridable partner and no conflict is kept as it is.
                if (group.size == 1 && conflicts.isEmpty()) {
                    result.add(group.single())
                    continue
                }
                val mostSpecific = OverridingUtil.selectMostSpecificMember(group, descriptorByHandle)
                val mostSpecificDescriptor = descriptorByHandle(mostSpecific)
                for (candidate in group) {
                    // Group members that the chosen one is not more specific than are kept too, so
                    // ambiguous overrides are not dropped.
                    if (!OverridingUtil.isMoreSpecific(mostSpecificDescriptor, descriptorByHandle(candidate))) {
                        conflicts.add(candidate)
                    }
                }
                if (!conflicts.isEmpty()) {
                    result.addAll(conflicts)
                }
                result.add(mostSpecific)
            }
            return result
        }

        @JvmStatic
        fun log(message: String?) {
            debugLog(message)
        }

        @JvmStatic
        fun logMessage(message: String?) {
            debugLog(message)
        }

        // Like debugLog but at error level under the same tag; a null message is skipped.
        @JvmStatic
        fun errorLog(message: String?) {
            if (message != null) {
                Log.e("*DebugLog*", message)
            }
        }

        @JvmStatic
        fun errorMessage(throwable: Throwable): String = getErrorMessage(throwable)

        @JvmStatic
        fun logFragmentEvent(
            fragment: Fragment,
            event: AnalyticsEvent,
            props: Map<String, String>? = null,
        ) {
            trackFragmentEvent(fragment, event, props)
        }

        @JvmStatic
        fun trackContextEvent(
            context: Context,
            event: AnalyticsEvent,
            props: Map<String, String>? = null,
        ) {
            trackEvent(context, event, props, false)
        }

        // Toast.makeText needs a thread with a Looper, so call this from the main thread.
        @JvmStatic
        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        /**
         * Asks, in a dialog over the screen holding [parent], whether the company logo is to be
         * removed; [onConfirm] runs only when the user says so. Cancelling changes nothing.
         */
        @JvmStatic
        fun removeCompanyImage(parent: View, onConfirm: () -> Unit) {
            // parent.context must be able to host a window, which a view inside an activity
            // normally gives; an application context would fail when show() runs.
            android.app.AlertDialog.Builder(parent.context)
                .setMessage(R.string.remove_company_logo_question)
                .setPositiveButton(R.string.remove_company_logo_action) { _, _ -> onConfirm() }
                .setNegativeButton(R.string.cancel, null)
                .show()
        }

        /** The network helper of the screen holding [view] (its application context). */
        @JvmStatic
        fun getLoaderHelper(view: View): app.ui.text.Utils =
            app.ui.text.Utils(view.context.applicationContext)

        /**
         * Runs [onHidden] in [scope] once the network step is over, when [networkAvailable] (the
         * helper's showController()); offline the screen stays as it is.
         */
        @JvmStatic
        fun showAndHideNetworkProgressBar(scope: CoroutineScope, networkAvailable: Boolean, onHidden: () -> Unit) {
            // onHidden runs on scope's dispatcher after launch. If scope is cancelled before the
            // coroutine starts, it never runs.
            scope.launch {
                if (networkAvailable) {
                    onHidden()
                }
            }
        }

        /**
         * Runs [onGranted] at once when every one of [permissions] is already granted. Otherwise
         * the missing ones are asked for (when [context] is an activity) and [onGranted] does not
         * run; the user taps the action again after granting.
         */
        @JvmStatic
        fun withBasePermission(context: Context, permissions: Array<String>, onGranted: () -> Unit) {
            // Collects the permissions still denied, so that only these are requested.
            val missing = permissions.filter {
                androidx.core.content.ContextCompat.checkSelfPermission(context, it) !=
                    android.content.pm.PackageManager.PERMISSION_GRANTED
            }
            if (missing.isEmpty()) {
                onGranted()
            } else if (context is Activity) {
                // The result comes back through the activity's onRequestPermissionsResult with
                // this same request code; onGranted is not called from there by this helper.
                androidx.core.app.ActivityCompat.requestPermissions(context, missing.toTypedArray(), 1001)
            } else {
                // Without an activity nothing can be requested, so the denial is only logged.
                errorLog("Permissions not granted: $missing")
            }
        }

        /** The app's application id; FileProvider authorities are built from it. */
        @JvmStatic
        fun getApplicationId(): String = com.lanletra.recruiter.BuildConfig.APPLICATION_ID

        // The result is a plus whatever Util2.divide returns for b − d, 1000000L and durationUnit.
        // The subtraction happens first, so only the difference is handed to Util2.divide, and
        // Long arithmetic wraps on overflow without an error.
        @JvmStatic
        fun addElapsedTime(a: Long, b: Long, d: Long, durationUnit: Int): Long {
            val diff = b - d
            return a + Util2.divide(diff, 1000000L, durationUnit)
        }

    }
}
