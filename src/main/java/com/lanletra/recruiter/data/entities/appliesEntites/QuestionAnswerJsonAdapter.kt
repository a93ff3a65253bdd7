/*
 * Converts QuestionAnswer to and from a JSON object of eleven keys, passing each value to a Moshi
 * adapter created once per instance for Int, String, List<Any>, List<String> or List<Options>.
 * fromJson collects values into locals while a bitmask records which keys appeared. It then builds
 * the object either directly or through a cached reflective constructor. toJson writes the same
 * eleven keys in the same order.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class QuestionAnswerJsonAdapter (moshi: Moshi) : JsonAdapter<QuestionAnswer>() {

    /**
     * Positions 0 to 10 here are the numbers the when branches in fromJson switch on, and each
     * branch's mask bit is 1 shifted left by that position. Keys cannot be reordered or inserted
     * without renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("question_rank", "text_answer",
        "question_details", "category_label", "question_label", "answer_type", "category_id", "question_type",
        "all_selected_answers", "options", "question_id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "questionRank")

    /**
     * Elements of text_answer are decoded by Moshi's adapter for Any, so they arrive as maps,
     * lists, strings, Doubles, booleans or nulls rather than as one fixed type.
     */
    private val nullableListOfNullableAnyAdapter: JsonAdapter<List<Any>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "textAnswer")

    /**
     * One String adapter is shared by all five string keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "questionDetails")

    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "allSelectedAnswers")

    private val nullableListOfNullableOptionsAdapter: JsonAdapter<List<Options>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Options::class.java), emptySet(), "options")

    override fun toString(): String = "GeneratedJsonAdapter(QuestionAnswer)"

    override fun fromJson(reader: JsonReader): QuestionAnswer {
        var questionRank: Int? = null
        var textAnswer: List<Any>? = null
        var questionDetails: String? = null
        var categoryLabel: String? = null
        var questionLabel: String? = null
        var answerType: String? = null
        var categoryId: Int? = null
        var questionType: String? = null
        var allSelectedAnswers: List<String>? = null
        // Named optionsValue so it does not shadow the options name table that selectName uses in
        // the loop below.
        var optionsValue: List<Options>? = null
        var questionId: Int? = null
        // Every bit starts set, and reading a key clears its bit even when the value is JSON null,
        // so the mask tells an absent key apart from an explicit null.
        var `mask` = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value; its bit is already cleared, so the
                // mask does not change.
                0 -> {
                    questionRank = nullableIntAdapter.fromJson(reader)
                    `mask` = `mask` and 0x1.inv()
                }
                1 -> {
                    textAnswer = nullableListOfNullableAnyAdapter.fromJson(reader)
                    `mask` = `mask` and 0x2.inv()
                }
                2 -> {
                    questionDetails = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x4.inv()
                }
                3 -> {
                    categoryLabel = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x8.inv()
                }
                4 -> {
                    questionLabel = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x10.inv()
                }
                5 -> {
                    answerType = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x20.inv()
                }
                6 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    `mask` = `mask` and 0x40.inv()
                }
                7 -> {
                    questionType = nullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x80.inv()
                }
                8 -> {
                    allSelectedAnswers = nullableListOfNullableStringAdapter.fromJson(reader)
                    `mask` = `mask` and 0x100.inv()
                }
                9 -> {
                    optionsValue = nullableListOfNullableOptionsAdapter.fromJson(reader)
                    `mask` = `mask` and 0x200.inv()
                }
                10 -> {
                    questionId = nullableIntAdapter.fromJson(reader)
                    `mask` = `mask` and 0x400.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is ~0x7FF: all eleven low bits are cleared, meaning every key was read. For
        // example, an object with only options and question_id leaves -1 and ~0x200 and ~0x400 =
        // -1537, and its nine low bits still set send it to the reflective branch.
        if (`mask` == -2048) {
            return QuestionAnswer(
                questionRank = questionRank,
                textAnswer = textAnswer,
                questionDetails = questionDetails,
                categoryLabel = categoryLabel,
                questionLabel = questionLabel,
                answerType = answerType,
                categoryId = categoryId,
                questionType = questionType,
                allSelectedAnswers = allSelectedAnswers,
                options = optionsValue,
                questionId = questionId
            )
        } else {
            // Kotlin's default-argument constructor takes the eleven values, the mask and a
            // DefaultConstructorMarker slot passed as null, and each set bit tells it to use the
            // declared default. Since every default in QuestionAnswer is null, both branches
            // currently produce equal objects. The constructor is looked up once and cached,
            // though concurrent first calls may each do the lookup.
            val localConstructor = this.constructorRef ?: QuestionAnswer::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                List::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                List::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                questionRank,
                textAnswer,
                questionDetails,
                categoryLabel,
                questionLabel,
                answerType,
                categoryId,
                questionType,
                allSelectedAnswers,
                optionsValue,
                questionId,
                `mask`,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: QuestionAnswer?) {
        // Passing null throws; callers that need null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven names are written even when a value is null; whether a null pair reaches the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("question_rank")
        nullableIntAdapter.toJson(writer, value_.questionRank)
        writer.name("text_answer")
        nullableListOfNullableAnyAdapter.toJson(writer, value_.textAnswer)
        writer.name("question_details")
        nullableStringAdapter.toJson(writer, value_.questionDetails)
        writer.name("category_label")
        nullableStringAdapter.toJson(writer, value_.categoryLabel)
        writer.name("question_label")
        nullableStringAdapter.toJson(writer, value_.questionLabel)
        writer.name("answer_type")
        nullableStringAdapter.toJson(writer, value_.answerType)
        writer.name("category_id")
        nullableIntAdapter.toJson(writer, value_.categoryId)
        writer.name("question_type")
        nullableStringAdapter.toJson(writer, value_.questionType)
        writer.name("all_selected_answers")
        nullableListOfNullableStringAdapter.toJson(writer, value_.allSelectedAnswers)
        writer.name("options")
        nullableListOfNullableOptionsAdapter.toJson(writer, value_.options)
        writer.name("question_id")
        nullableIntAdapter.toJson(writer, value_.questionId)
        writer.endObject()
    }

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads that call
     * fromJson afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<QuestionAnswer>? = null


}
