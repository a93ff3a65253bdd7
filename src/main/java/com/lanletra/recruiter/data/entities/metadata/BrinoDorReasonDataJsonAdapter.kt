/*
 * Converts BrinoDorReasonData to and from JSON with Moshi, using a list-of-Reason adapter and an
 * Int adapter for the two keys. fromJson records in a bit mask which keys appeared. When both
 * appeared it calls the constructor directly. When either is absent it calls the defaults
 * constructor found by reflection and cached in constructorRef.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.base.entities.Reason
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BrinoDorReasonDataJsonAdapter(moshi: Moshi) : JsonAdapter<BrinoDorReasonData>() {
    /**
     * Key order fixes the indices that selectName returns: 0 for options, 1 for version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    private val nullableListOfReasonAdapter: JsonAdapter<List<Reason>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Reason::class.java),
            emptySet(),
            "options"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<BrinoDorReasonData>? = null

    /**
     * Both keys are always written; a null field goes through the nullable adapter, so the
     * writer's serializeNulls setting decides whether it appears.
     */
    override fun toJson(writer: JsonWriter, value: BrinoDorReasonData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        nullableListOfReasonAdapter.toJson(writer, value.options)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BrinoDorReasonData").append(')')
    }

    override fun fromJson(reader: JsonReader): BrinoDorReasonData {
        var options: List<Reason>? = null
        var version: Int? = null
        // Every bit starts set, and reading a key clears its bit (bit 0 options, bit 1 version),
        // even when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    options = nullableListOfReasonAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    version = nullableIntAdapter.fromJson(reader)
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
        // Both bits cleared gives 0xfffffffc. Example: with only version present the mask stays
        // 0xfffffffd, so the else branch runs and bit 0 tells the defaults constructor to default
        // options.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BrinoDorReasonData(
                options = options,
                version = version
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BrinoDorReasonData> =
                this.constructorRef ?: BrinoDorReasonData::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments are the two values, the mask, and null for the marker parameter.
            return localConstructor.newInstance(
                options,
                version,
                mask0,
                null
            )
        }
    }
}
