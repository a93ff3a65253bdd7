/*
 * Converts between JSON objects and JobLocationType values with Moshi. fromJson reads visible
 * through a Boolean adapter and options through a nullable list adapter, skipping unknown keys;
 * only options, the one defaulted property, owns a mask bit. If options appeared, the primary
 * constructor is called directly; otherwise the cached Kotlin defaults constructor fills in its
 * default. toJson writes both keys in order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobLocationTypeJsonAdapter(moshi: Moshi) : JsonAdapter<JobLocationType>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible",
            "options")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    override fun toString(): String = "GeneratedJsonAdapter(JobLocationType)"

    /**
     * Caches the defaults constructor after the first decode that lacks an options key.
     */
    @Volatile
    private var constructorRef: Constructor<JobLocationType>? = null
    override fun fromJson(reader: JsonReader): JobLocationType {
        // Nullable so that a missing visible key can be told apart from false and reported with
        // missingProperty.
        var visible: Boolean? = null
        var options: List<String>? = null
        // Only bit 1 is used, for options; visible is required and is tracked by null instead.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options names the key list, because the local options variable shadows the
            // property.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for visible throws here; an absent key is caught
                    // later, when the object is built.
                    visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
                }
                1 -> {
                    // An explicit null options value is accepted and still clears the bit, so it
                    // goes through the primary constructor as null.
                    options = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used.
        if (mask == 0xfffffffd.toInt()) {
            return JobLocationType(
                    visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
                    options = options
            )
        } else {
            // Reached only when options was absent: mask stays -1 with bit 1 set, and the
            // constructor substitutes the declared default for options.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<JobLocationType> = this.constructorRef ?: JobLocationType::class.java.getDeclaredConstructor(Boolean::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                    visible ?: throw Util.missingProperty("visible", "visible", reader),
                    options,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobLocationType?) {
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
}
