/*
 * Reads and writes PlusIncentivesField as a JSON object with a single boolean under "visible",
 * using a boolean adapter obtained from the supplied Moshi. Unknown keys are skipped with their
 * values during parsing, and the last "visible" seen is the one kept. Output always holds exactly
 * one key, "visible".
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlusIncentivesFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlusIncentivesField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("PlusIncentivesField").append(')') }

    override fun fromJson(reader: JsonReader): PlusIncentivesField {
        var visibleState0: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null cannot become the non-null flag, so it throws immediately instead of
                // being treated as absent.
                0 -> visibleState0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                        "visible", reader)
            }
        }
        reader.endObject()
        // Reached after endObject; an object such as {} with no "visible" key throws here once it
        // has been fully read.
        return PlusIncentivesField(
            visible = visibleState0 ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlusIncentivesField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
