/*
 * Converts LocalityField to and from a JSON object with the keys "visible" and "options",
 * delegating values to a Boolean adapter and a List<Locality> adapter taken from the Moshi
 * instance. fromJson records in a bitmask whether "options" appeared, then calls either the plain
 * constructor or a reflective defaults constructor that is looked up once and cached. toJson
 * writes both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.Locality
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LocalityFieldJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocalityField>() {
    /**
     * The order matters: selectName returns 0 for "visible" and 1 for "options", and fromJson
     * branches on those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("visible", "options")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "visible")

    /**
     * The parameterized type makes the delegate read each element as a Locality rather than as a
     * generic map.
     */
    private val nullableListOfLocalityAdapter: JsonAdapter<List<Locality>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Locality::class.java),
            emptySet(),
            "options",
        )

    @Volatile
    private var constructorRef: Constructor<LocalityField>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LocalityField)"

    override fun fromJson(reader: JsonReader): LocalityField {
        var visible: Boolean? = null
        var options: List<Locality>? = null
        // Starts with every bit set. Clearing bit 1 (value 2) records that "options" was read. Any
        // bit still set makes that parameter take its Kotlin default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here fails at once rather than at construction. A repeated key
                // overwrites the earlier value.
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
                    options = nullableListOfLocalityAdapter.fromJson(reader)
                    // For example, -1 (0xffffffff) becomes 0xfffffffd. An explicit JSON null also
                    // clears the bit, so the null is passed on as given.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are dropped together with their whole value, nested content
                    // included, so extra fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The two are equal only when "options" was present, so no default is needed and the
        // constructor is called without reflection.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LocalityField(
                visible = visible ?: throw missingProperty("visible", "visible", reader),
                options = options,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: LocalityField::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments follow the defaults constructor: the fields, then the mask whose set bits
            // select defaults, then null for the marker. A missing "visible" throws here just as
            // in the direct branch.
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
        value_: LocalityField?,
    ) {
        // Callers that need to write a null LocalityField must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are written in this order even when options is null.
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        nullableListOfLocalityAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
