/*
 * Reads and writes Question as a JSON object with seven keys. Strings, the options list and the
 * two Int ids each go through their own adapter. fromJson clears one mask bit per key found. When
 * all seven bits are cleared, it builds the object directly. Otherwise it calls Kotlin's
 * default-argument constructor by reflection, which is resolved once and cached in a volatile
 * field. toJson emits the seven names in the same order as the options list.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

/** A [com.squareup.moshi.JsonAdapter] for [Question]. */
class QuestionJsonAdapter(moshi: Moshi) : JsonAdapter<Question>() {
    /**
     * Indexes 0 to 6 in this list map to bits 0x1 through 0x40 in fromJson. Adding a key means
     * adding a branch, a bit and a constructor parameter type.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("answer_type", "question_type", "options", "details", "job_category_id", "id", "label")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "answerType")
    /**
     * The element type is Any, so each element arrives as whatever the Any adapter produces; with
     * Moshi's built-in handling that means Double for numbers and Map or List for nested JSON.
     */
    private val listAdapter: JsonAdapter<List<Any?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "options")
    /**
     * Used for both jobCategoryId and id. It is boxed, so JSON null can map to a null Int.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "jobCategoryId")
    @Volatile
    private var constructor: Constructor<Question>? = null

    override fun toString(): String = PreferenceUtils.buildString(30, "GeneratedJsonAdapter(Question)")

    override fun fromJson(reader: JsonReader): Question {
        reader.beginObject()
        var answerType: String? = null
        var questionType: String? = null
        var options: List<Any?>? = null
        var details: String? = null
        var jobCategoryId: Int? = null
        var id: Int? = null
        var label: String? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            // this.options is needed because the local options list declared above shadows the
            // field.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    answerType = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    questionType = stringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    options = listAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    details = stringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    jobCategoryId = integerAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    id = integerAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    label = stringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // Seven keys read clears bits 0 to 6, leaving 0xffffff80. For example, input with only id
        // and label clears 0x20 and 0x40, giving 0xffffff9f, so the other five properties take
        // their null defaults.
        return if (mask == 0xffffff80.toInt()) {
            Question(
                answerType = answerType,
                questionType = questionType,
                options = options,
                details = details,
                jobCategoryId = jobCategoryId,
                id = id,
                label = label,
            )
        } else {
            val localConstructor: Constructor<Question>? = this.constructor
            val constructor = localConstructor
                ?: Question::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java,
                    String::class.java, Integer::class.java, Integer::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            // Arguments follow the declaration order of Question's properties, with the trailing
            // null filling the marker parameter.
            constructor.newInstance(answerType, questionType, options, details, jobCategoryId, id, label, mask, null)
        }
    }

    /**
     * A null Question is rejected rather than written, and nullSafe() is the wrapper that allows
     * nulls. Null properties are still handed to their adapters under their names.
     */
    override fun toJson(writer: JsonWriter, value_: Question?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("answer_type")
        stringAdapter.toJson(writer, value_.answerType)
        writer.name("question_type")
        stringAdapter.toJson(writer, value_.questionType)
        writer.name("options")
        listAdapter.toJson(writer, value_.options)
        writer.name("details")
        stringAdapter.toJson(writer, value_.details)
        writer.name("job_category_id")
        integerAdapter.toJson(writer, value_.jobCategoryId)
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
