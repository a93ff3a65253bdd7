/*
 * Reads and writes a JobPostResponse as a JSON object with keys job_id, tab, isDraft and
 * isScreeningApplicable, using Moshi's string and Boolean adapters for the values. fromJson notes
 * which keys appeared in a bit mask. If all four appeared it calls the plain constructor;
 * otherwise it uses the Kotlin defaults constructor, found by reflection and cached in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobPostResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JobPostResponse>() {
    /**
     * Holds the defaults constructor once it has been found by reflection. It is volatile so
     * threads see each other's store, and two threads that race on first use both look up the same
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<JobPostResponse>? = null
    private val options = JsonReader.Options.of("job_id", "tab", "isDraft", "isScreeningApplicable")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "jobId")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isDraft")
    override fun toString() = "GeneratedJsonAdapter(JobPostResponse)"
    override fun fromJson(reader: JsonReader): JobPostResponse {
        var jobId: String? = null
        var openTab: String? = null
        var isDraft: Boolean? = null
        var isScreeningApplicable: Boolean? = null
        // Each bit stands for one property, and a set bit means its key has not been seen yet: bit
        // 0 is jobId through bit 3 for isScreeningApplicable. A key clears its bit even when its
        // value is JSON null, so an explicit null wins over the default.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jobId = stringAdapter.fromJson(reader).also {
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> openTab = stringAdapter.fromJson(reader).also {
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> isDraft = booleanAdapter.fromJson(reader).also {
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> isScreeningApplicable = booleanAdapter.fromJson(reader).also {
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four bits cleared means every key was present. For example, an object with only
        // job_id and isDraft gives 0xfffffffe and then 0xfffffffa, which fails this test. The
        // reflective path then passes 0xfffffffa, and the constructor applies defaults for tab and
        // isScreeningApplicable.
        if (mask == 0xfffffff0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return JobPostResponse(
                jobId = jobId,
                openTab = openTab,
                isDraft = isDraft,
                isScreeningApplicable = isScreeningApplicable
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<JobPostResponse> = this.constructorRef ?:
            JobPostResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(jobId, openTab, isDraft, isScreeningApplicable,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JobPostResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("job_id")
        stringAdapter.toJson(writer, value.jobId)
        writer.name("tab")
        stringAdapter.toJson(writer, value.openTab)
        writer.name("isDraft")
        booleanAdapter.toJson(writer, value.isDraft)
        writer.name("isScreeningApplicable")
        booleanAdapter.toJson(writer, value.isScreeningApplicable)
        writer.endObject()
    }
}
