/*
 * Reads remote-config values from a SharedPreferences that must be assigned before any read or
 * write. Banner fields are plain strings, premium benefits are parsed from a stored JSON array,
 * and restricted events are a string set written by setRestrictedEvents.
 */
package app.user.prefs

import android.content.SharedPreferences
import androidx.core.content.edit
import org.json.JSONArray

object RemoteConfigPrefs {
    lateinit var preferences: SharedPreferences
    /**
     * The same key and default serve both restrictedEvents and setRestrictedEvents, so until a set
     * is written the read gives an empty set.
     */
    val restrictedEventsDefault = Pair<String, Set<String>>("remote_restricted_events", setOf())
    val contactFeedbackDefault = Pair<String, String>("remote_contact_sales_feedback_metadata", "{}")


    val bannerLink: String?
        get() = preferences.getString("banner_link", null)

    val bannerImage: String?
        get() = preferences.getString("banner_image", null)

    /** The link banner's text ("banner_text"), as the banners read it. */
    fun bannerText(): String? = preferences.getString("banner_text", null)

    /** The link banner's image URL ([bannerImage]). */
    fun bannerImageUrl(): String? = bannerImage

    val premiumBenefits: ArrayList<String>
        get() {
            // A missing key yields "[]" and an empty list; a stored value that is not a JSON array
            // makes JSONArray throw a JSONException, which this getter does not catch.
            val jsonString = preferences.getString("premiumBenefits", "[]") as String
            val jsonArray = JSONArray(jsonString)
            val benefitList = ArrayList<String>()
            for (i in 0 until jsonArray.length()) {
                val benefit = jsonArray.getString(i)
                benefitList.add(benefit)
            }
            return benefitList
        }

    val restrictedEvents: Set<String>
        get() = preferences.getStringSet(
            restrictedEventsDefault.first,
            restrictedEventsDefault.second
        ) as Set<String>

    fun setRestrictedEvents(value: HashSet<String>) {
        preferences.edit{ putStringSet(restrictedEventsDefault.first, value) }
    }
}
