/*
 * Converts WorkLocationType to and from JSON, mapping the JSON key "label" to the property key. id
 * and key must be present and non-null: a JSON null throws through unexpectedNull, and a missing
 * key throws through missingProperty. Only "text" has a default, so the bit mask tracks just that
 * key, and the reflective constructor runs only when "text" is absent. Writing always emits "id",
 * "label" and "text" in that order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkLocationTypeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkLocationType>() {
  /**
   * selectName maps "id" to 0, "label" to 1 and "text" to 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "text")

  /**
   * This one non-null adapter serves both id and label, since both are plain required strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  /**
   * Cached after the first reflective lookup; concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WorkLocationType>? = null

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(WorkLocationType)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("WorkLocationType").append(')') }

  override fun fromJson(reader: JsonReader): WorkLocationType {
    var id: String? = null
    var key: String? = null
    var text: String? = null
    // Only bit 2, for "text", is used; id and key have no defaults, so their presence is checked
    // later by null tests instead.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "label", reader)
        }
        2 -> {
          text = nullableStringAdapter.fromJson(reader)
          // -5 equals 4.inv(), so only bit 2 is cleared.
          mask0 = mask0 and -5
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 with bit 2 cleared is -5, so this is true exactly when "text" appeared, even as null.
    if (mask0 == -5) {
      return WorkLocationType(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        key = key ?: throw Util.missingProperty("key", "label", reader),
        text = text
      )
    } else {
      // "text" was absent: the synthetic constructor applies its default.
      val localConstructor: Constructor<WorkLocationType>? = this.constructorRef
      val constructor: Constructor<WorkLocationType> =
          localConstructor ?: WorkLocationType::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // A missing id or label still throws before the constructor is called. With "text" absent
      // the mask stays -1, so the constructor uses text's default of null.
      return constructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        key ?: throw Util.missingProperty("key", "label", reader),
        text,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WorkLocationType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.key)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.endObject()
  }
}
