/*
 * Reads and writes LanguageField as a JSON object with "visible" and "options" keys. Each options
 * element goes through the LanguageData adapter that Moshi resolves for the List<LanguageData>
 * type. fromJson requires "visible" and tracks the optional "options" key in bit 1 of mask0. It
 * builds the result directly when that key appeared and through the cached defaults constructor
 * when it did not.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

class LanguageFieldJsonAdapter(moshi: Moshi) : JsonAdapter<LanguageField>() {
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "visible")

    /**
     * Built with the element type, so Moshi resolves the LanguageData adapter for each list
     * element.
     */
    private val nullableListOfLanguageDataAdapter: JsonAdapter<List<LanguageData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LanguageData::class.java), emptySet(),
        "options")

    public override fun toJson(writer: JsonWriter, value_: LanguageField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        nullableListOfLanguageDataAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    /**
     * The capacity of 35 is the exact length of the built text: 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LanguageField").append(')')
    }

    @Volatile
    private var constructorRef: Constructor<LanguageField>? = null
    public override fun fromJson(reader: JsonReader): LanguageField {
        var visible: Boolean? = null
        var options: List<LanguageData>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this@LanguageFieldJsonAdapter.options)) {
                0 -> {
                    // A null "visible" throws here. A missing one is caught later by
                    // missingProperty when the object is built.
                    visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "visible", "visible", reader)
                }
                1 -> {
                    options = nullableListOfLanguageDataAdapter.fromJson(reader)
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
        // Only bit 1 can be cleared, so 0xfffffffd means "options" was read. Otherwise the
        // reflective path applies the default for options.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly.
            LanguageField(
                visible = visible ?: throw Util.missingProperty("visible", "visible",
                        reader),
                options = options
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<LanguageField> = this.constructorRef ?:
                LanguageField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                visible ?: throw Util.missingProperty("visible", "visible", reader),
                options,
                mask0,
                null
            )
        }
    }
}
