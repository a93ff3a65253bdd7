/*
 * Maps NoOfOpeningField to and from a JSON object containing a boolean "visible", which it reads
 * and writes through a boolean adapter from the given Moshi. While parsing, unrecognised keys are
 * skipped with their values, and a repeated "visible" overwrites the earlier one. Serialising
 * always produces a single "visible" entry.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoOfOpeningFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NoOfOpeningField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("NoOfOpeningField").append(')') }

    override fun fromJson(reader: JsonReader): NoOfOpeningField {
        var visibleState0: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value is rejected here as unexpected, rather than left for the
                // missing-property check that follows.
                0 -> visibleState0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                        "visible", reader)
            }
        }
        reader.endObject()
        // The object has already been closed by endObject, so input such as {"other":1} is fully
        // read before this throws for the absent "visible".
        return NoOfOpeningField(
            visible = visibleState0 ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NoOfOpeningField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
