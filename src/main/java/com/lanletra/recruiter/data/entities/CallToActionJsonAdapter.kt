/*
 * Moshi adapter that reads and writes CallToAction as a JSON object with keys id and label. While
 * reading, each known key clears one bit in a flags word. If both keys appeared, the primary
 * constructor is called directly. Otherwise a reflected default-argument constructor receives the
 * flags, so Kotlin fills each missing property with its default, and that constructor is cached
 * after first use.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CallToActionJsonAdapter(moshi: Moshi) : JsonAdapter<CallToAction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<CallToAction>? = null

  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(CallToAction)") }

  override fun fromJson(reader: JsonReader): CallToAction {
    // All bits set means every property still uses its default. Bit 0 stands for id and bit 1 for
    // label.
    var localFlags: Int = -1
    var id: Int? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          localFlags = localFlags and 1.inv()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          localFlags = localFlags and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were present. With only id
    // present the flags are 0xfffffffe, and label takes its default null.
    return if (localFlags == 0xfffffffc.toInt()) {
      CallToAction(
          id = id,
          label = label
      )
    }
    else {
      val localConstructorRef = constructorRef
      val localConstructor: Constructor<CallToAction> =
          if (localConstructorRef == null) {
            val tmp_constructorRef = CallToAction::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = tmp_constructorRef
            tmp_constructorRef
          } else {
            localConstructorRef
          }
      // An explicit JSON null and an absent key give the same object here, since both properties
      // default to null. The trailing null fills the marker parameter.
      localConstructor.newInstance(id, label, localFlags, null)
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: CallToAction?) {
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
