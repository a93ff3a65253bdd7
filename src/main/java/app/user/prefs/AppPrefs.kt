package app.user.prefs

import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit
import com.lanletra.recruiter.base.entitiesv2.CategoryData
import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import com.lanletra.recruiter.base.entitiesv2.JobTitle
import java.io.File
import java.util.UUID
import util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONException

object AppPrefs {

    /**
     * Both lateinit properties must be assigned before any member is used, or access throws.
     */
    @get:JvmName("preferencesValue")
    lateinit var preferences: SharedPreferences
    lateinit var cacheDir: String

    // The names the callers read the preferences by.
    @JvmStatic
    fun getPreferences(): SharedPreferences = preferences

    /** The same preferences, under the name the profile screen asks for them by. */
    fun getSharedPrefs(): SharedPreferences = preferences

    fun prefs(): SharedPreferences = preferences

    fun requirePrefs(): SharedPreferences = preferences

    fun preferences(): SharedPreferences = preferences

    /** The job the post-job flow is on ("job_id"); 0 when none. */
    fun getJobId(): Int = preferences.getInt("job_id", 0)

    fun sharedPrefs(): SharedPreferences = preferences

    /**
     * The key a dismissed premium trial bar is stored under ("show_premium_trial_banner"): the
     * session id, as the bar's dismissal stores it, so a dismissed bar stays hidden this session.
     */
    fun currentDateKey(): String = getSessionId()

    /** Whether the premium trial bar may show on basic jobs ("premium_trial_bar_enabled", off by default). */
    fun isTrialBannerEnabled(): Boolean = preferences.getBoolean("premium_trial_bar_enabled", false)

    /** The current analytics session id ("pref_session_id"); null before the first session. */
    fun sessionId(): String? = preferences.getString("pref_session_id", null)

    val sharedPreferences: SharedPreferences
        get() = preferences

    /**
     * A missing key yields an empty string, not null.
     */
    val authorization: String?
        @JvmName("authorizationValue") get() = preferences.getString("authorization", "")

    fun getAuthorization(): String? = authorization

    /** The phone number the old login screens keep ("phone"): set on the phone screen, read by the OTP screen. */
    var phoneNumber: String?
        get() = preferences.getString("phone", null)
        set(value) = preferences.edit { putString("phone", value) }

    fun getPhone(): String? = phoneNumber

    fun setPhone(phone: String?) {
        phoneNumber = phone
    }

    /** The FCM token the app stored ("fcm_token"); null before Firebase gave one. */
    fun getToken(): String? = preferences.getString("fcm_token", null)

    fun clearIncompleteJobPost() {
        PreferenceUtils.setValue("incomplete_job_post", null)
    }

    fun setScreeningApplicableJobId(jobId: String?) {
        PreferenceUtils.setValue("screeningApplicableJobId", jobId)
    }

    fun clearAllowDuplicateJobPost() {
        preferences.edit { putBoolean("allow_duplicate_job_post", false) }
    }

    fun setShowJobContinueMsg(flag: Boolean) {
        preferences.edit { putBoolean("show_job_continue_msg", flag) }
    }

    fun setContactNumber(number: String?) {
        PreferenceUtils.setValue("job_hai_contact_number", number)
    }

    fun setPostRegistrationBs(isRegistrationBs: Boolean) {
        preferences.edit { putBoolean("post_registration_bs", isRegistrationBs) }
    }

    fun setPremiumBannerUrl(imageUrl: String?) {
        PreferenceUtils.setValue("premium_banner_url", imageUrl)
    }

    fun setPremiumBannerIntentUrl(intentUrl: String?) {
        PreferenceUtils.setValue("premium_banner_intent_url", intentUrl)
    }

    fun setUserDocumentFileType(value: String) {
        preferences.edit { putString("user_document_file_type", value) }
    }

    /**
     * The stored path wins. Otherwise an empty "document_file" is created in cacheDir if it is
     * absent, and its path is returned.
     */
    fun getUserDocumentFile(): String {
        val file = preferences.getString("user_document_file", "").orEmpty()
        return file.ifEmpty {
            val docFile = File(cacheDir, "document_file")
            if (!docFile.exists()) {
                docFile.createNewFile()
            }
            docFile.absolutePath
        }
    }

    /**
     * With no stored id, each call returns a new random UUID that is never saved, so repeated
     * calls differ.
     */
    fun getSessionId() = preferences.getString("pref_session_id", null) ?: UUID.randomUUID().toString()

    fun isFreeBoostConsumed() = preferences.getBoolean("freeBoostConsumed", false)

    fun getRecommendedTitles(): ArrayList<JobTitle> {
        val resultList = arrayListOf<JobTitle>()
        // Malformed JSON is logged and returns the titles parsed before the error. Entries that
        // are not objects are skipped.
        try {
            val jsonString = preferences.getString("recommended_title_json", "[]")
            val jsonArray = JSONArray(jsonString)

            if (jsonArray.length() == 0) return resultList

            for (i in 0 until jsonArray.length()) {
                val recommendedJsonObject = jsonArray.optJSONObject(i) ?: continue
                val title = recommendedJsonObject.optString("title", "")
                val isRestricted = recommendedJsonObject.optInt("is_restricted", 0)
                val jobCategories = recommendedJsonObject.optJSONArray("categories") ?: JSONArray()
                val categoryList = mutableListOf<CategoryData>()

                for (j in 0 until jobCategories.length()) {
                    val categoryJsonObject = jobCategories.optJSONObject(j) ?: continue
                    val categoryName = categoryJsonObject.optString("category_name", "")
                    // A missing title_id becomes -1.
                    val titleId = categoryJsonObject.optLong("title_id", -1L)
                    val categoryId = categoryJsonObject.optString("category_id", "")

                    categoryList.add(CategoryData(categoryName, titleId, categoryId))
                }
                val jobTitle = JobTitle(
                    title = title,
                    isRestricted = isRestricted,
                    categories = categoryList
                )
                // Every title read from this key is flagged as recommended.
                jobTitle.isRecommended = true
                resultList.add(jobTitle)
            }

        } catch (e: JSONException) {
            Log.e("getRecommendedTitles", "Error parsing JSON: ${e.message}")
        }

        return resultList
    }

    /**
     * There is no catch here: malformed JSON or a non-object element throws JSONException to the
     * caller. A missing key gives an empty list.
     */
    fun getSkuList(): java.util.ArrayList<JobSkuMetadata> {
        val arrayList = java.util.ArrayList<JobSkuMetadata>()
        val jsonString = preferences.getString("app_sku_list", JSONArray().toString())
        val jsonArray = JSONArray(jsonString)

        for (i in 0 until jsonArray.length()) {
            val json = jsonArray.getJSONObject(i)
            arrayList.add(JobSkuMetadata.fromJson(json))
        }

        return arrayList
    }

    val deviceId
        @JvmName("deviceIdValue") get() = preferences.getString("device-id", "")

    fun getDeviceId(): String? = deviceId

    val totalAvailableCredits
        @JvmName("totalAvailableCreditsValue") get() = preferences.getInt("totalAvailableCredits", 0)

    fun getTotalAvailableCredits(): Int = totalAvailableCredits

    val isCreditBetaUser
        get() = preferences.getBoolean("isCreditBetaUser", false)

    /** The same flag, for the callers that ask it as a call. */
    @JvmName("checkCreditBetaUser")
    fun isCreditBetaUser(): Boolean = isCreditBetaUser
}
