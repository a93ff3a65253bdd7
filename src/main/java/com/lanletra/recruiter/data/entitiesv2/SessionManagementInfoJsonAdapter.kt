/*
 * Converts SessionManagementInfo to and from a six-key snake_case JSON object, in the shape of a
 * Moshi generated adapter. Reading walks the object once, keeps each value in a local and records
 * in a bit mask which defaulted properties appeared. If every one appeared, the primary
 * constructor is called directly. Otherwise a reflected defaults constructor, cached in a volatile
 * field, fills in the rest. Writing emits all six keys in a fixed order.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

internal class SessionManagementInfoJsonAdapter(moshi: Moshi) : JsonAdapter<SessionManagementInfo>() {
    /**
     * Looked up on the first read that lacks a defaulted key and reused afterwards; a race between
     * threads at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<SessionManagementInfo>? = null

    /**
     * selectName returns an index into this list, so this order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "session_id",
        "session_count",
        "session_resumed_count",
        "session_start_time",
        "session_end_time",
        "session_total_time"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "sessionId")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "sessionCount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "sessionStartTime")
    /**
     * Boxed Long type, so a JSON null reads as null; shared by sessionEndTime and
     * sessionTotalTime.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "sessionEndTime")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SessionManagementInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): SessionManagementInfo {
        var sessionId: String? = null
        // Placeholders for absent keys; when a property's mask bit stays set, the defaults
        // constructor applies the class default instead of this value.
        var sessionCount: Int = 0
        var sessionResumedCount: Int = 0
        var sessionStartTime: Long = 0L
        var sessionEndTime: Long? = null
        var sessionTotalTime: Long? = null
        // Bits 1..5 are cleared for each property with a default value that was read from the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // sessionId has no mask bit: an explicit null fails here, and an absent key fails
                // after the loop.
                0 -> sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "session_id", reader)
                1 -> {
                    sessionCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionCount", "session_count", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    sessionResumedCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionResumedCount", "session_resumed_count", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    sessionStartTime = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sessionStartTime", "session_start_time", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    // An explicit JSON null is stored as is and still clears the bit, so it
                    // overrides the class default rather than falling back to it.
                    sessionEndTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    sessionTotalTime = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used
        if (mask0 == -63) {
            return SessionManagementInfo(
                sessionId = sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
                sessionCount = sessionCount,
                sessionResumedCount = sessionResumedCount,
                sessionStartTime = sessionStartTime,
                sessionEndTime = sessionEndTime,
                sessionTotalTime = sessionTotalTime
            )
        }
        // Otherwise use the synthetic defaults constructor so missing properties get their default values
        val localConstructor: Constructor<SessionManagementInfo> = this.constructorRef
            ?: SessionManagementInfo::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                Long::class.javaObjectType,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            sessionId ?: throw Util.missingProperty("sessionId", "session_id", reader),
            sessionCount,
            sessionResumedCount,
            sessionStartTime,
            sessionEndTime,
            sessionTotalTime,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: SessionManagementInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("session_id")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("session_count")
        intAdapter.toJson(writer, value_.sessionCount)
        writer.name("session_resumed_count")
        intAdapter.toJson(writer, value_.sessionResumedCount)
        writer.name("session_start_time")
        longAdapter.toJson(writer, value_.sessionStartTime)
        writer.name("session_end_time")
        // Whether a null time is written as null or dropped with its key depends on the writer's
        // serializeNulls setting.
        nullableLongAdapter.toJson(writer, value_.sessionEndTime)
        writer.name("session_total_time")
        nullableLongAdapter.toJson(writer, value_.sessionTotalTime)
        writer.endObject()
    }
}
