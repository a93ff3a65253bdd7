/*
 * Converts AnswerOption to and from a JSON object with the keys option_id, option_label and
 * is_selected. fromJson reads the keys in any order into locals and records in a bitmask which
 * optional keys appeared. It then uses the plain constructor if both appeared, or the
 * default-arguments constructor if not. toJson writes the three keys in a fixed order, and all
 * calls share the options table, the adapters and the cached constructor.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnswerOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerOption>() {
    /**
     * Key order sets the index that selectName returns, so it must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "option_id",
            "option_label",
            "is_selected",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "optionId",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "optionLabel",
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Integer::class.java,
            emptySet(),
            "isSelected",
        )

    /**
     * Looked up by reflection on the first read that needs defaults, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<AnswerOption>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AnswerOption)"

    override fun fromJson(reader: JsonReader): AnswerOption {
        var optionId: Int? = null

        var optionLabel: String? = null

        var isSelected: Int? = null

        // Every bit starts set. Bit 1 (option_label) and bit 2 (is_selected) are cleared when
        // their key is read, even if the value is JSON null. Bit 0 stands for the required
        // option_id and is never cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null here throws at once, but a missing option_id is caught only
                    // after the loop.
                    optionId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "optionId",
                            "option_id",
                            reader,
                        )
                }

                1 -> {
                    optionLabel = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    isSelected = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both optional keys leaves 0xFFFFFFF9, so every value is known and the plain
        // constructor runs.
        if (mask0 == 0xFFFFFFF9.toInt()) {

            return AnswerOption(
                optionId = optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
                optionLabel = optionLabel,
                isSelected = isSelected,
            )
        } else {
            // Example: {"option_id": 3} leaves mask0 at -1, so set bits 1 and 2 make the
            // constructor apply the null defaults for optionLabel and isSelected; the trailing
            // null fills the marker parameter.
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: AnswerOption::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    Integer::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                optionId ?: throw Util.missingProperty("optionId", "option_id", reader),
                optionLabel,
                isSelected,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AnswerOption?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are written each time; when serializeNulls is off, the writer drops
        // names whose value is null.
        writer.beginObject()
        writer.name("option_id")
        intAdapter.toJson(writer, value.optionId)
        writer.name("option_label")
        stringAdapter.toJson(writer, value.optionLabel)
        writer.name("is_selected")
        nullableIntAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }
}
