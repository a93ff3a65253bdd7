/*
 * Converts Skill to and from a JSON object keyed details, id, label and question_id. One String
 * adapter serves details and label, and one nullable Int adapter serves id and question_id.
 * fromJson clears one mask bit per key it reads and uses the plain constructor when all four keys
 * came. Otherwise it hands the mask to Skill's synthetic defaults constructor, which is looked up
 * once and kept in constructorRef. toJson always writes all four keys in the same order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SkillJsonAdapter(moshi: Moshi) : JsonAdapter<Skill>() {

  /**
   * The index order matches the when branches in fromJson: 0 details, 1 id, 2 label, 3
   * question_id.
   */
  private val options = JsonReader.Options.of("details", "id", "label", "question_id")

  private val detailsAdapter = moshi.adapter<String?>(
      String::class.java,
      emptySet(),
      "details"
  )

  private val idAdapter = moshi.adapter<Int?>(
      Int::class.javaObjectType,
      emptySet(),
      "id"
  )

  @Volatile
  private var constructorRef: Constructor<Skill>? = null

  override fun fromJson(reader: JsonReader): Skill {
    var details: String? = null
    var id: Int? = null
    var label: String? = null
    var questionId: Int? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice is read twice, and the later value wins.
      when (reader.selectName(options)) {
        0 -> {
          details = detailsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
        2 -> {
          label = detailsAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> {
          questionId = idAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 3).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // -16 has bits 0 to 3 cleared, so all four keys were read; with only label missing, mask0
    // would be -12 and the defaults path runs.
    if (mask0 == -16) {
      return Skill(
          details = details,
          id = id,
          label = label,
          questionId = questionId
      )
    }
    // Some properties were missing: the synthetic constructor applies their defaults.
    val localConstructor: Constructor<Skill> = this.constructorRef
        ?: Skill::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the lookup order: the four values, then the mask, then null for the
    // marker parameter.
    return localConstructor.newInstance(details, id, label, questionId, mask0, null)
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

  override fun toString(): String {
    return buildString(27) {
      append("GeneratedJsonAdapter(").append("Skill").append(')')
    }
  }
}
