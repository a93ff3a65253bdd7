/*
 * Handles remote config results at three points, all through the shared RemoteConfigClient in
 * config. onComplete copies values from a successful fetch into app preferences, then(Void?) loads
 * the fetched and activated caches together and passes both tasks to a TaskCompletionAction, and
 * then(Task) finishes activation by clearing the fetched cache, replacing experiments and
 * publishing rollout state. In onComplete each JSON-driven block stands alone: an empty value
 * skips it, and a JSON or date error ends only that block, keeping any writes it already made.
 */
package app.remoteconfig

import android.util.Log
import app.abtesting.ExperimentException
import app.configupdate.ConfigModifier
import app.eventlog.EventLogConfig
import app.prefs.PrefsEditing
import app.remoteconfig.store.ParameterResolver
import app.fetch.RemoteConfigSettings
import app.rollouts.RolloutsStateFactory
import app.rolloutsdispatch.SubscriberNotification
import crashlytics.rollout.RolloutsStateUpdater
import app.tasks2.TaskCompletionAction
import app.user.prefs.RemoteConfigPrefs as PreferencesManager
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.Executor
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Saves fetched remote values to preferences and activates fetched configs.
 */
class RemoteConfigFetchHandler(
    val config: RemoteConfigClient
) : Continuation<Any?, Any?>, OnCompleteListener<Any?>, SuccessContinuation<Void?, Any?> {

    /**
     * Does nothing when the fetch task failed, so stored preferences keep their previous values.
     */
    override fun onComplete(task: Task<Any?>) {
        if (task.isSuccessful) {
            // Plain string parameters are copied as-is, empty values included, under preference
            // keys that can differ from the config keys.
            val premiumBenefitConfig = config.getString("premiumBenefits")
            PreferencesManager.preferences.edit().putString("premiumBenefits", premiumBenefitConfig).apply()
            val remoteCreditComingSoonDate = config.getString("creditComingSoonDate")
            PreferencesManager.preferences.edit().putString("remote_credit_coming_soon_date", remoteCreditComingSoonDate).apply()
            val remoteContactCreditFaqs = config.getString("credit_faqs")
            PrefsEditing.putString(PreferencesManager.preferences, "remote_contact_credit_faqs", remoteContactCreditFaqs)

            // Active value first, then the default value; anything that is neither true nor false counts as false.
            val resolver = config.parameterResolver
            val activeCache = resolver.activeCache
            val activeValue = ParameterResolver.readString(activeCache, "is_tnc_visible")
            val falsePattern = ParameterResolver.FALSE_PATTERN
            val truePattern = ParameterResolver.TRUE_PATTERN
            val remoteConfigIsTNCVisible: Boolean = when {
                activeValue != null && truePattern.matcher(activeValue).matches() -> {
                    // Only a value found in the active cache reports an access through
                    // notifyAccess; the default path never does.
                    resolver.notifyAccess("is_tnc_visible", activeCache.currentContainer())
                    true
                }
                activeValue != null && falsePattern.matcher(activeValue).matches() -> {
                    resolver.notifyAccess("is_tnc_visible", activeCache.currentContainer())
                    false
                }
                else -> {
                    val defaultValue = ParameterResolver.readString(resolver.defaultsCache, "is_tnc_visible")
                    if (defaultValue != null) {
                        if (truePattern.matcher(defaultValue).matches()) {
                            true
                        } else {
                            // A default that matches neither pattern, like a missing default, is
                            // reported through logMissing before it is read as false.
                            if (!falsePattern.matcher(defaultValue).matches()) {
                                ParameterResolver.logMissing("is_tnc_visible", "Boolean")
                            }
                            false
                        }
                    } else {
                        ParameterResolver.logMissing("is_tnc_visible", "Boolean")
                        false
                    }
                }
            }
            PreferencesManager.preferences.edit().putBoolean("remoteConfigIsTNCVisible", remoteConfigIsTNCVisible).apply()

            val displayBanner = config.getString("display_banner")
            // An empty string skips the banner block and keeps earlier banner values. A missing
            // key, bad JSON or a bad date is logged and ends the banner block early.
            if (displayBanner.isNotEmpty()) try {
                val `object` = JSONObject(displayBanner)
                // When is_visible is false only the image and link are emptied; the plan image,
                // flags, campaign type and dates keep their old stored values.
                if (`object`.getBoolean("is_visible")) {
                    // Each field is written right after it is read, so a missing later key leaves
                    // the earlier banner fields of this pass already updated.
                    val imageUrl = `object`.getString("image_url")
                    PreferencesManager.preferences.edit().putString("banner_image", imageUrl).apply()
                    val bannerLink = `object`.getString("link")
                    PreferencesManager.preferences.edit().putString("banner_link", bannerLink).apply()
                    val bannerImgpremiumUrl: String = `object`.getString("plan_image_url")
                    PreferencesManager.preferences.edit().putString("plan_banner_image", bannerImgpremiumUrl).apply()
                    val openInApp: Boolean = `object`.getBoolean("open_in_app")
                    PreferencesManager.preferences.edit().putBoolean("banner_link_open_in_app", openInApp).apply()
                    val showOnCMP: Boolean = `object`.getBoolean("show_on_cmp")
                    PreferencesManager.preferences.edit().putBoolean("banner_link_show_on_cmp", showOnCMP).apply()
                    val showOnPlanPage: Boolean = `object`.getBoolean("show_on_plan_page")
                    PreferencesManager.preferences.edit().putBoolean("banner_link_show_on_plan", showOnPlanPage).apply()
                    val creditUserOnly: Boolean = `object`.getBoolean("credit_user_only")
                    PreferencesManager.preferences.edit().putBoolean("banner_link_credit_user_only", creditUserOnly).apply()
                    val showToAllUser: Boolean = `object`.getBoolean("show_to_all_users")
                    PreferencesManager.preferences.edit().putBoolean("banner_link_all_user", showToAllUser).apply()
                    val campaignType: String = `object`.getString("campaign_type")
                    PreferencesManager.preferences.edit().putString("banner_image_campaign_type", campaignType).apply()

                    // Dates use the pattern year-month-day hour:minute:second with US locale,
                    // interpreted in the device's default time zone.
                    val simpleDateFormat =
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

                    val startDateString: String = `object`.getString("start_date")
                    var startDate = simpleDateFormat.parse(startDateString)
                    // DateFormat.parse(String) throws ParseException instead of returning null,
                    // which the catch below logs; a null here would be stored as epoch zero.
                    if (startDate == null) startDate = Date(0)

                    val endDateString: String = `object`.getString("end_date")
                    var endDate = simpleDateFormat.parse(endDateString)
                    if (endDate == null) endDate = Date(0)

                    // Both dates are written only after both have parsed, so a bad end date also
                    // leaves the old start date in place.
                    PreferencesManager.preferences.edit().putLong("banner_link_start_date", startDate.time).apply()
                    PreferencesManager.preferences.edit().putLong("banner_link_end_date", endDate.time).apply()
                } else {
                    // Empty strings replace the stored image and link.
                    PrefsEditing.putString(PreferencesManager.preferences, "banner_image", "")
                    PrefsEditing.putString(PreferencesManager.preferences, "banner_link", "")
                }
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "Could not read display_banner.", e)
            } catch (e: ParseException) {
                Log.e("FirebaseRemoteConfig", "Could not read display_banner dates.", e)
            }
            val showUpdateScreen = config.getString("show_update_screen")
            // All three update-screen keys are read with required getters; a missing one stops the
            // later writes, while earlier ones in this block stay saved.
            if (showUpdateScreen.isNotEmpty()) try {
                val `object` = JSONObject(showUpdateScreen)
                val updateAvailable = `object`.getBoolean("is_update_available")
                PreferencesManager.preferences.edit().putBoolean("remote_config_is_update_available", updateAvailable).apply()
                val updateVersion = `object`.getInt("update_version")
                PreferencesManager.preferences.edit().putInt("remote_config_update_version", updateVersion).apply()
                val cancelable = `object`.getBoolean("cancelable")
                PrefsEditing.putBoolean(PreferencesManager.preferences, "remote_config_cancelable", cancelable)
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "Could not read show_update_screen.", e)
            }
            val remoteContactSalesFeedbackMetadata: String = config.getString("contact_sales_feedback_metadata")
            PreferencesManager.preferences.edit().putString("remote_contact_sales_feedback_metadata", remoteContactSalesFeedbackMetadata).apply()
            val loggingConfig: String = config.getString("logging_config")
            // restricted_events is read only inside this block, so it is ignored when
            // logging_config is empty, and a JSON error in either value lands in the same catch.
            if (loggingConfig.isNotEmpty()) try {
                val jsonObject = JSONObject(loggingConfig)
                val timeSpan: Long = jsonObject.getLong("time_span_in_min")
                PreferencesManager.preferences.edit().putLong("remote_config_time_span", timeSpan).apply()
                val batchSize: Int = jsonObject.getInt("batch_size")
                PreferencesManager.preferences.edit().putInt("remote_config_batch_size", batchSize).apply()
                val restrictedEvents: String = config.getString("restricted_events")
                if (restrictedEvents.isNotEmpty()) {
                    val jsonArray = JSONArray(restrictedEvents)
                    // An empty array stores an empty set and leaves EventLogConfig untouched; a
                    // non-empty one stores its elements as read, so ["a", 3] gives a set holding a
                    // String and an Integer.
                    if (jsonArray.length() > 0) {
                        val restrictedEventsSet = HashSet<Any>()
                        for (i in 0 until jsonArray.length()) {
                            restrictedEventsSet.add(jsonArray.get(i))
                        }
                        PreferencesManager.setRestrictedEvents(restrictedEventsSet)
                        // Rebuilds the event log configuration from its current builder.
                        val block = ConfigModifier(29)
                        // This RuntimeException is not caught by the JSONException handler, and
                        // the restricted events are already saved by the time it is thrown.
                        if (EventLogConfig.instance == null) {
                            throw RuntimeException("Modification can not possible.Please initialize the EventLogConfig first")
                        }
                        val current = EventLogConfig.instance
                        val builder = current?.builder
                        // The instance becomes the result of the ConfigModifier block applied to
                        // the current builder, or null when the current instance has no builder.
                        EventLogConfig.instance = if (builder != null) block.invoke(builder) as EventLogConfig else null
                    } else {
                        PreferencesManager.setRestrictedEvents(HashSet<Any>())
                    }
                }
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "Could not read logging_config.", e)
            }

            val jsonObjString: String = config.getString("manager_detail_config")
            // Uses isBlank, so whitespace-only text is skipped too; each field is written only
            // when present, so absent fields keep their stored values.
            if (!jsonObjString.isBlank()) try {
                val jsonObject = JSONObject(jsonObjString)
                if (jsonObject.has("manager_detail_name_field")) {
                    val managerDetailNameField: Boolean =
                        jsonObject.getBoolean("manager_detail_name_field")
                    PrefsEditing.putBoolean(PreferencesManager.preferences, "manager_detail_name_field", managerDetailNameField)
                }
                if (jsonObject.has("manager_detail_email_field")) {
                    val managerDetailEmailField: Boolean =
                        jsonObject.getBoolean("manager_detail_email_field")
                    PrefsEditing.putBoolean(PreferencesManager.preferences, "manager_detail_email_field", managerDetailEmailField)
                }
                if (jsonObject.has("manager_detail_contact_number_field")) {
                    val managerDetailContactField: Boolean =
                        jsonObject.getBoolean("manager_detail_contact_number_field")
                    PrefsEditing.putBoolean(PreferencesManager.preferences, "manager_detail_contact_number_field", managerDetailContactField)
                }
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "Could not read manager_detail_config.", e)
            }
        }
    }

    /**
     * Loads both config caches and continues once both loads have completed.
     */
    override fun then(o: Void?): Task<Any?> {
        // Both loads start before either is awaited; Tasks.whenAllComplete succeeds even when one
        // load fails, so TaskCompletionAction gets both tasks to inspect on config.executor.
        val firstFetch = config.fetchedCache.load()
        val secondFetch = config.activatedCache.load()
        return Tasks.whenAllComplete(firstFetch, secondFetch).continueWithTask(
            config.executor,
            TaskCompletionAction(
                config,
                firstFetch,
                secondFetch, 1
            )
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // A failed activation task gives false; every later path returns true, including null
        // settings and failures while updating experiments or rollouts.
        if (!task.isSuccessful) return false
        val fetchedCache = config.fetchedCache
        // The cached task is replaced under the cache's own lock with one already completed with
        // null; the stored data is then cleared outside that lock.
        synchronized(fetchedCache) {
            fetchedCache.cachedTask = Tasks.forResult(null)
        }
        fetchedCache.storage.clear()
        // Null settings are logged and still count as success.
        val fetch = (task.result as RemoteConfigSettings?) ?: return true.also {
            Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
        }
        val registry = config.abtRegistry
        // Experiments are replaced only when a registry exists; parse and experiment errors are
        // logged at different levels and do not stop the rollout step.
        if (registry != null) {
            try {
                registry.replaceAll(RemoteConfigClient.parseExperiments(fetch.abtExperiments))
            } catch (e: JSONException) {
                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e)
            } catch (e: ExperimentException) {
                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e)
            }
        }
        val rollouts = config.rollouts
        try {
            // Each subscriber gets its own SubscriberNotification queued on the rollouts executor;
            // an exception while creating the state or queuing stops the loop and is only logged.
            val state = (rollouts.factory as RolloutsStateFactory).create(fetch)
            for (subscriber in rollouts.subscribers as Set<RolloutsStateUpdater>) (rollouts.executor as Executor).execute(
                SubscriberNotification(subscriber, state, 0)
            )
        } catch (e: Exception) {
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.",
                e
            )
        }
        return true
    }
}
