/*
 * Converts ExperienceField to and from a JSON object with the keys "visible" and "median_value".
 * fromJson reads visible through a primitive boolean adapter and the median through a nullable Int
 * adapter. It marks in a bit mask whether the defaulted median was present, then builds the object
 * either directly or through a cached reflective constructor that applies the default. toJson
 * writes both keys, sending the property medianValue out under the snake-case name.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ExperienceFieldJsonAdapter(moshi: Moshi) : JsonAdapter<ExperienceField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "median_value")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "visible")

  /**
   * The boxed Int type lets this adapter carry a JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "medianValue")

  @Volatile
  private var constructorRef: Constructor<ExperienceField>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ExperienceField").append(')') }

  override fun fromJson(reader: JsonReader): ExperienceField {
    var visible: Boolean? = null
    var medianValue: Int? = null
    // Only bit 1, for median_value, is ever cleared; visible is required and has no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          visible = booleanAdapter.fromJson(reader)
          if (visible == null) {
              throw Util.unexpectedNull("visible", "visible", reader)
          }        }

        1 -> {
          // A JSON null is accepted and still counts as present, so the bit is cleared.
          medianValue = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
      }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"visible":true} leaves the mask at -1, so the reflective constructor runs and
    // medianValue takes its default; adding "median_value":5 gives 0xfffffffd and the direct call.
    if (mask0 == 0xfffffffd.toInt()) {
      return ExperienceField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          medianValue = medianValue
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ExperienceField::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          Int::class.javaObjectType,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      return localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          medianValue,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExperienceField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("median_value")
    nullableIntAdapter.toJson(writer, value_.medianValue)
    writer.endObject()
  }
}
