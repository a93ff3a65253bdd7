/*
 * Converts JdFieldData to and from a JSON object with one recognised key, "fields", a nullable
 * JdEditable list handled by an adapter from the Moshi instance. fromJson tracks whether the key
 * appeared and, if it did, calls the ordinary constructor. Otherwise it uses reflection to reach a
 * constructor that applies the declared default for fields. toJson always writes that one key.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class JdFieldDataJsonAdapter(moshi: Moshi) : JsonAdapter<JdFieldData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fields")

    private val nullableListOfJdEditableAdapter: JsonAdapter<List<JdEditable>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, JdEditable::class.java),
                    emptySet(), "fields")

    @Volatile
    private var constructorRef: Constructor<JdFieldData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JdFieldData)"

    override fun fromJson(reader: JsonReader): JdFieldData {
        var fields: List<JdEditable>? = null
        // Bit 0 stays set while "fields" is absent, so the declared default is used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fields = nullableListOfJdEditableAdapter.fromJson(reader)
                    // Clearing bit 0 marks the key as present, so an explicit JSON null yields
                    // JdFieldData(null) rather than the default.
                    mask0 = -2
                }
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == -2) {
            return JdFieldData(fields)
        }
        // When the key is absent, fields is null and mask0 is -1, so the (List, int, marker)
        // constructor substitutes the declared default for fields.
        val localConstructor: Constructor<JdFieldData> = this.constructorRef
                ?: JdFieldData::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
        return localConstructor.newInstance(fields, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: JdFieldData?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        nullableListOfJdEditableAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
