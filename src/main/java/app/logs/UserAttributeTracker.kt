/*
 * Validates user attributes, turns them into tracked records and sends them as user attribute
 * events, skipping repeats within the flush interval. trackUserAttribute is the entry point: it
 * checks SDK state, name, value type and blacklist, converts arrays to JSONArray and sends
 * timestamp and location attributes to saveTypedAttribute. Other attributes become a
 * TrackedUserAttribute, SHA-1 hashed unless it is the unique id, and pass to
 * saveAttributeIfChanged. That method compares the record with the stored one, dispatches through
 * dispatchAttributeEvent and persists it. Separately, updateBatchIfRequired and addMetaToBatch
 * stamp a batch payload with meta and a request id.
 */
package app.logs

import android.content.Context
import android.location.Location
import app.banner2.RichPushUtils
import app.builder.PropertiesBuilder
import app.chain.ChainHelper
import gg.ArrayUtils2
import garbeto.currentDateString
import app.data.PayloadRecord
import app.data.TrackedUserAttribute
import app.identifiers.DeviceIdentifiers
import app.messaging.logs.AttributeRefLogMessage
import app.messaging.logs.TrackedAttributeLogMessage
import app.messaging.logs.UserAttributeLogMessage
import app.preferences.PayloadRecordLiveEvent
import app.properties.AttributeProperties
import app.push3.PushHelperUtils
import app.util.GeoValue
import app.util4.AppUtils
import binding.BatchMeta
import core.utils.HashUtils
import kotlin.jvm.internal.Ref
import org.json.JSONArray
import org.json.JSONObject
import push.config.CampaignEvent
import push.config.DeviceAttribute
import push.config.EventCategory
import push.config.SdkInstance
import sdk.core.InstanceRegistry
import java.util.Date

// kind: every value sets up the same state
internal class UserAttributeTracker(private val sdkInstance: SdkInstance, kind: Int) {

    companion object {
        /**
         * Determines the type of the provided attribute value.
         *
         * @param value The attribute value whose type needs to be determined.
         * @return An integer representing the attribute type:
         *         - 1: For any other value, e.g. a String.
         *         - 2: When the value is a Double.
         *         - 3: When the value is an Int.
         *         - 4: When the value is a Long.
         *         - 5: When the value is a Boolean.
         *         - 6: When the value is a Float.
         *         - 7: When the value is a JSONArray.
         */
        @JvmStatic
        fun getAttributeType(value: Any?): Int {
            // Each branch tests a distinct type, so an Int 5 gives 3 while the String "5" gives 1,
            // and null also falls to 1.
            return when (value) {
                is Int -> 3
                is Double -> 2
                is Long -> 4
                is Boolean -> 5
                is Float -> 6
                is JSONArray -> 7
                else -> 1
            }
        }
    }

    /**
     * Only TIMESTAMP and LOCATION attributes are dispatched here; any other type is logged and
     * dropped without an event.
     */
    fun saveTypedAttribute(context: Context, deviceAttribute: DeviceAttribute) {
        val name = deviceAttribute.name
        val value = deviceAttribute.value
        when (deviceAttribute.type) {
            EventCategory.TIMESTAMP -> {
                // Date is tested before Long, and each branch returns after its dispatch, so at
                // most one event goes out; a timestamp of any other type is only logged.
                if (value is Date) {
                    val properties = AttributeProperties(12)
                    properties.addAttribute(value, name)
                    dispatchAttributeEvent(context, properties.builder.build())
                    return
                }
                if (value is Long) {
                    val builder = PropertiesBuilder(10)
                    builder.addEpochAttribute(value, name)
                    dispatchAttributeEvent(context, builder.build())
                    return
                }
                sdkInstance.logger.log(message = UserAttributeLogMessage(this, case = 3))
            }

            // Location values are passed on as they are, with no type check, unlike timestamps.
            EventCategory.LOCATION -> {
                val properties = AttributeProperties(12)
                properties.addAttribute(value, name)
                dispatchAttributeEvent(context, properties.builder.build())
            }

            else -> {
                sdkInstance.logger.log(message = UserAttributeLogMessage(this, case = 2))
            }
        }
    }

