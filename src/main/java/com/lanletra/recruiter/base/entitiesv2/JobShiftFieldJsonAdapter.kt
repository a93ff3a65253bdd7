/*
 * Converts JobShiftField to and from JSON objects with Moshi, using a boolean adapter and a
 * List<String> adapter obtained from the Moshi instance at construction. Reading walks the
 * object's keys, keeps the last value seen for each known key, skips unknown ones, and records in
 * a bit mask whether options appeared. If it appeared, the primary constructor is called;
 * otherwise a reflected default-argument constructor is looked up once, cached and given the mask.
 * Writing always emits both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JobShiftFieldJsonAdapter(moshi: Moshi) : JsonAdapter<JobShiftField>() {

    /**
     * Position in this list is the index selectName returns below (0 is visible, 1 is options), so
     * reordering it means changing the when branches too.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("visible", "options")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "visible"
    )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(), "options"
    )

    @Volatile
    private var constructorRef: Constructor<JobShiftField>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("JobShiftField").append(')')
    }

    override fun fromJson(reader: JsonReader): JobShiftField {
        var visible: Boolean? = null
        var options: List<String>? = null
        // Cleared bits mark defaulted properties that were present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    visible = booleanAdapter.fromJson(reader)
                    if (visible == null) {
                        throw Util.unexpectedNull(
                            "visible",
                            "visible", reader
                        )
                    }
                }

                1 -> {
                    options = nullableListOfStringAdapter.fromJson(reader)
                    // Only bit 1 is ever cleared because visible has no default, so a read that
                    // sees options ends with -1 and not 2, which is -3.
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -3 means options was present, so every argument is known; a missing visible fails with
        // missingProperty on either branch.
        if (mask0 == -3) {
            if (visible == null) {
                throw Util.missingProperty("visible", "visible", reader)
            }
            return JobShiftField(
                visible,
                options,
            )
        } else {
            // Reached when options was absent and the mask is still -1; the synthetic constructor
            // takes (boolean, List, int mask, marker) and substitutes the declared default for
            // options.
            val localConstructor = constructorRef ?:
            JobShiftField::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            if (visible == null) {
                throw Util.missingProperty("visible", "visible", reader)
            }
            return localConstructor.newInstance(
                visible,
                options,
                mask0,
                null
            )
        }
    }

    /**
     * Null input throws rather than writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: JobShiftField?) {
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
