/*
 * Reads and writes NudgeDataItem as a JSON object with the required integer keys median_minExp and
 * median_qual. Both properties go through the same Int adapter. fromJson rejects an explicit null
 * at once with unexpectedNull and skips unknown keys. After the object closes, it rejects any key
 * that never appeared with missingProperty, checking median_minExp first.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NudgeDataItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NudgeDataItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("median_minExp", "median_qual")

    /**
     * One adapter serves both fields, since both are non-null Int; the name given at lookup only
     * labels errors.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "medianMinExp")

    override fun
            toString(): String = "GeneratedJsonAdapter(${"NudgeDataItem"})"

    override fun fromJson(reader: JsonReader): NudgeDataItem {
        var medianMinExp: Int? = null
        var medianQualification: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    medianMinExp = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("medianMinExp", "median_minExp", reader)
                }
                1 -> {
                    medianQualification = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("medianQualification", "median_qual", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NudgeDataItem(
            medianMinExp ?: throw Util.missingProperty("medianMinExp", "median_minExp", reader),
            medianQualification ?: throw Util.missingProperty("medianQualification",
                    "median_qual", reader)
        )
    }

    /**
     * Both keys are always written, median_minExp first; a null item is rejected rather than
     * written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: NudgeDataItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("median_minExp")
        intAdapter.toJson(writer, value_.medianMinExp)
        writer.name("median_qual")
        intAdapter.toJson(writer, value_.medianQualification)
        writer.endObject()
    }
}
