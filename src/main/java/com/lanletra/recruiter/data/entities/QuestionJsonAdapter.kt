/*
 * Converts Question to and from JSON with Moshi, using three delegates: one for nullable strings,
 * one for a nullable list of untyped values and one for nullable boxed ints. fromJson marks the
 * keys that appear in a bit mask. It calls the primary constructor when all seven appeared and
 * otherwise a cached synthetic constructor that fills in defaults for the missing ones. toJson
 * always writes all seven keys.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class QuestionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Question>() {
  /**
   * The position of each name here is the index selectName returns, and the when branches in
   * fromJson depend on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("answer_type", "question_type",
      "options", "details", "job_category_id", "id", "label")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "answerType")

  /**
   * List<Any> needs a parameterized Type built with Types, because a plain Class object would lose
   * the element type.
   */
  private val nullableListOfAnyAdapter: JsonAdapter<List<Any>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(),
      "options")

  /**
   * Uses the boxed Integer type so that a JSON null can be read into jobCategoryId and id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "jobCategoryId")

  @Volatile
  private var constructorRef: Constructor<Question>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Question)"

  override fun fromJson(reader: JsonReader): Question {
    var answerType: String? = null
    var questionType: String? = null
    var options: List<Any>? = null
    var details: String? = null
    var jobCategoryId: Int? = null
    var id: Int? = null
    var label: String? = null
    // There is one bit per field, from bit 0 for answer_type to bit 6 for label, and all bits are
    // set at the start. Each key that appears clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options refers to the Options field, because the local list variable options hides
      // it.
      when (reader.selectName(this.options)) {
        0 -> {
          answerType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          questionType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          options = nullableListOfAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          details = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          jobCategoryId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 means bits 0 to 6 are all cleared. Example: JSON with only id and label clears
    // bits 5 and 6, which leaves 0xffffff9f, so the else branch supplies the defaults.
    if (mask0 == 0xffffff80.toInt()) {
      return Question(
          answerType = answerType,
          questionType = questionType,
          options = options,
          details = details,
          jobCategoryId = jobCategoryId,
          id = id,
          label = label
      )
    } else {
      // The parameter list matches the seven field types, then the int mask and the marker. It
      // must stay in step with Question's constructor.
      val localConstructor: Constructor<Question> = this.constructorRef ?:
          Question::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              List::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
              { this.constructorRef = it }
      return localConstructor.newInstance(
          answerType,
          questionType,
          options,
          details,
          jobCategoryId,
          id,
          label,
          mask0,
          null
      )
    }
  }

  /**
   * A null Question throws. Inside a non-null Question, null fields go through the nullable
   * adapters.
   */
  override fun toJson(writer: JsonWriter, value_: Question?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("answer_type")
    nullableStringAdapter.toJson(writer, value_.answerType)
    writer.name("question_type")
    nullableStringAdapter.toJson(writer, value_.questionType)
    writer.name("options")
    nullableListOfAnyAdapter.toJson(writer, value_.options)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("job_category_id")
    nullableIntAdapter.toJson(writer, value_.jobCategoryId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
