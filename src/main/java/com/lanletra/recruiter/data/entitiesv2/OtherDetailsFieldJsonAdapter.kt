/*
 * Serialises OtherDetailsField as a JSON object with one boolean, "visible", delegating the value
 * to a boolean adapter from the supplied Moshi. fromJson tolerates extra keys by skipping them,
 * and the last "visible" read wins. toJson writes only that key.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OtherDetailsFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OtherDetailsField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("OtherDetailsField").append(')') }

    override fun fromJson(reader: JsonReader): OtherDetailsField {
        var visibleState0: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // {"visible":null} fails at this point with an unexpected-null error, not as a
                // missing property.
                0 -> visibleState0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                        "visible", reader)
            }
        }
        reader.endObject()
        // This check follows endObject, so a missing "visible" is reported only after the entire
        // object has been consumed. For example, {} throws here.
        return OtherDetailsField(
            visible = visibleState0 ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OtherDetailsField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
