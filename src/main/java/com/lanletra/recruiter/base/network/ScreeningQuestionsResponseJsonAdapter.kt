/*
 * Reads and writes ScreeningQuestionsResponse, passing the "questions" array to a Moshi adapter
 * for List<QuestionsAnswers>. After reading, it builds the object directly if the key was present.
 * Otherwise it goes through the defaults constructor, which is found reflectively and cached.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class ScreeningQuestionsResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScreeningQuestionsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("questions")

  @Volatile
  private var constructor: Constructor<ScreeningQuestionsResponse>? = null

  /**
   * The parameterized List type makes Moshi supply a list adapter whose elements are read with the
   * QuestionsAnswers adapter.
   */
  private val questionsListAdapter: JsonAdapter<List<QuestionsAnswers>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuestionsAnswers::class.java),
      emptySet(), "questionsList")

  override fun fromJson(reader: JsonReader): ScreeningQuestionsResponse {
    reader.beginObject()
    var questionsList: List<QuestionsAnswers>? = null
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          questionsList = questionsListAdapter.fromJson(reader)
          // This assigns rather than masks: with a single field, clearing bit 0 from -1 gives this
          // value directly.
          mask0 = 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A present key gives 0xfffffffe and a direct call. An absent key leaves the mask at -1 with
    // bit 0 set, so the defaults constructor leaves questionsList null.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ScreeningQuestionsResponse(
          questionsList = questionsList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor = this.constructor ?:
          ScreeningQuestionsResponse::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructor = it
          }
      // The mask tells the constructor which parameters take defaults, and the final null fills
      // the marker parameter.
      localConstructor.newInstance(
          questionsList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ScreeningQuestionsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("questions")
    questionsListAdapter.toJson(writer, value_.questionsList)
    writer.endObject()
  }

  /**
   * A capacity of 48 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter").append('(').append("ScreeningQuestionsResponse").append(')')
  }
}
