/*
 * Serialises Perk as a JSON object with a string "label" and an int "id", using String and Int
 * adapters from the Moshi instance. Parsing gathers the values in nullable locals as keys arrive
 * in any order, ignores unknown keys, and constructs the Perk after the closing brace. A JSON null
 * for either key throws immediately, and a key that never appears throws after the object ends.
 * The custom Perk.toString does not affect this format.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PerkJsonAdapter(moshi: Moshi) : JsonAdapter<Perk>() {
    private val options: JsonReader.Options = JsonReader.Options.of("label", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "label")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(Perk)"

    override fun fromJson(reader: JsonReader): Perk {
        var label: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its later value, since each branch simply overwrites the
            // local.
            when (reader.selectName(options)) {
                0 -> label = stringAdapter.fromJson(reader) ?: throw unexpectedNull("label", "label",
                        reader)
                1 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Perk(
                label = label ?: throw missingProperty("label", "label", reader),
                id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Perk?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes label and then id, whatever order they were read in.
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
