/*
 * Reads and writes MinimumQualificationField as a JSON object with the keys visible, options,
 * default_option and median_value, using one Moshi sub-adapter per property type. fromJson matches
 * each key against the options table and records in a bit mask which optional keys appeared. It
 * then builds the object through the plain constructor, or through a cached reflective constructor
 * that takes the mask when any optional key was absent. The required visible flag has no mask bit.
 * toJson writes all four keys in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import util.PreferenceUtils
import java.lang.reflect.Constructor

class MinimumQualificationFieldJsonAdapter(moshi: Moshi) : JsonAdapter<MinimumQualificationField>() {

    /**
     * The order matters because selectName returns the index into this list, so positions 0 to 3
     * must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "options", "default_option", "median_value")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "visible")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "defaultOption")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "medianValue")


    @Volatile
    private var constructorRef: Constructor<MinimumQualificationField>? = null

    override fun toString(): String = PreferenceUtils.withCapacity(47, "GeneratedJsonAdapter(MinimumQualificationField)")

    override fun fromJson(reader: JsonReader): MinimumQualificationField {
        reader.beginObject()
        // Starts with every bit set; bits 1, 2 and 3 (values 2, 4 and 8) are cleared when options,
        // default_option and median_value are read.
        var mask: Int = -1
        var visible: Boolean? = null
        var qualificationOptions: List<String>? = null
        var defaultOption: String? = null
        var medianValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed, both name and value, so the reader stays aligned
                    // on the next property.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A visible key that is present but null is rejected here, unlike the three
                    // nullable properties, which accept null.
                    visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
                }

                1 -> {
                    qualificationOptions = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    defaultOption = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    medianValue = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // Any bit still set in mask marks a property that falls back to its default value
        return if (mask == -15) {
            MinimumQualificationField(
                visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
                options = qualificationOptions,
                defaultOption = defaultOption,
                medianValue = medianValue
            )
        } else {
            // The parameter types list the four properties, then the Int mask, then the marker
            // type, and must line up with the arguments passed to newInstance below.
            val constructorRef = this.constructorRef ?: MinimumQualificationField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType, MutableList::class.java, String::class.java, Int::class.javaObjectType, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            constructorRef.newInstance(visible ?: throw Util.missingProperty("visible", "visible", reader), qualificationOptions, defaultOption, medianValue, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MinimumQualificationField?) {
        // A null value can only be written through a nullSafe wrapper; this adapter refuses it
        // directly.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value.visible)
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, value.options)
        writer.name("default_option")
        nullableStringAdapter.toJson(writer, value.defaultOption)
        writer.name("median_value")
        nullableIntAdapter.toJson(writer, value.medianValue)
        writer.endObject()
    }
}
