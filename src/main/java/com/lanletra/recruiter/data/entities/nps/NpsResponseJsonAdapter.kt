/*
 * Converts NpsResponse to and from a JSON object with one key, "nps_questions", and passes the
 * list itself to a Moshi adapter for List<NpsQuestion>. Reading matches each name against the
 * options table and skips unknown ones, then requires that the list was found. Writing emits the
 * same single key.
 */
package com.lanletra.recruiter.data.entities.nps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class NpsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NpsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("nps_questions")

    private val listOfNpsQuestionAdapter: JsonAdapter<List<NpsQuestion>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NpsQuestion::class.java
            ), emptySet(), "npsQuestions"
        )

    override fun fromJson(reader: JsonReader): NpsResponse {
        var npsQuestions: List<NpsQuestion>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for the list fails at once here, while an absent key is caught only
                // after the loop, by missingProperty.
                0 -> npsQuestions = listOfNpsQuestionAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "npsQuestions",
                        "nps_questions", reader
                    )

                -1 -> {
                    // Unknown names are skipped together with their values, so extra keys don't
                    // break the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NpsResponse(
            npsQuestions = npsQuestions ?: throw missingProperty(
                "npsQuestions", "nps_questions", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: NpsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nps_questions")
        listOfNpsQuestionAdapter.toJson(writer, value.npsQuestions)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of "GeneratedJsonAdapter(NpsResponse)": 21 + 11 + 1
     * characters.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("NpsResponse").append(')')
    }
}
