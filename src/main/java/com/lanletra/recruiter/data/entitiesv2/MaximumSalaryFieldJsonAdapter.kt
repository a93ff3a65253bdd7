/*
 * Converts MaximumSalaryField to and from a JSON object keyed "visible" and "options", using a
 * boolean adapter and a LocationCity list adapter taken from the Moshi instance at construction.
 * fromJson gathers each recognised value into a local and tracks in a bitmask whether "options"
 * appeared. It then builds the object either directly or through the reflective defaults
 * constructor, which it caches in constructorRef. toJson always writes both keys in that order.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.lanletra.recruiter.data.entities.LocationCity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaximumSalaryFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaximumSalaryField>() {
    /**
     * Key order fixes the indices that selectName returns: 0 for "visible", 1 for "options" and -1
     * for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    private val nullableListOfLocationCityAdapter: JsonAdapter<List<LocationCity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocationCity::class.java),
            emptySet(), "options")

    /**
     * Filled on the first parse that lacks "options". It is Volatile so that a constructor stored
     * by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<MaximumSalaryField>? = null

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("MaximumSalaryField").append(')') }

    override fun fromJson(reader: JsonReader): MaximumSalaryField {
        var visibleState0: Boolean? = null
        var optionsState0: List<LocationCity>? = null
        // Each set bit marks a constructor parameter that should still take its default. Starting
        // at -1 treats every parameter as absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visibleState0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                            "visible", reader)
                }
                1 -> {
                    optionsState0 = nullableListOfLocationCityAdapter.fromJson(reader)
                    // Clears bit 1, the options parameter, which leaves -3 once "options" is read,
                    // even when its value is JSON null. A repeated key only overwrites the value.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"visible":true,"options":null} ends with mask -3, so this direct branch runs
        // with options null. {"visible":true} keeps -1 and goes to the reflective branch, where
        // the class default applies. A missing "visible" throws in either branch.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MaximumSalaryField(
                visible = visibleState0 ?: throw Util.missingProperty("visible", "visible", reader),
                options = optionsState0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MaximumSalaryField> = this.constructorRef
                    ?: MaximumSalaryField::class.java.getDeclaredConstructor(Boolean::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
                    { this.constructorRef = it }
            // The arguments follow the defaults constructor's shape: the parameters, then the mask
            // that says which to default, then null for the marker slot.
            localConstructor.newInstance(
                visibleState0 ?: throw Util.missingProperty("visible", "visible", reader),
                optionsState0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MaximumSalaryField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        nullableListOfLocationCityAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
