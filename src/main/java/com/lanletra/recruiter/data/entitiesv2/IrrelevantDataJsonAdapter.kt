/*
 * Reads and writes IrrelevantData as a JSON object with twelve keys. Ten of them map to
 * constructor parameters; the other two, is_relevant and rowId, map to body properties. fromJson
 * collects values into locals, tracks the constructor keys in one bitmask and the body keys in a
 * separate set of flags, builds the object, and then assigns the body properties it saw. The typed
 * sub-adapters come from the Moshi instance at construction and are reused for every key of the
 * same type. toJson writes all twelve keys in a fixed order.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IrrelevantDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IrrelevantData>() {
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("IrrelevantData").append(')') }

    /**
     * The order of this list fixes the branch numbers in fromJson, from status at 0 to rowId at
     * 11; unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status",
            "info_text", "applicant_profile", "id", "createdAt", "category_id", "user_id",
            "latitude", "longitude", "user_token", "is_relevant", "rowId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val nullableApplicantProfileAdapter: JsonAdapter<ApplicantProfile?> =
            moshi.adapter(ApplicantProfile::class.java, emptySet(), "applicantProfile")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "categoryId")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isRelevant")

    @Volatile
    private var constructorRef: Constructor<IrrelevantData>? = null

    public override fun fromJson(reader: JsonReader): IrrelevantData {
        var status: String? = null
        var infoText: String? = null
        var applicantProfile: ApplicantProfile? = null
        var id: Long? = null
        var createdAt: String? = null
        var categoryId: Int? = null
        var userId: Int? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var userToken: String? = null
        var isRelevant: Boolean? = null
        var rowId: Long? = null
        // _mask0 starts as all ones, and each constructor key clears its bit, from bit 0 for
        // status to bit 9 for user_token. _set1 starts at zero and gains 0x1 for is_relevant and
        // 0x2 for rowId. A key present with a null value still counts as read.
        var _mask0 = -1
        var _set1 = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    _mask0 = 0xfffffffe.toInt() and _mask0
                }
                1 -> {
                    infoText = nullableStringAdapter.fromJson(reader)
                    _mask0 = 0xfffffffd.toInt() and _mask0
                }
                2 -> {
                    applicantProfile = nullableApplicantProfileAdapter.fromJson(reader)
                    _mask0 = 0xfffffffb.toInt() and _mask0
                }
                3 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    _mask0 = 0xfffffff7.toInt() and _mask0
                }
                4 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    _mask0 = 0xffffffef.toInt() and _mask0
                }
                5 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    _mask0 = 0xffffffdf.toInt() and _mask0
                }
                6 -> {
                    userId = nullableIntAdapter.fromJson(reader)
                    _mask0 = 0xffffffbf.toInt() and _mask0
                }
                7 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = 0xffffff7f.toInt() and _mask0
                }
                8 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    _mask0 = 0xfffffeff.toInt() and _mask0
                }
                9 -> {
                    userToken = nullableStringAdapter.fromJson(reader)
                    _mask0 = 0xfffffdff.toInt() and _mask0
                }
                10 -> {
                    isRelevant = nullableBooleanAdapter.fromJson(reader)
                    _set1 = _set1 or 0x1
                }
                11 -> {
                    rowId = nullableLongAdapter.fromJson(reader)
                    _set1 = _set1 or 0x2
                }
                -1 -> {
                    // Unknown keys are skipped together with their whole value, including nested
                    // objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffc00 means all ten low bits are clear, so every constructor key was present and
        // the constructor is called directly. A JSON object with only status and id, for example,
        // leaves 0xfffffff6. The defaults constructor then gives the eight other parameters their
        // declared null defaults.
        val localInstance = if (_mask0 == 0xfffffc00.toInt()) {
            IrrelevantData(
                status = status,
                infoText = infoText,
                applicantProfile = applicantProfile,
                id = id,
                createdAt = createdAt,
                categoryId = categoryId,
                userId = userId,
                latitude = latitude,
                longitude = longitude,
                userToken = userToken,
            )
        } else {
            // The parameter types must match the constructor's order and nullable boxed types,
            // followed by the int mask and the marker class, for which null is passed below.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    IrrelevantData::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, ApplicantProfile::class.java, Long::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            localConstructor.newInstance(
                status,
                infoText,
                applicantProfile,
                id,
                createdAt,
                categoryId,
                userId,
                latitude,
                longitude,
                userToken,
                _mask0,
                null,
            )
        }
        // When is_relevant was absent, the getter's value is written back, so the field becomes
        // true rather than null. When it was present as null, the field stays null but still reads
        // as true.
        localInstance.isRelevant = if (_set1 and 0x1 != 0) isRelevant else localInstance.isRelevant
        // rowId keeps its initial null unless the key was present.
        localInstance.rowId = if (_set1 and 0x2 != 0) rowId else localInstance.rowId
        return localInstance
    }

    public override fun toJson(writer: JsonWriter, value: IrrelevantData?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("info_text")
        nullableStringAdapter.toJson(writer, value.infoText)
        writer.name("applicant_profile")
        nullableApplicantProfileAdapter.toJson(writer, value.applicantProfile)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("createdAt")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.name("category_id")
        nullableIntAdapter.toJson(writer, value.categoryId)
        writer.name("user_id")
        nullableIntAdapter.toJson(writer, value.userId)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("user_token")
        nullableStringAdapter.toJson(writer, value.userToken)
        // isRelevant is read through its getter, so an instance whose field is null is written
        // with is_relevant true.
        writer.name("is_relevant")
        nullableBooleanAdapter.toJson(writer, value.isRelevant)
        writer.name("rowId")
        nullableLongAdapter.toJson(writer, value.rowId)
        writer.endObject()
    }
}
