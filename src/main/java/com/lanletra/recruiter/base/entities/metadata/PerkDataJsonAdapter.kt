/*
 * Converts PerkData to and from a JSON object with "options" and "version" keys, passing each
 * value to an adapter taken from the given Moshi instance. Reading stores values in locals while a
 * bit mask records which keys appeared. It then builds the object through the primary constructor,
 * or through a cached reflective constructor that fills in defaults for missing keys. Writing
 * always emits both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.lanletra.recruiter.data.entitiesv2.Perk
import java.lang.reflect.Constructor

class PerkDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PerkData>() {
  /**
   * selectName returns the index in this list, so 0 is "options" and 1 is "version", matching the
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

  private val listOfPerkAdapter: JsonAdapter<List<Perk>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Perk::class.java), emptySet(),
      "options")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  /**
   * Set by the first reflective lookup and reused afterwards; concurrent first calls may each do
   * the lookup, and the last write is kept.
   */
  @Volatile
  private var constructorRef: Constructor<PerkData>? = null

  /**
   * The capacity of 30 is the exact length of "GeneratedJsonAdapter(PerkData)".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("PerkData").append(')') }

  override fun fromJson(reader: JsonReader): PerkData {
    var options: List<Perk>? = null
    var version: Int? = null
    // Starts with every bit set; reading "options" clears bit 0 and reading "version" clears bit
    // 1, so a bit still set means that key was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value; an unknown name gives -1, and its name and
      // value are skipped.
      when (reader.selectName(this.options)) {
        0 -> {
          options = listOfPerkAdapter.fromJson(reader)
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
    // -1 with bits 0 and 1 cleared is -4, so this path runs only when both keys appeared, even if
    // their values were JSON null.
    if (mask0 == -4) {
      return PerkData(
        options = options,
        version = version
      )
    } else {
      // Some properties were absent: the synthetic constructor applies their defaults.
      val localConstructor: Constructor<PerkData>? = this.constructorRef
      val constructor: Constructor<PerkData> =
          localConstructor ?: PerkData::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The trailing null fills the marker parameter. Example: with only "options" present the
      // mask is -2, bit 1 is still set, and version takes PerkData's declared default.
      return constructor.newInstance(
        options,
        version,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PerkData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    listOfPerkAdapter.toJson(writer, value_.options)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
