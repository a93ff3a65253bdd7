/*
 * Reads and writes a Config by handing its single key, sub_tabs, to the SubTabData adapter that
 * Moshi supplies when the adapter is built. Because Config declares no default, fromJson builds it
 * directly, with no mask and no reflective constructor. It rejects input that lacks the key or
 * sets it to null.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
public class ConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Config>() {
    private val options: JsonReader.Options = JsonReader.Options.of("sub_tabs")

    private val subTabDataAdapter: JsonAdapter<SubTabData> = moshi.adapter(SubTabData::class.java,
            emptySet(), "subTabData")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Config").append(')') }

    override fun fromJson(reader: JsonReader): Config {
        var subTabData: SubTabData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null under sub_tabs fails here with unexpectedNull, so it never
                    // reaches the non-null property.
                    subTabData = subTabDataAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("subTabData", "sub_tabs", reader)
                }
            }
        }
        reader.endObject()
        // A missing key leaves subTabData null and fails here with missingProperty. If the key
        // repeats, the last value read is the one kept.
        return Config(
                subTabData = subTabData ?: throw Util.missingProperty("subTabData",
                        "sub_tabs", reader)
        )
    }

    override fun toJson(writer: JsonWriter, `value_`: Config?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub_tabs")
        subTabDataAdapter.toJson(writer, `value_`.subTabData)
        writer.endObject()
    }
}
