/*
 * Reads and writes MinimumSalaryField as a JSON object whose one meaningful key is "visible", with
 * a boolean adapter taken from the supplied Moshi. fromJson walks every key, skips unknown names
 * together with their values, and keeps the last "visible" it sees. toJson writes exactly that one
 * key.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinimumSalaryFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinimumSalaryField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("MinimumSalaryField").append(')') }

    override fun fromJson(reader: JsonReader): MinimumSalaryField {
        var visibleState0: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for "visible" throws here rather than being stored, so the
                // later missing check only catches a key that is absent.
                0 -> visibleState0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                        "visible", reader)
            }
        }
        reader.endObject()
        // This runs after endObject, so the whole object is consumed before an absent "visible" is
        // reported. For example, {} fails here.
        return MinimumSalaryField(
            visible = visibleState0 ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MinimumSalaryField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
