/*
 * Converts TargetBasedField to and from a JSON object holding one required boolean, visible.
 * fromJson skips unknown keys. A null or missing visible makes it throw the exception built by
 * Moshi's Util. toJson writes the key for every non-null value.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.PreferenceUtils

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "ReplaceNotNullAssertionWithElvisReturn")
class TargetBasedFieldJsonAdapter(moshi: Moshi) : JsonAdapter<TargetBasedField>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("visible")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "visible"
    )

    override fun toString(): String {
        return PreferenceUtils.buildString(38, "GeneratedJsonAdapter(TargetBasedField)")
    }

    override fun fromJson(reader: JsonReader): TargetBasedField {
        var visible: Boolean?
        reader.beginObject()
        visible = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    // The check runs at each occurrence, so a null value fails where it appears,
                    // before any later duplicate key could replace it.
                    if (visible == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reaching here with null means the key never appeared; the elvis throw also smart-casts
        // visible to Boolean for the constructor call below.
        visible ?: throw Util.missingProperty("visible", "visible", reader)
        return TargetBasedField(visible)
    }

    override fun toJson(writer: JsonWriter, value_: TargetBasedField?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
