/*
 * Converts between GenderData and JSON objects with the keys "options" and "version", using Moshi.
 * fromJson reads each known key through a nullable list or integer adapter and clears one bit of a
 * mask per key it reads. It then builds the object directly when both keys appeared, and otherwise
 * through a cached reflective constructor that applies the class's declared defaults. toJson
 * writes both keys in a fixed order.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderData>() {
  /**
   * The position of each name is the index selectName returns, so it must match the when branches
   * and mask bits in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "options")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * Looked up at most once per adapter in the usual case; two racing threads may each look it up,
   * and either result works.
   */
  @Volatile
  private var constructorRef: Constructor<GenderData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GenderData").append(')') }

  override fun fromJson(reader: JsonReader): GenderData {
    var options: List<String>? = null
    var version: Int? = null
    // Each cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          options = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          version = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when bits 0 and 1 are both cleared, meaning both keys were read, so no defaults
    // are needed.
    if (mask0 == 0xfffffffc.toInt()) {
      return GenderData(
        options = options,
        version = version
      )
    }
    // For {"options":["a"]} the mask stays 0xfffffffe, and the set bit 1 tells the Kotlin
    // default-arguments constructor to use version's default.
    val localConstructor: Constructor<GenderData> = this.constructorRef ?: GenderData::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
      options,
      version,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: GenderData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value.options)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value.version)
    writer.endObject()
  }
}
