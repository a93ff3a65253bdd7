/*
 * Reads and writes JobTypeField as a JSON object with Moshi. Keys are matched by index through the
 * options table. visible goes through a primitive boolean adapter and options through a
 * List<String> adapter, while mask0 tracks whether options appeared. The result is built with the
 * primary constructor when options appeared, and otherwise with a reflected defaults constructor
 * cached in constructorRef.
 */
package com.lanletra.recruiter.data.entitiesv2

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
public class JobTypeFieldJsonAdapter(moshi: Moshi) : JsonAdapter<JobTypeField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible",
            "options")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visible")

    private val listStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    /**
     * Volatile, so a constructor cached by one thread is seen by others. A race at worst repeats
     * the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JobTypeField>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JobTypeField)"

    override fun fromJson(reader: JsonReader): JobTypeField {
        var visible: Boolean? = null
        var options: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    if (visible == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
                1 -> {
                    options = listStringAdapter.fromJson(reader)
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
        var constructor = constructorRef

        // Every defaulted parameter was read, so the primary constructor can be used.
        if (mask0 == -3) {
            // -1 with only bit 1 cleared is -3, so this path runs exactly when options was in the
            // JSON, even as null.
            if (visible == null) {
                throw Util.missingProperty("visible", "visible", reader)
            }
            return JobTypeField(
                visible,
                options
            )
        }

        if (constructor == null) {
            // The synthetic constructor takes the declared parameters, an int mask and a marker.
            // Each set mask bit makes that parameter use its default.
            constructor = JobTypeField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
            List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it }
        }
        // visible has no default and no mask bit, so its presence is checked separately on both
        // paths.
        if (visible == null) {
            throw Util.missingProperty("visible", "visible", reader)
        }
        return constructor.newInstance(
            visible,
            options,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JobTypeField?) {
        // A null value is refused outright. nullSafe() is the way to write nullable JobTypeField
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer,value.visible)
        writer.name("options")
        listStringAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
