/*
 * Converts JobTitleField to and from JSON objects with the keys visible and options, passing each
 * value to an adapter obtained from Moshi. While reading, a bit mask records whether options
 * appeared. That mask decides between calling the primary constructor directly and calling,
 * through reflection, the constructor that fills in defaults. The reflective constructor is looked
 * up once and then cached.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JobTitleFieldJsonAdapter(moshi: Moshi) : JsonAdapter<JobTitleField>() {
    /**
     * The order of the keys here fixes the indexes that selectName returns: 0 is visible and 1 is
     * options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visible")
    private val nullableListOfJobTitleAdapter: JsonAdapter<List<JobTitle>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java, JobTitle::class.java
            ), emptySet(), "options"
        )

    /**
     * Caches the default-filling constructor; with Volatile, other threads see it once it is set,
     * and two threads racing just look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<JobTitleField>? = null

    override fun fromJson(reader: JsonReader): JobTitleField {
        var visible: Boolean? = null
        var options: List<JobTitle>? = null
        // All bits start set, which marks every defaultable parameter as absent; reading options
        // clears bit 1 (value 2), leaving -3.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visible = this.booleanAdapter.fromJson(reader)
                    // A JSON null for visible is rejected because the property is a non-null
                    // Boolean; a missing key is reported below as a missing property.
                    if (visible == null) {
                        throw Util.unexpectedNull(
                            "visible", "visible", reader
                        )
                    }
                }
                1 -> {
                    options = this.nullableListOfJobTitleAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -3 means options was present, even if null, so the direct constructor takes it as read;
        // for example {"visible":true,"options":null} ends here with options set to null.
        return if (mask0 == -3) {
            @Suppress("RemoveExplicitTypeArguments")
            val result = JobTitleField(
                visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
                options = options
            )
            result
        } else {
            // Here options was absent, so mask0 is still -1 and the reflective constructor applies
            // the declared default for options.
            val localConstructor: Constructor<JobTitleField> = this.constructorRef
                ?: JobTitleField::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(
                visible ?: throw Util.missingProperty("visible", "visible", reader),
                options, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobTitleField?) {
        // Both keys are always named in the same order; to write a null JobTitleField, the caller
        // must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        this.booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        this.nullableListOfJobTitleAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JobTitleField" + ")"
    }

}
