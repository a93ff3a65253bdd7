/*
 * Helpers for several unrelated jobs: a Compose navigation host, a set union that can fail to
 * null, a lock-guarded getter for the shared MoEFireBaseHelper, conversion of session and
 * traffic-source data to and from JSON, and parsing of HTTP caching headers into a cache entry.
 * sessionToJson fills source_array through trafficSourceToJson, and trafficSourceFromSession reads
 * that array's first element back, so the key names on both sides must match. parseCacheHeaders
 * turns each date header into epoch milliseconds through parseDateAsEpoch.
 */
package app.dashboard3

// Cases of CheckoutKt that only library internals reach (the real library does this work); kept
// aside, out of the build. They are the Firebase/MoEngage session and traffic-source parsing and an
// HTTP cache-header parser R8 merged into CheckoutKt's file class; no app code calls them.

import android.util.Log
import com.moengage.firebase.MoEFireBaseHelper
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

// CheckoutNavHost is used by nothing: its start destination type (CheckoutDestination) and graph
// builder (checkoutGraph) are missing from the tree, so it is kept aside here too.
@Composable
fun CheckoutNavHost(
    navController: NavHostController,
    startDestination: CheckoutDestination,
    getUserSpecificAuth: () -> Unit,
    getStartFlow: () -> Unit,

) {
    NavHost(navController = navController, startDestination = startDestination) {
        checkoutGraph(getUserSpecificAuth, getStartFlow)
    }
}

/**
 * Unions every item's d() collection, but a single null d() makes the whole result null. An empty
 * receiver yields an empty set, not null, and duplicates collapse, so [a, b] and [b, c] give {a,
 * b, c}.
 */
fun Iterable<ph.n_2>.unionOrNull(): HashSet<Any?>? {
    val set = HashSet<Any?>()
    for (item in this) {
        val values = item.d() as Iterable<*>? ?: return null
        set.addAll(values)
    }
    return set
}

fun firebaseInstance(): y9.g_2 = y9.g_2.d()

/**
 * Creates the instance lazily with double-checked locking. The outer null test skips the lock once
 * the instance exists. The inner test runs while holding the class lock, so two threads that race
 * here do not each construct one.
 */
fun getMoEFireBaseHelper(): MoEFireBaseHelper {
    if (MoEFireBaseHelper.b == null) {
        synchronized(MoEFireBaseHelper::class.java) {
            if (MoEFireBaseHelper.b == null) {
                MoEFireBaseHelper.b = MoEFireBaseHelper(0)
            }
        }
    }
    return MoEFireBaseHelper.b as MoEFireBaseHelper
}

/**
 * Reads only the first entry of source_array and ignores the rest. A missing array returns null.
 * An empty array throws JSONException from getJSONObject(0), which sits outside the try. Missing
 * keys become null through optString's null fallback. Any exception inside the try goes to
 * d9.e_2.F, and the function returns null.
 */
@Throws(JSONException::class)
fun trafficSourceFromSession(sessionJson: JSONObject): Od.a_2? {
    if (sessionJson.has("source_array")) {
        val sourceJson = sessionJson.getJSONArray("source_array").getJSONObject(0)
        try {
            val extras = HashMap<String, String>()
            if (sourceJson.has("extras")) {
                val extrasJson = sourceJson.getJSONObject("extras")
                val keys = extrasJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = extrasJson.getString(key)
                    extras[key] = value
                }
            }
            return Od.a_2(
                sourceJson.optString("source", null),
                sourceJson.optString("medium", null),
                sourceJson.optString("campaign_name", null),
                sourceJson.optString("campaign_id", null),
                sourceJson.optString("content", null),
                sourceJson.optString("term", null),
                sourceJson.optString("source_url", null),
                extras
            )
        } catch (e: Exception) {
            d9.e_2.F(1, e, ud.d_2.b)
            return null
        }
    }
    return null
}

/**
 * Folds the high 32 bits into the low 32 before truncating, so both halves count: 1L shl 32 gives
 * 1, and -1L gives 0.
 */
fun hashCodeOf(value: Long): Int = (value xor (value ushr 32)).toInt()

/**
 * values[0] seeds the maximum, so at least one value is needed. Only a strictly larger value
 * replaces it, so (3, 9, 9, 2) returns 9.
 */
fun maxValue(vararg values: Long): Long {
    j6.c_2.h(values.size > 0)
    var max = values[0]
    for (i in 1 until values.size) {
        val value = values[i]
        if (value > max) {
            max = value
        }
    }
    return max
}

/**
 * Returns null when the response has no headers, or when Cache-Control contains no-cache or
 * no-store. With Cache-Control present, softExpire is now plus max-age seconds, and finalExpire
 * adds stale-while-revalidate seconds unless must-revalidate or proxy-revalidate is set. For
 * example, max-age=60, stale-while-revalidate=30 gives now+60000 and now+90000 ms. A Cache-Control
 * header with none of these tokens still counts as present, so both expiries equal now.
 */