    /**
     * Checks run in a fixed order, and each failing check logs and returns, so a rejected
     * attribute never reaches the repository. Any exception along the way is caught and logged at
     * level 1 instead of propagating.
     */
    fun trackUserAttribute(context: Context, userAttribute: DeviceAttribute) {
        try {
            // The attribute is held in an ObjectRef because it may be replaced below by a copy
            // with a JSONArray value, and the log messages are given the ref rather than the
            // value.
            val attributeRef = Ref.ObjectRef<DeviceAttribute>()
            attributeRef.element = userAttribute

            sdkInstance.logger.log(message = AttributeRefLogMessage(this, attributeRef, 0))

            if (!AppUtils.isSdkEnabled(context, sdkInstance)) {
                sdkInstance.logger.log(2, message = UserAttributeLogMessage(this, case = 5))
                return
            }

            // A blank name such as "  " is rejected before any value checks.
            if (attributeRef.element.name.isBlank()) {
                sdkInstance.logger.log(2, message = UserAttributeLogMessage(this, case = 6))
                return
            }

            val value = attributeRef.element.value
            // The value must be one of the listed scalar, date or location types, or pass
            // AppUtils.isValidAttributeValue; anything else is dropped.
            if (value !is String && value !is Int && value !is Long && value !is Double
                && value !is Float && value !is Boolean && value !is Date
                && value !is GeoValue && value !is Location && !AppUtils.isValidAttributeValue(value)
            ) {
                sdkInstance.logger.log(2, message = AttributeRefLogMessage(this, attributeRef, 1))
                return
            }

            // Object arrays become a JSONArray through an ArrayList, and primitive arrays are
            // wrapped directly, so an IntArray of 1 and 2 becomes [1,2]; copy keeps the name and
            // type.
            if (attributeRef.element.value is Array<*>) {
                sdkInstance.logger.log(message = UserAttributeLogMessage(this, case = 7))
                attributeRef.element = attributeRef.element.copy(value = JSONArray(ArrayUtils2.toArrayList(attributeRef.element.value as Array<*>)))
            }else if (AppUtils.isPrimitiveArray(attributeRef.element.value)) {
                attributeRef.element = attributeRef.element.copy(value = JSONArray(attributeRef.element.value))
            }

            // The validator is only used on the unique id path below.
            val validator = PushHelperUtils(19)
            val blackListedAttributes = sdkInstance.configuration.eventPolicyConfig.blackListedUserAttributes
            // The blacklist is checked after array conversion but before type routing, so a
            // blacklisted timestamp or location is never sent.
            if (blackListedAttributes.contains(attributeRef.element.name)) {
                sdkInstance.logger.log(2, message = AttributeRefLogMessage(this, attributeRef, 2))
                return
            }

            // Timestamp and location attributes leave here, skipping the empty check, the tracked
            // record and the change check.
            if (attributeRef.element.type == EventCategory.TIMESTAMP || attributeRef.element.type == EventCategory.LOCATION) {
                sdkInstance.logger.log(message = UserAttributeLogMessage(this, case = 8))
                saveTypedAttribute(context, attributeRef.element)
                return
            }

            // A value that passes isValidAttributeValue, or is a JSONArray, is still dropped when
            // isEmptyAttribute flags the attribute.
            if ((AppUtils.isValidAttributeValue(attributeRef.element.value) || attributeRef.element.value is JSONArray)
                && PushHelperUtils.isEmptyAttribute(attributeRef.element)
            ) {
                sdkInstance.logger.log(2, message = UserAttributeLogMessage(this, case = 9))
                return
            }


            // The value is stored as text, with a type name from getAttributeType, so an Int 5
            // becomes "5" with the name ChainHelper gives type 3.
            val tracketUserAttribute = TrackedUserAttribute(
                timestamp = System.currentTimeMillis(),
                name = attributeRef.element.name,
                value = attributeRef.element.value.toString(),
                type = ChainHelper.attributeTypeName(getAttributeType(attributeRef.element.value))
            )

            sdkInstance.logger.log(message = AttributeRefLogMessage(this, attributeRef, 3))

            // previously tracked value of this attribute
            val repository = InstanceRegistry.getCoreRepository(context, sdkInstance)
            // Looked up by name; a null result means nothing was stored, and
            // saveAttributeIfChanged then always sends.
            val trackedAttribute = repository.getEventFromPrefOrDb(tracketUserAttribute.name)

            // If the user is tracking unique id then this will be handled separately
            if (tracketUserAttribute.name == "USER_ATTRIBUTE_UNIQUE_ID") {
                val eventPolicyConfig = sdkInstance.configuration.eventPolicyConfig

                // When isTrackedUniqueIdAllowed rejects the value against blockUniqueIdRegex,
                // nothing is dispatched or saved.
                if (!validator.isTrackedUniqueIdAllowed(eventPolicyConfig.blockUniqueIdRegex, tracketUserAttribute.value)) {
                    sdkInstance.logger.log(2, message = TrackedAttributeLogMessage(this, tracketUserAttribute, 1))
                    return
                }


                val existingUId = InstanceRegistry.getCoreRepository(context, sdkInstance).getUniqueId()
                // Only a different id replacing a stored one triggers updateRegistration; a first
                // id, with nothing stored, does not.
                if (existingUId != null && tracketUserAttribute.value != existingUId) {
                    val deviceState = InstanceRegistry.getSdkState(sdkInstance).deviceState
                    deviceState.updateRegistration(context, true)
                }

                // The unique id keeps its plain value, unlike other attributes, which are hashed
                // below.
                saveAttributeIfChanged(context, attributeRef.element, tracketUserAttribute, trackedAttribute)
                return
            }

            // Other attributes store the SHA-1 of their value, so the change check compares
            // hashes, while the dispatched event still carries the raw value from the
            // DeviceAttribute.
            tracketUserAttribute.value = HashUtils.sha1(tracketUserAttribute.value)

            sdkInstance.logger.log(message = TrackedAttributeLogMessage(this, trackedAttribute, 2))

            saveAttributeIfChanged(context, attributeRef.element, tracketUserAttribute, trackedAttribute)
        } catch (t: Exception) {
            sdkInstance.logger.log(1, t, message = UserAttributeLogMessage(this, case = 4))
        }
    }

