/*
 * Converts FaqsItem to and from JSON with Moshi, reading both "question" and "answer" through one
 * shared nullable string adapter. Unknown keys are skipped, and each key found clears a bit in a
 * mask. If both keys appeared, the plain constructor is used. Otherwise a cached reflective
 * default-argument constructor fills in the missing values.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FaqsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FaqsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("question", "answer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "question")

  @Volatile
  private var constructorRef: Constructor<FaqsItem>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("FaqsItem").append(')')
  }

  override fun fromJson(reader: JsonReader): FaqsItem {
    var question: String? = null
    var answer: String? = null
    // For example, {"question":"q"} clears only bit 0 and leaves 0xfffffffe. The answer parameter
    // then falls back to its null default through the reflective constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Names that match no option give -1. Skipping both the name and its value keeps the
          // reader aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          question = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          answer = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      return FaqsItem(
        question = question,
        answer = answer
      )
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = FaqsItem::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(
      question,
      answer,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value_: FaqsItem?) {
    // Null is rejected here. Callers that need null output must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("question")
    nullableStringAdapter.toJson(writer, value_.question)
    writer.name("answer")
    nullableStringAdapter.toJson(writer, value_.answer)
    writer.endObject()
  }
}
