/*
 * Reads and writes ContractField as a JSON object with one required boolean key, "visible".
 * fromJson skips every other key and fails if "visible" is missing or null, so there is no
 * defaults path and no reflection. toJson always writes the key.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContractFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContractField>() {

    private val options: JsonReader.Options = JsonReader.Options.of("visible")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType ?: Boolean::class.java, emptySet(), "visible"
    )

    /**
     * The capacity 35 is 21 prefix characters, 13 for the class name, and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ContractField").append(')')
    }

    override fun fromJson(reader: JsonReader): ContractField {
        reader.beginObject()
        // Starting at null lets a missing key be told apart from an explicit false.
        var visible: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here, and a repeated key simply overwrites the earlier
                // value.
                0 -> visible = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visible", "visible", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "visible" fails with missingProperty instead of building a
        // ContractField.
        return ContractField(
            visible = visible ?: throw Util.missingProperty("visible", "visible", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContractField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.endObject()
    }
}
