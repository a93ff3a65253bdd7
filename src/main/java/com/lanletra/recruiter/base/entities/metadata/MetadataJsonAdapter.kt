/*
 * Reads and writes Metadata as a JSON object whose name and version keys are both required.
 * fromJson fills two nullable locals while scanning the object and skips unknown keys. Only after
 * endObject does it check that each local was set. So a missing key fails with missingProperty,
 * while an explicit JSON null fails earlier with unexpectedNull. No mask path exists because
 * neither property has a default.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MetadataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Metadata>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name",
        "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "version")

    override fun
            toString(): String = "GeneratedJsonAdapter(${"Metadata"})"

    override fun fromJson(reader: JsonReader): Metadata {
        var name: String? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    version = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("version", "version", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Metadata(
            name ?: throw Util.missingProperty("name", "name", reader),
            version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    /**
     * Writes name then version; a null Metadata itself is rejected, so callers wanting null output
     * must wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Metadata?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
