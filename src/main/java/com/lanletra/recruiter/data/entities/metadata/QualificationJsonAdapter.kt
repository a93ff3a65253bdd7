/*
 * Reads and writes a Qualification as a one-field JSON object, rejecting input whose label is
 * missing or null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class QualificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Qualification>() {
    public override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("Qualification").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "label")

    public override fun fromJson(reader: JsonReader): Qualification {
        reader.beginObject()

        // Stays null until the label key is read, so a null after the loop means the key never
        // appeared.
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once with an error naming the field, instead of
                // reaching the non-null constructor parameter.
                0 -> label = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"name":"x"} skips the unknown key, leaves label null, and throws a
        // missing-property error here.
        return Qualification(
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: Qualification?) {
        if (value == null) {
            throw  NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
