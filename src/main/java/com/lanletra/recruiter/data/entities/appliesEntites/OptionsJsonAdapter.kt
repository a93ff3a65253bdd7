/*
 * Reads and writes Options as a JSON object with four keys, each mapped to a nullable property
 * through Moshi adapters built once in the constructor. fromJson matches names against a fixed
 * table and records in a bitmask which keys appeared. It then picks between the plain constructor
 * and a reflected one that is cached in a volatile field shared by all calls.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class OptionsJsonAdapter (moshi: Moshi) : JsonAdapter<Options>() {

    /**
     * Index order here drives the when branches in fromJson: position 0 is option_label through 3
     * for option_id, so reordering this list without renumbering the branches would assign values
     * to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_label", "isSelected", "option_details", "option_id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "optionLabel")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isSelected")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "optionId")

    override fun toString(): String = "GeneratedJsonAdapter(Options)"

    override fun fromJson(reader: JsonReader): Options {
        var optionLabel: String? = null
        var isSelected: Boolean? = null
        var optionDetails: String? = null
        var optionId: Int? = null
        // Starts with every bit set, and each key read clears its own bit. A key present with a
        // JSON null therefore still counts as supplied, while a missing key leaves its bit set.
        var `mask` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    optionLabel = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 1.inv()
                }
                1 -> {
                    isSelected = nullableBooleanAdapter.fromJson(reader)
                    `mask` = `mask` and 2.inv()
                }
                2 -> {
                    optionDetails = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 4.inv()
                }
                3 -> {
                    optionId = nullableIntAdapter.fromJson(reader)
                    `mask` = `mask` and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 means the four low bits are all cleared, so every key appeared. For example, an
        // object with only option_label and option_id gives -1 and ~1 and ~8 = -10, which sends it
        // to the other branch.
        if (`mask` == -16) {
            return Options(
                optionLabel,
                isSelected,
                optionDetails,
                optionId
            )
        } else {
            // The extra Int and DefaultConstructorMarker parameters belong to Kotlin's
            // default-argument constructor; each mask bit still set makes Options use its declared
            // default for that key.
            val constructorRef = this.constructorRef ?: Options::class.java.getDeclaredConstructor(String::class.java,
                Boolean::class.javaObjectType, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also { this.constructorRef = it }
            return constructorRef.newInstance(
                optionLabel,
                isSelected,
                optionDetails,
                optionId,
                `mask`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Options?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("option_label")
        nullableStringAdapter.toJson(writer, value_.optionLabel)
        writer.name("isSelected")
        nullableBooleanAdapter.toJson(writer, value_.isSelected)
        writer.name("option_details")
        nullableStringAdapter.toJson(writer, value_.optionDetails)
        writer.name("option_id")
        nullableIntAdapter.toJson(writer, value_.optionId)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<Options>? = null
}
