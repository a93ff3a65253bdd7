/*
 * Reads and writes MinimumQualificationData as a JSON object with the optional keys options and
 * version. While scanning, fromJson tracks which keys were seen in a bit mask and skips any other
 * key. When both were seen, it uses the ordinary constructor. When either is missing, it hands the
 * mask to a cached reflective constructor so the missing property takes its declared default.
 * toJson emits options and then version every time.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MinimumQualificationDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinimumQualificationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    private val nullableListOfStringNullableAnyAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<MinimumQualificationData>? = null

    override fun
            toString(): String = "GeneratedJsonAdapter(${"MinimumQualificationData"})"

    override fun fromJson(reader: JsonReader): MinimumQualificationData {
        var options: List<String?>? = null
        var version: Int? = null
        // Starts with all bits set; each key read clears its own bit, options bit 0 and version
        // bit 1, even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    options = nullableListOfStringNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"version":3} leaves mask0 at 0xfffffffd, not 0xfffffffc, so construction goes
        // through the mask-taking constructor with bit 0 still set, marking options for its
        // default.
        return if (mask0 == 0xfffffffc.toInt()) {
            MinimumQualificationData(
                options,
                version
            )
        } else {
            // The lookup happens only on the first partial object; later calls reuse
            // constructorRef.
            val localConstructor: Constructor<MinimumQualificationData> =
                this.constructorRef ?:
                        MinimumQualificationData::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor.newInstance(
                options,
                version,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MinimumQualificationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        nullableListOfStringNullableAnyAdapter.toJson(writer, value_.options)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
