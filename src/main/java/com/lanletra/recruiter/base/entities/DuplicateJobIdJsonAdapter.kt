/*
 * Reads and writes DuplicateJobId as a JSON object with five keys, reusing one Date adapter for
 * both posted_on and refreshed_on. fromJson clears one mask bit per key seen and calls the primary
 * constructor only when all five appeared. Otherwise it calls the cached defaults constructor, so
 * absent keys take the data class defaults, including "UNDER_REVIEW" for job_status. toJson writes
 * all five keys in declaration order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DuplicateJobIdJsonAdapter(moshi: Moshi) : JsonAdapter<DuplicateJobId>() {
    private val options: JsonReader.Options = JsonReader.Options.of("job_id", "posted_on",
            "job_status", "is_refreshable", "refreshed_on")

    /**
     * Uses the boxed Long type to match the nullable jobId property; the constructor lookup below
     * names the same boxed type.
     */
    private val jobIdAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "jobId")

    /**
     * Also read and written for refreshed_on, since both properties are Date and there is no
     * separate refreshedOn adapter.
     */
    private val postedOnAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "postedOn")

    private val prevJobStatusAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "prevJobStatus")

    private val isRefreshableAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRefreshable")

    @Volatile
    private var constructorRef: Constructor<DuplicateJobId>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DuplicateJobId").append(')')
    }

    override fun fromJson(reader: JsonReader): DuplicateJobId? {
        var jobId: Long? = null
        var postedOn: Date? = null
        // This null is passed on only when job_status was read. When the key is absent, bit 2
        // stays set and the constructor default wins.
        var prevJobStatus: String? = null
        var isRefreshable: Boolean? = null
        var refreshedOn: Date? = null
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    jobId = jobIdAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    postedOn = postedOnAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    // An explicit "job_status": null still clears bit 2, so the result holds null
                    // rather than "UNDER_REVIEW".
                    prevJobStatus = prevJobStatusAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    isRefreshable = isRefreshableAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    refreshedOn = postedOnAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is ~0x1f, meaning all five bits are cleared. Example:
        // {"job_id":7,"posted_on":...} leaves 0xfffffffc, and bits 2 to 4 stay set, so
        // prevJobStatus becomes "UNDER_REVIEW" while isRefreshable and refreshedOn become null.
        if (mask == 0xffffffe0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return DuplicateJobId(
                    jobId = jobId,
                    postedOn = postedOn,
                    prevJobStatus = prevJobStatus,
                    isRefreshable = isRefreshable,
                    refreshedOn = refreshedOn
            )
        } else {
            // Nullable Long? and Boolean? compile to java.lang.Long and java.lang.Boolean
            // parameters, so the boxed classes are needed here for the lookup to match.
            val localConstructor = constructorRef ?:
            DuplicateJobId::class.java.getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                    jobId,
                    postedOn,
                    prevJobStatus,
                    isRefreshable,
                    refreshedOn,
                    mask,
                    /*DefaultConstructorMarker=*/null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Each property is written under its JSON
     * key, so isRefreshable appears as is_refreshable and prevJobStatus as job_status.
     */
    override fun toJson(writer: JsonWriter, value: DuplicateJobId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_id")
        jobIdAdapter.toJson(writer, value.jobId)
        writer.name("posted_on")
        postedOnAdapter.toJson(writer, value.postedOn)
        writer.name("job_status")
        prevJobStatusAdapter.toJson(writer, value.prevJobStatus)
        writer.name("is_refreshable")
        isRefreshableAdapter.toJson(writer, value.isRefreshable)
        writer.name("refreshed_on")
        postedOnAdapter.toJson(writer, value.refreshedOn)
        writer.endObject()
    }
}