    /**
     * Save user attribute if the attribute is new or has changed
     */
    fun saveAttributeIfChanged(context: Context, deviceAttribute: DeviceAttribute, trackedAttribute: TrackedUserAttribute, previousAttribute: TrackedUserAttribute?) {
        // An update is skipped only when a previous record has the same name, value and type and
        // its timestamp plus flushIntervalMillis is at least the new timestamp; with a 3600000 ms
        // interval, a repeat 1000 ms later is dropped but one 3600001 ms later is sent.
        val config = sdkInstance.configuration.eventPolicyConfig
        val name = trackedAttribute.name
        if (previousAttribute != null &&
            name == previousAttribute.name &&
            trackedAttribute.value == previousAttribute.value &&
            trackedAttribute.type == previousAttribute.type &&
            previousAttribute.timestamp + config.flushIntervalMillis >= trackedAttribute.timestamp
        ) {
            sdkInstance.logger.log(message = UserAttributeLogMessage(this, case = 10))
            return
        }

        // The event carries one key, the raw name, with its raw value, not the hashed text in the
        // record.
        val properties = JSONObject()
        properties.put(deviceAttribute.name, deviceAttribute.value)
        dispatchAttributeEvent(context, properties)
        sdkInstance.logger.log(message = TrackedAttributeLogMessage(this, trackedAttribute, 0))
        val repository = InstanceRegistry.getCoreRepository(context, sdkInstance)
        // Unique ids are saved through their own repository call; all other attributes go to
        // saveTrackedUserAttribute.
        if (name == "USER_ATTRIBUTE_UNIQUE_ID") {
            sdkInstance.logger.log(message = UserAttributeLogMessage(this, case = 0))
            repository.saveUniqueIdAttribute(trackedAttribute)
            return
        }
        repository.saveTrackedUserAttribute(attribute = trackedAttribute)
    }
    /**
     * Wraps the JSON in a CampaignEvent of type EVENT_ACTION_USER_ATTRIBUTE and tracks it before
     * any unique id handling.
     */
    fun dispatchAttributeEvent(context: Context, event: JSONObject) {
        val campaignEvent  = CampaignEvent(
            eventJson = event,
            eventType = "EVENT_ACTION_USER_ATTRIBUTE"
        )
        AppUtils.trackEvent(context, campaignEvent, sdkInstance)
        // ignoreCase is false, so only an action exactly equal to USER_ATTRIBUTE_UNIQUE_ID leads
        // to handleUniqueIdChange.
        if (campaignEvent.action.equals("USER_ATTRIBUTE_UNIQUE_ID", false)) {
            sdkInstance.logger.log(
                message = UserAttributeLogMessage(this, case = 1)
            )
            handleUniqueIdChange(context, sdkInstance)
        }
    }
    
