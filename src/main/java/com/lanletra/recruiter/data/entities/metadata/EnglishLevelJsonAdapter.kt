/*
 * Reads and writes EnglishLevel as a JSON object whose only known key is label. It hands the
 * string to Moshi's String adapter and rejects a missing or null label.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EnglishLevelJsonAdapter(moshi: Moshi) : JsonAdapter<EnglishLevel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * A null value throws; wrapping this adapter with nullSafe() handles nulls before this point.
     */
    override fun toJson(writer: JsonWriter, value: EnglishLevel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("EnglishLevel").append(')')
    }

    /**
     * Unknown keys are skipped with their values; a repeated label key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): EnglishLevel {
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    label = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, naming the property and the reader's path.
                    if (label == null) {
                        throw Util.unexpectedNull("label", "label", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reaching here with label still null means the key never appeared, which is reported as a
        // missing property.
        return EnglishLevel(
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }
}
