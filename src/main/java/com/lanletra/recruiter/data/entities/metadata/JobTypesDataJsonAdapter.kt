/*
 * Converts between JobTypesData and JSON objects with the keys "options" and "version", using
 * Moshi. Parsing records each key read by clearing a bit in mask0. If either key is missing,
 * parsing goes through a cached reflective constructor, and the mask makes that constructor fall
 * back to the property's null default. Writing always emits both names, options first.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobTypesDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobTypesData>() {
  /**
   * Index 0 is "options" and 1 is "version", matching the when branches and bits 0 and 1 of the
   * mask.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "options")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<JobTypesData>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("JobTypesData").append(')') }

  override fun fromJson(reader: JsonReader): JobTypesData {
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
    // 0xfffffffc means bits 0 and 1 were both cleared, so both keys were present.
    if (mask0 == 0xfffffffc.toInt()) {
      return JobTypesData(
        options = options,
        version = version
      )
    }
    // For {"version":3} the mask is 0xfffffffe, so bit 0 marks options for its null default while
    // version is taken from the JSON.
    val localConstructor: Constructor<JobTypesData> =
        this.constructorRef ?: JobTypesData::class.java.getDeclaredConstructor(List::class.java,
        Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
        { this.constructorRef = it }
    return localConstructor.newInstance(
      options,
      version,
      mask0,
      null
    )
  }

  override fun toJson(writer: JsonWriter, value: JobTypesData?) {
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
