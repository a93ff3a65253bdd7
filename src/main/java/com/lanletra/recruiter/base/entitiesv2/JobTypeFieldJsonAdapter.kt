/*
 * Reads and writes JobTypeField as a JSON object with "visible" and "options" keys, using boolean
 * and list-of-string adapters taken from Moshi at construction. fromJson fills a local per key and
 * records in mask0 which optional keys appeared. It then builds the object directly or through
 * Kotlin's defaults constructor. "visible" is required, so it has no mask bit, and the read fails
 * if it is absent or null.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class JobTypeFieldJsonAdapter(moshi: Moshi) : JsonAdapter<JobTypeField>() {
    /**
     * Index order matters: selectName returns 0 for "visible" and 1 for "options", matching the
     * when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "visible")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")

    public override fun toJson(writer: JsonWriter, value_: JobTypeField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("JobTypeField").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<JobTypeField>? = null
    public override fun fromJson(reader: JsonReader): JobTypeField {
        var visible: Boolean? = null
        var options: List<String>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@JobTypeFieldJsonAdapter.options)) {
                0 -> {
                    // A JSON null throws at once because the property is a non-null Boolean.
                    visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "visible", "visible", reader)
                }
                1 -> {
                    options = nullableListOfStringAdapter.fromJson(reader)
                    // Clears bit 1 (0x2), which belongs to the second constructor parameter, the
                    // only one with a default.
                    mask0 = mask0 and 0x2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffd is -1 with only bit 1 cleared, meaning "options" was present.
        // {"visible":true} leaves mask0 at -1 and goes reflective, so options takes its default.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            JobTypeField(
                visible = visible ?: throw Util.missingProperty("visible", "visible",
                        reader),
                options = options
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<JobTypeField> = this.constructorRef ?:
                JobTypeField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments follow the synthetic constructor's order: the declared parameters, then
            // the mask whose set bits select defaults, then a null marker.
            localConstructor.newInstance(
                visible ?: throw Util.missingProperty("visible", "visible", reader),
                options,
                mask0,
                null
            )
        }
    }
}
