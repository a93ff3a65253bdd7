/*
 * Reads and writes IdLabelObject as a JSON object with "id" and "label" keys, using nullable Int
 * and String adapters. fromJson clears one mask bit for each key it meets. When both keys were
 * seen, it calls the plain constructor. Otherwise it passes the mask to a cached reflective
 * constructor, so any absent field takes its declared default.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IdLabelObjectJsonAdapter(moshi: Moshi) : JsonAdapter<IdLabelObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<IdLabelObject>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("IdLabelObject").append(')')
  }

  override fun fromJson(reader: JsonReader): IdLabelObject {
    var id: Int? = null
    var label: String? = null
    // Bit 0 stands for id and bit 1 for label; a set bit means the default should be used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          // The bit is cleared even for a JSON null, so an explicit null is kept rather than
          // defaulted.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has both low bits cleared, meaning both keys were read. For {"id":3} the mask
    // ends as 0xfffffffe, so the reflective branch runs and label takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      IdLabelObject(
          id = id,
          label = label
      )
    }
    else {
      // The signature is boxed Integer, String, int mask, marker, which matches the parameter
      // order passed below.
      val localConstructor: Constructor<IdLabelObject> = this.constructorRef ?:
          IdLabelObject::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          id,
          label,
          mask0,
          null
          )
    }
  }

  /**
   * Both keys are always written in the same order, id then label.
   */
  override fun toJson(writer: JsonWriter, value_: IdLabelObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
