/*
 * Converts JSON objects to and from QuestionsAnswers using Moshi, with int, string and
 * AnswerOption-list adapters taken from the Moshi instance. fromJson reads the six known keys in
 * any order and skips unknown ones. A bit mask tracks which defaulted parameters appeared, and it
 * chooses between the direct constructor and a cached reflective defaults constructor. toJson
 * emits the six stored properties under their snake_case names.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class QuestionsAnswersJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionsAnswers>() {
  /**
   * The order fixes selectName indices 0 to 5 used by the when below, so names and branches must
   * stay in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("question_id", "question_label",
      "meta_label", "answer_type", "options", "is_selected")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "questionId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "questionLabel")

  private val answerOptionListAdapter: JsonAdapter<List<AnswerOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AnswerOption::class.java),
      emptySet(), "options")

  /**
   * Holds the defaults constructor after its first reflective lookup, so later parses skip
   * getDeclaredConstructor.
   */
  @Volatile
  private var constructorRef: Constructor<QuestionsAnswers>? = null

  override fun fromJson(reader: JsonReader): QuestionsAnswers {
    var questionId: Int? = null
    var questionLabel: String? = null
    var metaLabel: String? = null
    var answerType: String? = null
    var answerOptions: List<AnswerOption>? = null
    var isSelected: Int? = null
    // All six parameters default to null and own bits 0 to 5. A key read clears its bit whether
    // the value is a number, a string or JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          questionId = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          questionLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          metaLabel = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          answerType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // The JSON key options fills the options property, which the answerOptions getter on
          // QuestionsAnswers returns.
          answerOptions = answerOptionListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          // intAdapter is shared by question_id and is_selected, so is_selected is read as a
          // nullable number, not a boolean.
          isSelected = intAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"question_id":5,"answer_type":"x"} clears bits 0 and 3, leaving 0xfffffff6 rather
    // than 0xffffffc0. The defaults constructor then sets the other four fields to null.
    if (mask0 == 0xffffffc0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return QuestionsAnswers(
        questionId = questionId,
        questionLabel = questionLabel,
        metaLabel = metaLabel,
        answerType = answerType,
        options = answerOptions,
        isSelected = isSelected
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor, then the return value
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<QuestionsAnswers>? = this.constructorRef
      if (localConstructor == null) {
        // The signature is the six property types, then an int mask and the marker type. If it
        // does not match, getDeclaredConstructor throws NoSuchMethodException.
        localConstructor = QuestionsAnswers::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, String::class.java, String::class.java,
            List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      return localConstructor.newInstance(
          questionId,
          questionLabel,
          metaLabel,
          answerType,
          answerOptions,
          isSelected,
          mask0,
          /* DefaultConstructorMarker */ null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: QuestionsAnswers?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only the six stored properties are written, and the question and answerOptions getters are
    // never serialized.
    writer.beginObject()
    writer.name("question_id")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("question_label")
    stringAdapter.toJson(writer, value_.questionLabel)
    writer.name("meta_label")
    stringAdapter.toJson(writer, value_.metaLabel)
    writer.name("answer_type")
    stringAdapter.toJson(writer, value_.answerType)
    writer.name("options")
    answerOptionListAdapter.toJson(writer, value_.options)
    writer.name("is_selected")
    intAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("QuestionsAnswers").append(')') }
}
