/*
 * Converts EnglishField to and from a JSON object with the keys "visible" and "options". fromJson
 * reads each key through a delegate adapter obtained once from the Moshi instance. It records in a
 * bit mask whether the defaulted options parameter was present. It then builds the object through
 * either the plain constructor or a cached reflective constructor that fills in defaults. toJson
 * writes both keys in a fixed order, and the cached constructor is the only state kept between
 * calls.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class EnglishFieldJsonAdapter(moshi: Moshi) : JsonAdapter<EnglishField>() {
  /**
   * The index of each name here is what selectName returns, so the order must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "visible", "options")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "visible")

  private val nullableListOfIdLabelObjectAdapter:
      JsonAdapter<List<IdLabelObject>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      IdLabelObject::class.java), kotlin.collections.emptySet(), "options")

  /**
   * Looked up on the first call that needs defaults and reused afterwards; Volatile makes the
   * stored reference visible to other threads, and a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EnglishField>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("EnglishField").append(')') }

  override fun fromJson(reader: JsonReader): EnglishField {
    var visible: Boolean? = null
    var options: List<IdLabelObject>? = null
    // Starts with every bit set; bit 1 is cleared once "options" is read, while "visible" has no
    // bit because it has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          visible = booleanAdapter.fromJson(reader)
          // A JSON null for visible is rejected here, while an absent key is caught after the loop
          // with a missing-property error.
          if (visible == null) {
              throw Util.unexpectedNull("visible", "visible", reader)
          }        }

        1 -> {
          options = nullableListOfIdLabelObjectAdapter.fromJson(reader)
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
    // Example: with "options" present the mask is 0xfffffffd and the plain constructor runs;
    // without it the mask stays -1, and the set bit 1 tells the default-filling constructor to use
    // the default for options.
    if (mask0 == 0xfffffffd.toInt()) {
      return EnglishField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: EnglishField::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // The trailing null fills the marker parameter, which only sets this constructor's signature
      // apart from the plain one.
      return localConstructor.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EnglishField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("options")
    nullableListOfIdLabelObjectAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
