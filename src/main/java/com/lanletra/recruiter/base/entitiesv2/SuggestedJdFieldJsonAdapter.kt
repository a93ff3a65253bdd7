/*
 * Reads and writes SuggestedJdField as a JSON object with one boolean key, visible. fromJson skips
 * any other key. It fails both when visible is absent and when its adapter yields null, because
 * the property is non-nullable and has no default. toJson writes the key for every non-null value.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.PreferenceUtils

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "ReplaceNotNullAssertionWithElvisReturn")
class SuggestedJdFieldJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestedJdField>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("visible")
    /**
     * Primitive boolean type, matching the non-nullable property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "visible"
    )

    override fun toString(): String {
        return PreferenceUtils.buildString(38, "GeneratedJsonAdapter(SuggestedJdField)")
    }

    override fun fromJson(reader: JsonReader): SuggestedJdField {
        var visible: Boolean?
        reader.beginObject()
        visible = null
        // A repeated visible key is read again, and the last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    if (visible == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
            }
        }
        reader.endObject()
        // visible is still null here only when the key never appeared, so this reports a missing
        // property rather than a null one.
        return if (visible == null) {
            throw Util.missingProperty("visible", "visible", reader)
        } else {
            SuggestedJdField(visible)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SuggestedJdField?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
