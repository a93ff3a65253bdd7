/*
 * Converts WorkLocation to and from a JSON object with "options" and "version" keys, using Moshi
 * adapters for the list of WorkLocationType and for the nullable Int. While reading, a bit mask
 * tracks which keys appeared, so the adapter can tell an absent key from an explicit null. When a
 * key is missing, a cached reflective constructor lets WorkLocation apply its declared defaults.
 * Writing always emits both keys in the same order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WorkLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WorkLocation>() {
  /**
   * The indices 0 and 1 returned by selectName map to "options" and "version" in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

  private val listOfWorkLocationTypeAdapter: JsonAdapter<List<WorkLocationType>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, WorkLocationType::class.java),
      emptySet(), "options")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * Looked up once by reflection and reused; concurrent first calls may each do the lookup, and
   * the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<WorkLocation>? = null

  /**
   * 34 is the exact length of "GeneratedJsonAdapter(WorkLocation)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("WorkLocation").append(')') }

  override fun fromJson(reader: JsonReader): WorkLocation {
    var options: List<WorkLocationType>? = null
    var version: Int? = null
    // A set bit means "not seen": bit 0 is for "options" and bit 1 is for "version".
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A duplicate key keeps its last value; names not in the list are skipped along with their
      // values.
      when (reader.selectName(this.options)) {
        0 -> {
          options = listOfWorkLocationTypeAdapter.fromJson(reader)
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
    // -4 is -1 with bits 0 and 1 cleared, which means both keys were present.
    if (mask0 == -4) {
      return WorkLocation(
        options = options,
        version = version
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<WorkLocation>? = this.constructorRef
      val constructor: Constructor<WorkLocation> =
          localConstructor ?: WorkLocation::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // Example: {"options": []} clears only bit 0, giving a mask of -2; bit 1 stays set, so
      // version becomes 0 from WorkLocation's default, not the null held in the local.
      return constructor.newInstance(
        options,
        version,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: WorkLocation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    listOfWorkLocationTypeAdapter.toJson(writer, value_.options)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
