/*
 * fromJson walks the JSON object by hand, matching keys against a prebuilt options table and
 * passing the nested object to a JobPostField adapter taken from Moshi. toJson writes that one key
 * back.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.io.IOException
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JobPostFieldDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobPostFieldData>() {

    /**
     * selectName returns 0 for "job_post_fields" and -1 for any other key.
     */
    val options = JsonReader.Options.of(
        "job_post_fields"
    )

    val jobPostFieldAdapter = moshi.adapter(JobPostField::class.java, emptySet(), "jobPostField")

    override fun toString(): String = "GeneratedJsonAdapter(JobPostFieldData)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): JobPostFieldData = reader.run {
        beginObject()
        var _field: JobPostField? = null

        while (hasNext()) {
            when (selectName(options)) {
                // A literal JSON null fails here instead of counting as missing.
                0 -> _field = jobPostFieldAdapter.fromJson(this)
                    ?: throw Util.unexpectedNull("jobPostField", "job_post_fields", this)
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()

        // If the key never appeared, this fails with a missing-property error. If the key repeats,
        // the last value wins.
        return JobPostFieldData(
            _field ?: throw Util.missingProperty("jobPostField", "job_post_fields", this)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: JobPostFieldData?) {
        // Null top-level values are rejected. Wrapping the adapter in nullSafe() writes a JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("job_post_fields")
            jobPostFieldAdapter.toJson(this, value.jobPostField)
            endObject()
        }
    }
}
