/*
 * Converts SuggestedJdField to and from a JSON object with a single visible key, using a Boolean
 * adapter taken from the Moshi instance passed in. fromJson skips any other key and builds the
 * object only after the closing brace, so a missing visible is reported at that point.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SuggestedJdFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SuggestedJdField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visible")

    public override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("SuggestedJdField").append(')') }

    public override fun fromJson(reader: JsonReader): SuggestedJdField {
        var visible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here throws right away rather than being treated as if the key were
                // absent.
                0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                    "visible", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If visible never appeared in the object, construction throws instead of returning a
        // default.
        return SuggestedJdField(
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SuggestedJdField?): Unit {
        // A null value cannot be written by this adapter directly; wrapping it with nullSafe lets
        // null go out as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
