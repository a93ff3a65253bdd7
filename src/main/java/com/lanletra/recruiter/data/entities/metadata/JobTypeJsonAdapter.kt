/*
 * Reads and writes a JobType as a JSON object whose one recognised key is "label", which must be
 * present and non-null when reading; any other key is skipped. fromJson scans the object with the
 * options table and builds the JobType after the object ends, and toJson writes the label back
 * through the same string adapter.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JobTypeJsonAdapter(moshi: Moshi) :
    JsonAdapter<JobType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "label")

    /**
     * Capacity 29 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 7 for
     * "JobType" and 1 for ")".
     */
    override fun toString(): String = buildString(29) {
            append("GeneratedJsonAdapter(").append("JobType").append(')')
        }

    override fun fromJson(reader: JsonReader): JobType {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here, a missing key is caught after the loop, and a
                // repeated key keeps its last value.
                0 -> label = stringAdapter.fromJson(reader)?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return JobType(label?: throw Util.missingProperty("label", "label", reader))
    }

    override fun toJson(writer: JsonWriter, value: JobType?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }

        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
