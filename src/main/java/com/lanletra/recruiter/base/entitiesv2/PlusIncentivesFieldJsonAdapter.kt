/*
 * Reads and writes PlusIncentivesField as a JSON object whose only key is visible, using Moshi's
 * Boolean adapter. Because the property has no default, fromJson needs the key and rejects a null
 * value. Unknown keys are skipped.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlusIncentivesFieldJsonAdapter(moshi: Moshi) : JsonAdapter<PlusIncentivesField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "visible")

    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(PlusIncentivesField)") }

    override fun fromJson(reader: JsonReader): PlusIncentivesField {
        var visible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A return of -1 means a key other than visible, and both its name and value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    // A JSON null fails at once with a JsonDataException that names both the
                    // property and the JSON key.
                    if (visible == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached only when the key never appeared. With a repeated key, the last value is kept.
        if (visible == null) {
            throw Util.missingProperty("visible", "visible", reader)
        }
        return PlusIncentivesField(
            visible = visible,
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
