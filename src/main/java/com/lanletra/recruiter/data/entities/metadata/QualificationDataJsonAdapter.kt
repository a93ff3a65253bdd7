/*
 * Converts QualificationData to and from JSON, handing the list to the List<Qualification> adapter
 * obtained from Moshi.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class QualificationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<QualificationData>() {
    /**
     * Capacity 39 fits the text exactly: 21 characters of prefix, 17 of class name, 1 closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("QualificationData").append(')')
        }

    private val options: JsonReader.Options = JsonReader.Options.of("options")

    private val nullableListOfQualificationAdapter: JsonAdapter<List<Qualification>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Qualification::class.java), emptySet(), "options")

    public override fun fromJson(reader: JsonReader): QualificationData {
        reader.beginObject()
        val result = QualificationData()

        while (reader.hasNext()) {
            // An explicit JSON null sets options to null; a repeated key keeps the last value
            // read.
            when (reader.selectName(options)) {
                0 -> result.options = nullableListOfQualificationAdapter.fromJson(reader)
                -1 -> {
                    // On no match selectName leaves the name unread, so both the name and its
                    // value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return result
    }

    public override fun toJson(writer: JsonWriter, value: QualificationData?) {
        if (value == null) {
            throw  NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null list is still passed on; whether the key then appears depends on the writer's
        // null serialization setting.
        writer.name("options")
        nullableListOfQualificationAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
