/*
 * Maps ErrorObject to and from a JSON object with the keys "code" and "label", both read through
 * one shared string adapter. Both constructor parameters have defaults, so fromJson tracks in a
 * bit mask which of them were read. It then chooses between the direct constructor and a
 * reflective constructor that fills in defaults for the absent ones. toJson writes both keys in
 * order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

public class ErrorObjectJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "label")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, kotlin.collections.emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<ErrorObject>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ErrorObject").append(')') }

  override fun fromJson(reader: JsonReader): ErrorObject {
    var code: String? = null
    var label: String? = null
    // Bit 0 stands for code and bit 1 for label; a set bit means that value was not read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          code = stringAdapter.fromJson(reader)
          // An explicit JSON null is an error even though the property has a default.
          if (code == null) {
              throw Util.unexpectedNull("code", "code", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          label = stringAdapter.fromJson(reader)
          if (label == null) {
              throw Util.unexpectedNull("label", "label", reader)
          }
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
    // 0xfffffffc means both bits are cleared, so both values were read and the casts hold.
    // Example: input with only "code" leaves 0xfffffffe, so the reflective path runs with bit 1
    // set and label takes its default.
    if (mask0 == 0xfffffffc.toInt()) {
      return ErrorObject(
          code = code as String,
          label = label as String
      )
    } else {
      // Cached in constructorRef after the first lookup and reused by later calls that hit this
      // branch.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?: ErrorObject::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // code or label may still be null here; the matching set bit makes the constructor ignore
      // that argument in favour of the default.
      return localConstructor.newInstance(
          code,
          label,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ErrorObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
