/*
 * Converts CandidateFeedbackOptionsData to and from a JSON object keyed options and version.
 * fromJson hands each known value to a nested adapter built in init and clears one bit of a mask
 * per key read. The mask then picks either the primary constructor or Kotlin's synthetic defaults
 * constructor, which is looked up by reflection once and cached.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType

class CandidateFeedbackOptionsDataJsonAdapter(moshi: Moshi) : JsonAdapter<CandidateFeedbackOptionsData>() {
    /**
     * The order of keys here fixes the indexes selectName returns: 0 for options and 1 for
     * version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")
    private val nullableListOfCandidateFeedbackOptionsAdapter: JsonAdapter<List<CandidateFeedbackOptions>?>
    private val nullableIntAdapter: JsonAdapter<Int?>

    // Cached synthetic defaults constructor, used when some fields are missing from the JSON
    @Volatile
    private var constructorRef: Constructor<CandidateFeedbackOptionsData>? = null

    override fun toJson(writer: JsonWriter, value: CandidateFeedbackOptionsData?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("options")
        this.nullableListOfCandidateFeedbackOptionsAdapter.toJson(writer, value.options)
        writer.name("version")
        this.nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CandidateFeedbackOptionsData {
        var optionList: List<CandidateFeedbackOptions>? = null
        var version: Int? = null
        // One bit per field, cleared once the field has been read
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their whole value, so extra fields do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    // A repeated key overwrites the earlier value, and an explicit JSON null still
                    // clears the bit.
                    optionList = this.nullableListOfCandidateFeedbackOptionsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    version = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // Clearing both bits turns -1 into -4, the inverse of 3, which means both keys were
        // present and the primary constructor can be used.
        if (mask0 == 3.inv()) {
            return CandidateFeedbackOptionsData(optionList, version)
        }
        val localConstructor = this.constructorRef ?: CandidateFeedbackOptionsData::class.java
            .getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Example: if only version is present, the mask is -1 and the inverse of 2, which is -3.
        // Bit 0 is still set, so the defaults constructor gives options its default null.
        return localConstructor.newInstance(optionList, version, mask0, null)
    }

    /**
     * A capacity of 50 equals the length of the built text: 21 + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("CandidateFeedbackOptionsData")
        append(')')
    }

    init {
        val types: ParameterizedType = Types.newParameterizedType(List::class.java, CandidateFeedbackOptions::class.java)
        this.nullableListOfCandidateFeedbackOptionsAdapter = moshi.adapter<List<CandidateFeedbackOptions>?>(types, emptySet(), "options")
        this.nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")
    }
}
