/*
 * Maps NoOfOpeningField to a JSON object whose only key is visible, reads it in one pass and
 * writes it back under the same key.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.PreferenceUtils

class NoOfOpeningFieldJsonAdapter(moshi: Moshi) : JsonAdapter<NoOfOpeningField>() {

    /**
     * Index 0 here matches the 0 branch in fromJson, and any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "visible")

    override fun toString(): String = PreferenceUtils.withCapacity(38, "GeneratedJsonAdapter(NoOfOpeningField)")

    override fun fromJson(reader: JsonReader): NoOfOpeningField {
        reader.beginObject()
        var visible: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for visible throws at once, before the rest of the object is
                    // read.
                    visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
                }
            }
        }
        reader.endObject()
        // If visible never appeared, the local is still null and raises a missing-property error
        // that names the reader's path.
        return NoOfOpeningField(visible ?: throw Util.missingProperty("visible", "visible", reader))
    }

    override fun toJson(writer: JsonWriter, value: NoOfOpeningField?) {
        // Nullable input is accepted only through a nullSafe wrapper around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value.visible)
        writer.endObject()
    }
}
