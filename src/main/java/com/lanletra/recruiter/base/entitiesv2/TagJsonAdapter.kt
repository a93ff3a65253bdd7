/*
 * Maps Tag to and from a JSON object with two nullable string keys, key and value, using one
 * shared String? adapter. No mask or constructor cache is needed, because a missing key just
 * leaves its field null. toJson writes both names in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import util.PreferenceUtils

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType", "ReplaceNotNullAssertionWithElvisReturn")
class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "value")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "key"
    )

    override fun toString(): String {
        return PreferenceUtils.buildString(25, "GeneratedJsonAdapter(Tag)")
    }

    override fun fromJson(reader: JsonReader): Tag {
        var key: String?
        var value: String?
        reader.beginObject()
        // Both start null, so {"key":"a"} yields Tag("a", null) and {} yields Tag(null, null).
        value = null
        key = value
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves unmatched names unread, so the name and its value are
                    // skipped explicitly.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // There is no required-field check: any object, even one with only unknown keys, produces
        // a Tag.
        return Tag(key, value)
    }

    override fun toJson(writer: JsonWriter, value_: Tag?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
