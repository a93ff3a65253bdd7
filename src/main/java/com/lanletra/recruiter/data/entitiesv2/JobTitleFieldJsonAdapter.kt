/*
 * Converts JobTitleField to and from JSON through Moshi. fromJson matches each key against a fixed
 * name table and reads values with a boolean adapter or a JobTitle-list adapter. For each
 * defaulted parameter that is present, it clears a bit in mask0. If no defaulted parameter is
 * absent, it calls the primary constructor. Otherwise it looks up the synthetic defaults
 * constructor once, caches it in constructorRef, and passes mask0 so that absent parameters get
 * their defaults.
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
public class JobTitleFieldJsonAdapter(moshi: Moshi) : JsonAdapter<JobTitleField>() {
    /**
     * The positions here are the indices that selectName returns, so they must stay in step with
     * the when branches below. Any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible",
            "options")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visible")

    private val listJobTitleAdapter: JsonAdapter<List<JobTitle>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, JobTitle::class.java),
            emptySet(), "options")

    @Volatile
    private var constructorRef: Constructor<JobTitleField>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JobTitleField)"

    override fun fromJson(reader: JsonReader): JobTitleField {
        var visible: Boolean? = null
        var options: List<JobTitle>? = null
        // All bits start set, meaning every defaulted parameter is still missing. Only options, at
        // parameter index 1, has a bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for visible fails here. An absent key fails later,
                    // with missingProperty.
                    if (visible == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                }
                1 -> {
                    options = listJobTitleAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, the value tested below. This happens even
                    // when the JSON value is null.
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
            if (visible == null) {
                throw Util.missingProperty("visible", "visible", reader)
            }
            return JobTitleField(
                visible,
                options
            )
        }

        if (constructor == null) {
            constructor = JobTitleField::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        }
        if (visible == null) {
            throw Util.missingProperty("visible", "visible", reader)
        }
        // For {"visible":true}, mask0 stays -1, so bit 1 tells the constructor to use the default
        // null for options. The final null fills the marker slot.
        return constructor.newInstance(
            visible,
            options,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JobTitleField?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer,value.visible)
        writer.name("options")
        listJobTitleAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
