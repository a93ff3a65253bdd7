/*
 * Converts WorkingDaysData to and from a JSON object with "options" and "version" keys, using
 * Moshi adapters for a list of strings and for a nullable Int. During reading, a bit mask records
 * which keys appeared. If both appeared, the primary constructor is called directly; otherwise a
 * reflective constructor, cached after the first use, applies the class's defaults. Writing always
 * emits both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkingDaysDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkingDaysData>() {
  /**
   * The order fixes the selectName results: 0 is "options" and 1 is "version".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "options")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * Filled lazily by the reflective lookup below; concurrent first calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<WorkingDaysData>? = null

  /**
   * 37 is the exact length of "GeneratedJsonAdapter(WorkingDaysData)".
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WorkingDaysData").append(')') }

  override fun fromJson(reader: JsonReader): WorkingDaysData {
    var options: List<String>? = null
    var version: Int? = null
    // All bits start set; bit 0 is cleared for "options" and bit 1 for "version" once they are
    // read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and unknown names are skipped with their
      // values.
      when (reader.selectName(this.options)) {
        0 -> {
          options = listOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          version = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 means bits 0 and 1 are both cleared, so both keys were present.
    if (mask0 == -4) {
      return WorkingDaysData(
        options = options,
        version = version
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<WorkingDaysData>? = this.constructorRef
      val constructor: Constructor<WorkingDaysData> =
          localConstructor ?: WorkingDaysData::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: with only "version" present the mask is -3, bit 0 is still set, and options takes
      // its default of null.
      return constructor.newInstance(
        options,
        version,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WorkingDaysData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    listOfStringAdapter.toJson(writer, value_.options)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