    /**
     * A payload that already holds MOE-REQUEST-ID is returned untouched, so a second call on the
     * same batch changes nothing. Otherwise meta and the request id are added in place, and on any
     * exception the batch is returned as it stands, possibly partly updated.
     */
    fun updateBatchIfRequired(context: Context, batch: PayloadRecord): PayloadRecord {
        try {
            val payload = batch.payload
            if (payload.has("MOE-REQUEST-ID")) {
                sdkInstance.logger.log(
                    message = BatchUpdaterLogMessage(this, 1)
                )
                return batch
            }
            sdkInstance.logger.log(
                message = BatchUpdaterLogMessage(this, 2)
            )
            val coreRepository = InstanceRegistry.getCoreRepository(context, sdkInstance)
            val identifiers: DeviceIdentifiers = coreRepository.getIdentifiers()
            addMetaToBatch(
                payload,
                identifiers
            )
            batch.payload = payload

            // A batch with id -1 is not written to the database; it is only returned with its
            // updated payload.
            if (batch.id != -1L) {
                coreRepository.writeBatchToDb(batch)
                return batch
            }
        } catch (e: Exception) {
            sdkInstance.logger.log(
                1, e, message = BatchUpdaterLogMessage(this, 3)
            )
        }
        return batch
    }
    fun addMetaToBatch(payload: JSONObject, identifiers: DeviceIdentifiers) {
        // A missing meta key or a parse failure gives null, which falls back to a fresh BatchMeta
        // with a new id, the current date string and no preferences.
        var meta: BatchMeta? = try {
            if (payload.has("meta")) {
                val jsonObject = payload.getJSONObject("meta")
                val preferences = if(jsonObject.has("dev_pref"))
                                            // Only whether dev_pref holds an e_t_p key is kept,
                                            // not that key's value.
                                            PayloadRecordLiveEvent(jsonObject.getJSONObject("dev_pref").has("e_t_p"), 5)
                                   else null
                BatchMeta(
                    preferences,
                    jsonObject.optString("bid", ""),
                    jsonObject.optString("request_time", ""),
                    InstanceRegistry.getSdkMeta(sdkInstance).appId
                )
            } else
                null
        } catch (e: Exception) {
            sdkInstance.logger.log(
                1, e, message = BatchUpdaterLogMessage(this, 0)
            )
            null
        } ?: BatchMeta(
            null,
            RichPushUtils.generateUniqueId(),
            currentDateString(),
            InstanceRegistry.getSdkMeta(sdkInstance).appId
        )


        // Missing bid or request_time keys read as empty through optString, so each is regenerated
        // here rather than sent blank.
        if ( meta.bid.isNullOrBlank()) {
            meta.bid = RichPushUtils.generateUniqueId()
        }
        if ( meta.requestTime.isNullOrBlank()) {
            meta.requestTime = currentDateString()
        }
        val jsonObject = JSONObject().apply batchMeta@{
            put("bid", meta.bid)
            put("request_time", meta.requestTime)
            meta.preferences?.let {
                JSONObject().apply {
                    // e_t_p is sent, as false, only when the preference flag is set
                    if(it.trackingEnabled) {
                        put("e_t_p", false)
                    }
                    // An empty object is never attached, so without the flag the rebuilt meta has
                    // no dev_pref.
                    if (length() > 0) {
                        this@batchMeta.put("dev_pref", this)
                    }
                }
            }
        }

        // The old meta is replaced by one holding only bid, request_time and an optional dev_pref;
        // any other keys it had are dropped.
        payload.put("meta", jsonObject)


        // The three parts are joined with no separator, so bid "b1", request time "t1" and device
        // id "d1" hash "b1t1d1"; changing any part changes the id.
        payload.put(
            "MOE-REQUEST-ID",
            HashUtils.sha1(meta.bid + meta.requestTime + identifiers.deviceId)
        )
    }
}
