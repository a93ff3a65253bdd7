/*
 * Converts ReasonField to and from a JSON object with a single boolean "visible", read and written
 * through a boolean adapter from the supplied Moshi. fromJson skips unknown names and their values
 * and keeps the last "visible" it finds. toJson writes only that one key.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReasonFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReasonField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("ReasonField").append(')') }

    override fun fromJson(reader: JsonReader): ReasonField {
        var visibleState0: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // Here a null value throws an unexpected-null error, which leaves the later check
                // to handle only a missing key.
                0 -> visibleState0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                        "visible", reader)
            }
        }
        reader.endObject()
        // The check comes after endObject, so a missing "visible", as in {}, is reported once the
        // object has been consumed.
        return ReasonField(
            visible = visibleState0 ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReasonField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
