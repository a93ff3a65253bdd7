/*
 * Maps Skill to and from a JSON object with the keys details, id, label and question_id. One
 * nullable-string adapter serves both text fields and one nullable-integer adapter serves both
 * numbers. fromJson tracks the keys it saw in a bitmask, bit i for the i-th option, and picks a
 * constructor from it. toJson always writes all four keys in that order, nulls included.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkillJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Skill>() {
  private val options: JsonReader.Options = JsonReader.Options.of("details", "id", "label",
      "question_id")

  private val detailsAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "details")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  @Volatile
  private var constructorRef: Constructor<Skill>? = null

  override fun fromJson(reader: JsonReader): Skill {
    var details: String? = null
    var id: Int? = null
    var label: String? = null
    var questionId: Int? = null
    // Reading all four keys clears bits 0 to 3 and leaves -16, the only value that takes the
    // direct constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          details = detailsAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          label = detailsAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          questionId = idAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -16) {
          return Skill(details, id, label, questionId)
        } else {
          // Example: JSON with only id and label clears bits 1 and 2, so -1 becomes -3 and then
          // -7. The default-arguments constructor then fills details and questionId with their
          // null defaults. Its reflective lookup is kept in constructorRef for later calls.
          @Suppress("UNCHECKED_CAST")
          val constructor = this.constructorRef ?: Skill::class.java.getDeclaredConstructor(
                String::class.java, 
                Integer::class.java, 
                String::class.java, 
                Integer::class.java, 
                Int::class.javaPrimitiveType, 
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
          return constructor.newInstance(details, id, label, questionId, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Skill?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    detailsAdapter.toJson(writer, value.details)
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("label")
    detailsAdapter.toJson(writer, value.label)
    writer.name("question_id")
    idAdapter.toJson(writer, value.questionId)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("Skill").append(')') }
}
