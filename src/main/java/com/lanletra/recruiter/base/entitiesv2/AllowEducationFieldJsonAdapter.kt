/*
 * Reads and writes AllowEducationField as a one-key JSON object through Moshi. fromJson keeps the
 * last "visible" value it sees and skips other keys. Only after closing the object does it check
 * that the key appeared. toJson throws on a null value and otherwise writes the single key.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import util.PreferenceUtils

class AllowEducationFieldJsonAdapter(moshi: Moshi) : JsonAdapter<AllowEducationField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "visible")

    override fun toString(): String = PreferenceUtils.buildString(41, "GeneratedJsonAdapter(AllowEducationField)")

    override fun fromJson(reader: JsonReader): AllowEducationField {
        reader.beginObject()
        var visible: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, which is distinct from an absent
                    // key, reported after endObject.
                    if (visible == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
            }
        }

        reader.endObject()
        // A payload such as {} reaches this point with visible still null and fails as a missing
        // property.
        if (visible == null) throw Util.missingProperty("visible", "visible", reader)
        return AllowEducationField(visible)
    }

    override fun toJson(writer: JsonWriter, value_: AllowEducationField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
