/*
 * Reads and writes JobCertificateShown as a JSON object with a long "job_id" and a boolean
 * "is_shown", using primitive adapters from the Moshi instance. Both keys are required: fromJson
 * throws unexpectedNull as soon as either holds JSON null, and throws missingProperty after
 * endObject if either never appeared. Errors name both the Kotlin property and the JSON key, such
 * as jobId and job_id. Unknown keys are skipped, and toJson writes job_id and then is_shown.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class JobCertificateShownJsonAdapter(moshi: Moshi) : JsonAdapter<JobCertificateShown>() {
    /**
     * Index 0 is "job_id" and index 1 is "is_shown", matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("job_id", "is_shown")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
            emptySet(), "jobId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!,
            emptySet(), "isShown")

    override fun toString(): String = "GeneratedJsonAdapter(JobCertificateShown)"

    override fun fromJson(reader: JsonReader): JobCertificateShown {
        var jobId: Long? = null
        var isShown: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jobId = longAdapter.fromJson(reader) ?: throw unexpectedNull("jobId", "job_id",
                        reader)
                1 -> isShown = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isShown",
                        "is_shown", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return JobCertificateShown(
                jobId = jobId ?: throw missingProperty("jobId", "job_id", reader),
                isShown = isShown ?: throw missingProperty("isShown", "is_shown", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JobCertificateShown?) {
        // A null value is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() allows it.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_id")
        longAdapter.toJson(writer, value_.jobId)
        writer.name("is_shown")
        booleanAdapter.toJson(writer, value_.isShown)
        writer.endObject()
    }
}
