/*
 * Converts ApplicantData to and from a JSON object keyed by the names in options. fromJson reads
 * each known key into a local and records in a bitmask which constructor properties were seen. It
 * builds the object through the matching constructor, then applies isRelevant and rowId, which sit
 * outside the constructor. toJson writes all twelve keys in a fixed order through per-type
 * adapters resolved once from the Moshi instance, and the reflective constructor is looked up on
 * first need and cached in constructorRef.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@JvmSuppressWildcards
class ApplicantDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantData>() {
    /**
     * Positions in this list are the numbers selectName returns in fromJson, so reordering it
     * needs the when branches reordered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "info_text", "applicant_profile", "id", "createdAt", "category_id", "user_id", "latitude", "longitude", "user_token", "is_relevant", "rowId")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "status")
    private val applicantProfileAdapter: JsonAdapter<ApplicantProfile?> = moshi.adapter(ApplicantProfile::class.java, emptySet(), "applicantProfile")
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "categoryId")
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRelevant")
    /**
     * Written from fromJson without a lock; volatile makes a stored constructor visible to other
     * threads, and concurrent first calls may each look it up.
     */
    @Volatile
    private var constructorRef: Constructor<ApplicantData>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(ApplicantData)"

    public override fun fromJson(
        reader: JsonReader
    ): ApplicantData {
        var status: String? = null
        var infoText: String? = null
        var applicantProfile: ApplicantProfile? = null
        var id: Long? = null
        var createdAt: String? = null
        var categoryId: Int? = null
        var userId: Int? = null
        var latitudeValue: Double? = null
        var longitudeValue: Double? = null
        var userToken: String? = null
        // These flags tell an absent key apart from a key that was read, so an absent key leaves
        // the property's own value in place.
        var setIsRelevant: Boolean = false
        var isRelevant: Boolean? = null
        var setRowId: Boolean = false
        var rowId: Long? = null

        // All bits start set, and each constructor property found clears its bit, from bit 0 for
        // status to bit 9 for user_token; a bit still set later means the constructor default is
        // used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the key's index in options, or -1 for any other key, whose name and value are
            // skipped; a key seen twice is read twice and the later value wins.
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and (1.inv())
                }

                1 -> {
                    infoText = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and (2.inv())
                }

                2 -> {
                    applicantProfile = applicantProfileAdapter.fromJson(reader)
                    mask0 = (mask0) and (4.inv())
                }

                3 -> {
                    id = longAdapter.fromJson(reader)
                    mask0 = (mask0) and (8.inv())
                }

                4 -> {
                    createdAt = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and (16.inv())
                }

                5 -> {
                    categoryId = intAdapter.fromJson(reader)
                    mask0 = (mask0) and (32.inv())
                }

                6 -> {
                    userId = intAdapter.fromJson(reader)
                    mask0 = (mask0) and (64.inv())
                }

                7 -> {
                    latitudeValue = doubleAdapter.fromJson(reader)
                    mask0 = (mask0) and (128.inv())
                }

                8 -> {
                    longitudeValue = doubleAdapter.fromJson(reader)
                    mask0 = (mask0) and (256.inv())
                }

                9 -> {
                    userToken = stringAdapter.fromJson(reader)
                    mask0 = (mask0) and (512.inv())
                }

                10 -> {
                    isRelevant = booleanAdapter.fromJson(reader)
                    setIsRelevant = true
                }

                11 -> {
                    rowId = longAdapter.fromJson(reader)
                    setRowId = true
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 has only the ten low bits clear, meaning every constructor key was present.
        // Example: a body with just status and id clears bits 0 and 3, giving 0xfffffff6, and
        // takes the else branch. Both branches end with the same values because every default is
        // null.
        val localInstance = if (mask0 == 0xfffffc00.toInt()) {
            ApplicantData(
                status = status,
                infoText = infoText,
                applicantProfile = applicantProfile,
                id = id,
                createdAt = createdAt,
                categoryId = categoryId,
                userId = userId,
                latitude = latitudeValue,
                longitude = longitudeValue,
                userToken = userToken
            )
        } else {
            // Looks up the constructor overload that takes the ten properties, an int bitmask and
            // a marker, where set bits select default values; the trailing null fills the marker
            // slot.
            val localConstructor: Constructor<ApplicantData> = this.constructorRef ?: ApplicantData::class.java.getDeclaredConstructor(String::class.java, String::class.java, ApplicantProfile::class.java, Long::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(status, infoText, applicantProfile, id, createdAt, categoryId, userId, latitudeValue, longitudeValue, userToken, mask0, null)
        }

        localInstance.apply {
            // Inside apply the unqualified names are the locals; when is_relevant is absent, the
            // getter's fallback of true is written back into the field.
            this.isRelevant = if (setIsRelevant) isRelevant else this.isRelevant
            this.rowId = if (setRowId) rowId else this.rowId
        }

        return localInstance
    }

    public override fun toJson(writer: JsonWriter, value: ApplicantData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("info_text")
        stringAdapter.toJson(writer, value.infoText)
        writer.name("applicant_profile")
        applicantProfileAdapter.toJson(writer, value.applicantProfile)
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("createdAt")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("category_id")
        intAdapter.toJson(writer, value.categoryId)
        writer.name("user_id")
        intAdapter.toJson(writer, value.userId)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("user_token")
        stringAdapter.toJson(writer, value.userToken)
        // The getter is used here, so a null isRelevant field is written as true.
        writer.name("is_relevant")
        booleanAdapter.toJson(writer, value.isRelevant)
        writer.name("rowId")
        longAdapter.toJson(writer, value.rowId)
        writer.endObject()
    }
}