fun parseCacheHeaders(response: m5.g_2): m5.b_2? {
    val now = System.currentTimeMillis()
    val headers = response.b ?: return null
    val dateHeader = headers["Date"]
    val serverDate = if (dateHeader != null) parseDateAsEpoch(dateHeader) else 0L
    val cacheControl = headers["Cache-Control"]
    var hasCacheControl = false
    var mustRevalidate = false
    var maxAge = 0L
    var staleWhileRevalidate = 0L
    if (cacheControl != null) {
        for (part in cacheControl.split(",")) {
            val token = part.trim()
            if (token == "no-cache" || token == "no-store") {
                return null
            }
            if (token.startsWith("max-age=")) {
                try {
                    maxAge = token.substring(8).toLong()
                } catch (e: Exception) {
                    // an unparsable value keeps the previous one
                }
            } else if (token.startsWith("stale-while-revalidate=")) {
                try {
                    staleWhileRevalidate = token.substring(23).toLong()
                } catch (e: Exception) {
                    // an unparsable value keeps the previous one
                }
            } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                mustRevalidate = true
            }
        }
        hasCacheControl = true
    }
    val expiresHeader = headers["Expires"]
    val serverExpires = if (expiresHeader != null) parseDateAsEpoch(expiresHeader) else 0L
    val lastModifiedHeader = headers["Last-Modified"]
    val lastModified = if (lastModifiedHeader != null) parseDateAsEpoch(lastModifiedHeader) else 0L
    val serverEtag = headers["ETag"]
    val softExpire: Long
    val finalExpire: Long
    if (hasCacheControl) {
        softExpire = maxAge * 1000L + now
        finalExpire = if (mustRevalidate) softExpire else staleWhileRevalidate * 1000L + softExpire
    } else {
        // Without Cache-Control, the span from Date to Expires is added to the local clock, so a
        // skewed server clock does not shift the expiry: Date D and Expires D+120000 give
        // now+120000. A missing Date, or an Expires before Date, gives 0 for both expiries.
        softExpire = if (serverDate > 0L && serverExpires >= serverDate) serverExpires - serverDate + now else 0L
        finalExpire = softExpire
    }
    val entry = m5.b_2()
    entry.a = response.a
    entry.b = serverEtag
    entry.f = softExpire
    entry.e = finalExpire
    entry.c = serverDate
    entry.d = lastModified
    entry.g = headers
    entry.h = response.c
    return entry
}

/**
 * Parses the RFC 1123 pattern with a US locale, so English day and month names parse on any
 * device, and reads the time in GMT. A fresh SimpleDateFormat is made per call because that class
 * is not thread-safe. Unparsable input returns 0, and the values "0" and "-1" go to m5.u_2.d
 * instead of Log.e.
 */
fun parseDateAsEpoch(dateStr: String): Long {
    return try {
        val format: DateFormat = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
        format.timeZone = TimeZone.getTimeZone("GMT")
        format.parse(dateStr).time
    } catch (e: ParseException) {
        if ("0" != dateStr && "-1" != dateStr) {
            Log.e("Volley", m5.u_2.a("Unable to parse dateStr: %s, falling back to 0", dateStr), e)
        } else {
            m5.u_2.d("Unable to parse dateStr: %s, falling back to 0", dateStr)
        }
        0L
    }
}

/**
 * Skips null fields instead of writing JSON nulls, and adds extras only when there is at least
 * one. A null source returns null at once. Any exception, such as an extras entry that is not a
 * String, goes to d9.e_2.F and returns null.
 */
fun trafficSourceToJson(source: Od.a_2?): JSONObject? {
    if (source == null) {
        return null
    }
    try {
        val json = JSONObject()
        val sourceName = source.a
        if (sourceName != null) {
            json.put("source", sourceName)
        }
        val medium = source.b
        if (medium != null) {
            json.put("medium", medium)
        }
        val campaignName = source.c
        if (campaignName != null) {
            json.put("campaign_name", campaignName)
        }
        val campaignId = source.d
        if (campaignId != null) {
            json.put("campaign_id", campaignId)
        }
        val sourceUrl = source.e
        if (sourceUrl != null) {
            json.put("source_url", sourceUrl)
        }
        val content = source.f
        if (content != null) {
            json.put("content", content)
        }
        val term = source.g
        if (term != null) {
            json.put("term", term)
        }
        val extrasJson = JSONObject()
        for (entry in source.h.entries) {
            extrasJson.put(entry.key as String, entry.value as String)
        }
        if (extrasJson.length() > 0) {
            json.put("extras", extrasJson)
        }
        return json
    } catch (e: Exception) {
        d9.e_2.F(1, e, ud.d_2.c)
        return null
    }
}

/**
 * source_array is written only when the source serialises to a non-empty object. So a session with
 * no source, or with only null fields and no extras, has no source_array, and
 * trafficSourceFromSession returns null for it.
 */
fun sessionToJson(session: Od.b_2): JSONObject? {
    try {
        val json = JSONObject()
        json.put("session_id", session.a)
        json.put("start_time", session.b)
        json.put("last_interaction_time", session.d)
        val sources = JSONArray()
        val sourceJson = trafficSourceToJson(session.c)
        if (sourceJson != null && sourceJson.length() != 0) {
            sources.put(sourceJson)
        }
        if (sources.length() > 0) {
            json.put("source_array", sources)
        }
        return json
    } catch (e: Exception) {
        d9.e_2.F(1, e, ud.d_2.e)
        return null
    }
}
