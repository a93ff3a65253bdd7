/*
 * Maps LocalityField to and from JSON through Moshi, passing each Locality element to whatever
 * adapter the Moshi instance supplies for that type. fromJson collects visible and options. It
 * builds the object directly when options was present, or via a reflected defaults constructor,
 * looked up once and kept in constructorRef, when it was not. toJson emits visible followed by
 * options.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.lanletra.recruiter.data.entities.Locality
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE DO NOT TOUCH THIS FILE
 */
public class LocalityFieldJsonAdapter(moshi: Moshi) : JsonAdapter<LocalityField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible",
            "options")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visible")

    /**
     * Built from a parameterized List<Locality> type, so element handling depends on the Locality
     * adapter registered with moshi.
     */
    private val listLocalityAdapter: JsonAdapter<List<Locality>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Locality::class.java),
            emptySet(), "options")

    @Volatile
    private var constructorRef: Constructor<LocalityField>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LocalityField)"

    override fun fromJson(reader: JsonReader): LocalityField {
        var visible: Boolean? = null
        var options: List<Locality>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    if (visible == null) {
                        // If the boolean adapter yields null, parsing fails at once with
                        // unexpectedNull, since visible is a non-null Boolean.
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
                1 -> {
                    options = listLocalityAdapter.fromJson(reader)
                    // Starting from -1, this leaves -3. Nothing clears any other bit.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, name and value, so extra fields in the payload do
                    // not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef

        // Every defaulted parameter was read, so the primary constructor can be used.
        if (mask0 == -3) {
            if (visible == null) {
                throw Util.missingProperty("visible", "visible", reader)
            }
            return LocalityField(
                visible,
                options
            )
        }

        // Only the first parse that lacks options pays for the reflective lookup. Later ones reuse
        // constructorRef.
        if (constructor == null) {
            constructor = LocalityField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
        }
        if (visible == null) {
            throw Util.missingProperty("visible", "visible", reader)
        }
        // With options absent, mask0 is still -1. Bit 1 being set makes the constructor use the
        // default null, and the trailing null is the marker argument.
        return constructor.newInstance(
            visible,
            options,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: LocalityField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer,value.visible)
        writer.name("options")
        listLocalityAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
