/*
 * Converts CandidateFeedbackOptions to and from a JSON object keyed option_id and label, using
 * nullable Int and String adapters from the Moshi instance. fromJson tracks which keys it read in
 * a bit mask. It builds the result with the primary constructor when both keys appear, and
 * otherwise through a cached reflective defaults constructor.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class CandidateFeedbackOptionsJsonAdapter(moshi: Moshi) : JsonAdapter<CandidateFeedbackOptions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("option_id", "label")
    private val nullableIntAdapter: JsonAdapter<Int?>
    private val nullableStringAdapter: JsonAdapter<String?>

    // Cached synthetic defaults constructor, used when some fields are missing from the JSON
    @Volatile
    private var constructorRef: Constructor<CandidateFeedbackOptions>? = null

    override fun toJson(writer: JsonWriter, value: CandidateFeedbackOptions?) {
        if (value == null)
            // Writing a null value throws; wrap the adapter with nullSafe to emit JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("option_id")
        this.nullableIntAdapter.toJson(writer, value.optionId)
        writer.name("label")
        this.nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CandidateFeedbackOptions {
        var optionId: Int? = null
        var label: String? = null
        // One bit per field, cleared once the field has been read
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys other than option_id and label are dropped together with their values.
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    // A non-integer option_id makes the nested Int adapter throw, which ends the
                    // parse.
                    optionId = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    label = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        if (mask0 == 3.inv()) {
            return CandidateFeedbackOptions(optionId, label)
        }
        // Because of the volatile caching, concurrent parses may each do the lookup once, but all
        // of them store the same constructor.
        val localConstructor = this.constructorRef ?: CandidateFeedbackOptions::class.java
            .getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Example: a JSON object with no keys leaves the mask at -1, so both parameters take their
        // null defaults; the trailing null fills the marker parameter.
        return localConstructor.newInstance(optionId, label, mask0, null)
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("CandidateFeedbackOptions")
        append(')')
    }

    init {
        this.nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "optionId")
        this.nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "label")
    }
}
