/*
 * Converts MaximumSalaryField to and from a JSON object with "visible" and "options", using a
 * Boolean adapter and a List<LocationCity> adapter from Moshi. fromJson parses keys in any order
 * and tracks in a mask whether "options" was seen. It then builds the object directly, or through
 * a reflectively found defaults constructor cached in a volatile field. toJson writes the same two
 * keys back in fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.LocationCity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class MaximumSalaryFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MaximumSalaryField>() {
    /**
     * The index returned by selectName maps 0 to "visible" and 1 to "options", matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("visible", "options")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "visible")

    private val nullableListOfLocationCityAdapter: JsonAdapter<List<LocationCity>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                LocationCity::class.java,
            ),
            emptySet(),
            "options",
        )

    /**
     * Null until the first object is built with "options" missing. After that, the cached
     * constructor is reused.
     */
    @Volatile
    private var constructorRef: Constructor<MaximumSalaryField>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MaximumSalaryField)"

    override fun fromJson(reader: JsonReader): MaximumSalaryField {
        var visible: Boolean? = null
        var options: List<LocationCity>? = null
        // All 32 bits start set. Only bit 1, the second constructor parameter, is ever cleared
        // here, because "visible" has no default and needs no bit.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A present but null "visible" throws unexpectedNull, while an absent one is
                // caught after the loop with missingProperty.
                0 -> {
                    // visible
                    visible = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "visible",
                            "visible",
                            reader,
                        )
                }

                1 -> {
                    // options
                    options = nullableListOfLocationCityAdapter.fromJson(reader)
                    // The bit is cleared even if the list value is JSON null, so an explicit null
                    // still counts as supplied.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key outside the two known names is consumed together with its value so
                    // the reader stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: input {"visible":true} leaves the mask at -1, which differs from 0xfffffffd, so
        // the reflective path runs and options takes its default.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return MaximumSalaryField(
                visible = visible ?: throw missingProperty("visible", "visible", reader),
                options = options,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef
                    ?: MaximumSalaryField::class.java.getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. The mask tells the constructor which
            // arguments to replace with defaults.
            return localConstructor.newInstance(
                visible ?: throw missingProperty("visible", "visible", reader),
                options,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MaximumSalaryField?,
    ) {
        // Non-null input is required; nullSafe() wraps the adapter to accept null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // "options" is always emitted after "visible", even when it holds null.
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        nullableListOfLocationCityAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
