/*
 * Serializes WorkingDaysData to a JSON object with a string list under "options" and an integer
 * under "version", and parses it back. The reader must be at the start of an object, and fromJson
 * consumes it through endObject, ignoring unrecognized keys. Missing keys leave bits set in mask0.
 * Those set bits send construction through a cached reflective default-argument constructor, so
 * the missing properties fall back to null.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@Suppress("LocalVariableName")
public class WorkingDaysDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<WorkingDaysData>() {
    private val optionNames: JsonReader.Options = JsonReader.Options.of("options", "version")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "options")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<WorkingDaysData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(WorkingDaysData)"

    override fun fromJson(reader: JsonReader): WorkingDaysData {
        var options: List<String>? = null
        var version: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(optionNames)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks options as supplied, even when the JSON value was null
                    // or the key repeats.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // -4 means both properties were read, so no defaults are needed
        return if (mask0 == -4) {
            WorkingDaysData(
                options = options,
                version = version
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: list, boxed Integer,
            // primitive int mask, then the marker class.
            val localConstructor: Constructor<WorkingDaysData> = this.constructorRef
                ?: WorkingDaysData::class.java.getDeclaredConstructor(
                    List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 lets set bits choose defaults, for example -2 keeps version null; the
            // trailing null fills the marker parameter.
            localConstructor.newInstance(
                options,
                version,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WorkingDaysData?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are emitted in a fixed order, options then version, matching the declaration.
        writer.beginObject()
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, value.options)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
