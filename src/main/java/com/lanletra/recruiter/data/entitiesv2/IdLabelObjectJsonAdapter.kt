/*
 * Reads and writes IdLabelObject as a JSON object with the keys "id" and "label". Both parameters
 * have defaults, so fromJson clears bit 0 for id and bit 1 for label as each is read and never
 * throws for a missing or null value. When both keys appear it calls the constructor directly;
 * otherwise it passes the mask to a cached defaults constructor. toJson always writes both keys,
 * id first.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IdLabelObjectJsonAdapter(
  moshi: Moshi
) : JsonAdapter<IdLabelObject>() {
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("id", "label")

  /**
   * Uses the boxed Integer type so a JSON null for id is accepted instead of failing.
   */
  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<IdLabelObject>? = null

  override fun fromJson(reader: JsonReader): IdLabelObject? {
    // Bit 0 tracks id and bit 1 tracks label; a set bit means the parameter keeps its default.
    var mask0 = -1
    reader.beginObject()
    var id: Int? = null
    var label: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = idAdapter.fromJson(reader)
          // Clears bit 0: -1 and ~1 gives -2.
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          label = labelAdapter.fromJson(reader)
          // Clears bit 1, so after both keys mask0 is -1 and ~1 and ~2, which is -4.
          mask0 = mask0 and 0x00000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -4, reached only when both id and label were read; {"id":5} leaves mask0 at
    // -2, so label takes its default null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly.
      @Suppress("UNCHECKED_CAST")
      return IdLabelObject(
          id = id,
          label = label
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<IdLabelObject> = this.constructorRef ?:
          IdLabelObject::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      return localConstructor.newInstance(
          id,
          label,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: IdLabelObject?) {
    // Null values are rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are written even when their values are null.
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("label")
    labelAdapter.toJson(writer, value_.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("IdLabelObject").append(')')
      }
}
