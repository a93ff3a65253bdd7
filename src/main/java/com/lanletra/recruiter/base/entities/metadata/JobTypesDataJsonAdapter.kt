/*
 * Reads and writes JobTypesData as a JSON object with the keys options and version, both optional.
 * fromJson records in mask0 which keys appeared, clearing bit 0 for options and bit 1 for version.
 * If both appeared, it calls the two-argument constructor. Otherwise it calls a reflectively found
 * constructor that also takes the mask, so each missing property gets the class's default. toJson
 * always writes both keys in the same order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobTypesDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobTypesData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    /**
     * Built from a parameterized List of String type; its result is not null-checked, so a null
     * list is stored as it comes.
     */
    private val nullableListOfStringNullableAnyAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<JobTypesData>? = null

    override fun
            toString(): String = "GeneratedJsonAdapter(${"JobTypesData"})"

    override fun fromJson(reader: JsonReader): JobTypesData {
        var options: List<String?>? = null
        var version: Int? = null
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
        // 0xfffffffc has bits 0 and 1 cleared, which only happens when both keys were read; for
        // input holding just version the mask is 0xfffffffd, and the else branch lets options take
        // its default.
        return if (mask0 == 0xfffffffc.toInt()) {
            JobTypesData(
                options,
                version
            )
        } else {
            // Looked up once and kept in constructorRef; the trailing Int and marker parameters
            // receive the mask and null.
            val localConstructor: Constructor<JobTypesData> =
                this.constructorRef ?:
                        JobTypesData::class.java.getDeclaredConstructor(List::class.java,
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

    override fun toJson(writer: JsonWriter, value_: JobTypesData?) {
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
