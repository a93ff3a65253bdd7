/*
 * Converts Option to and from a JSON object with the keys details, id, label and question_id, all
 * handled by one String adapter. fromJson records in a bit mask which keys appeared. When all four
 * appeared it calls the constructor directly. Otherwise it hands the mask to Kotlin's
 * default-argument constructor, which is looked up by reflection once and kept in a volatile
 * field. toJson passes the four names to the writer in a fixed order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

/** A [com.squareup.moshi.JsonAdapter] for [Option]. */
class OptionJsonAdapter(moshi: Moshi) : JsonAdapter<Option>() {
    /**
     * selectName returns the index of the matched key in this list, so the order must match the
     * when branches in fromJson: 0 details, 1 id, 2 label, 3 question_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("details", "id", "label", "question_id")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "details")
    @Volatile
    private var constructor: Constructor<Option>? = null

    override fun toString(): String = PreferenceUtils.buildString(28, "GeneratedJsonAdapter(Option)")

    override fun fromJson(reader: JsonReader): Option {
        reader.beginObject()
        var details: String? = null
        var id: String? = null
        var label: String? = null
        var question_id: String? = null
        // Starts with every bit set, and each key read clears its own bit, so a bit still set
        // means that argument takes its declared default. If a key is repeated in the input, the
        // later value overwrites the earlier one and clears the same bit again.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    details = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    id = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    question_id = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Example: input holding only id gives mask 0xfffffffd rather than 0xfffffff0, so the
        // reflective branch runs and details, label and questionId take their defaults.
        return if (mask == 0xfffffff0.toInt()) {
            Option(
                details = details,
                id = id,
                label = label,
                questionId = question_id,
            )
        } else {
            val localConstructor: Constructor<Option>? = this.constructor
            val constructor = localConstructor
                ?: Option::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // The trailing null fills the marker parameter. The bits above bit 3 stay set in the
            // mask that is passed.
            constructor.newInstance(details, id, label, question_id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Option?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("details")
        stringAdapter.toJson(writer, value_.details)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("question_id")
        stringAdapter.toJson(writer, value_.questionId)
        writer.endObject()
    }
}
