/*
 * Moshi adapter mapping AmountField to a JSON object that holds only "visible". fromJson needs a
 * non-null boolean for that key and ignores every other key. A repeated key overwrites the earlier
 * value. toJson writes the key back from the instance.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import util.PreferenceUtils

class AmountFieldJsonAdapter(moshi: Moshi) : JsonAdapter<AmountField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "visible")

    override fun toString(): String = PreferenceUtils.buildString(33, "GeneratedJsonAdapter(AmountField)")

    override fun fromJson(reader: JsonReader): AmountField {
        reader.beginObject()
        var visible: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName has to come before skipValue so that the reader moves past the
                    // whole unknown entry.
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
        // Checked after endObject, so an object lacking the key is fully consumed before the error
        // is raised.
        if (visible == null) throw Util.missingProperty("visible", "visible", reader)
        return AmountField(visible)
    }

    override fun toJson(writer: JsonWriter, value_: AmountField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
