/*
 * Converts EnglishField values to and from JSON objects with the keys "visible" and "options",
 * passing each value to an adapter obtained from the given Moshi instance. fromJson reads the
 * object's names in any order and records in a bit mask which defaulted parameters were seen. That
 * mask decides between the plain constructor and a defaults constructor found by reflection and
 * cached. toJson writes "visible" first and then "options". The constructor cache is the only
 * state kept between calls.
 */
package com.lanletra.recruiter.data.entitiesv2

import jsonhelpers.JsonWriterHelper
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EnglishFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnglishField>() {
  /**
   * selectName returns the index into this list, so 0 means "visible", 1 means "options" and -1
   * means any other name.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val visibleAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  private val optionsAdapter: JsonAdapter<List<IdLabelObject>> = moshi.adapter<List<IdLabelObject>>(
      Types.newParameterizedType(List::class.java, IdLabelObject::class.java), emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<EnglishField>? = null

  override fun fromJson(reader: JsonReader): EnglishField? {
    // A set bit marks a parameter left at its default; bit 1 stands for options, and bit 0
    // (visible) is never cleared because visible has no default.
    var mask0 = -1
    reader.beginObject()
    var visible: Boolean? = null
    var options: List<IdLabelObject>? = null
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          visible = visibleAdapter.fromJson(reader)
          // A JSON null for visible fails here, while a key that is absent is only caught after
          // the loop by missingProperty.
          if (visible == null) {
            throw Util.unexpectedNull("visible", "visible", reader)
          }
        }
        1 -> {
          options = optionsAdapter.fromJson(reader)
          // Clears bit 1: -1 and ~2 gives 0xfffffffd, which is -3, the value tested below.
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // Example: {"visible":true} leaves mask0 at -1, so the reflective path runs and options takes
    // its default null; {"visible":true,"options":[]} makes mask0 -3 and calls the constructor
    // directly.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return EnglishField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<EnglishField> = this.constructorRef ?:
          EnglishField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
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
    // The helper is handed the next key "options", so no separate writer.name call comes before
    // the options value.
    JsonWriterHelper.writeBooleanAndName(value_.visible, visibleAdapter, writer, "options")
    optionsAdapter.toJson(writer, value_.options)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EnglishField").append(')')
      }
}
