/*
 * Converts FamousLocality to and from a JSON object, with separate adapters for the int id, the
 * nullable label and the nullable list. fromJson tracks only label and famous_locations in mask0,
 * because id has no default. A missing id fails only after the whole object has been read. If both
 * optional keys were read, the direct constructor is used; otherwise the cached reflective
 * defaults constructor fills the gaps with null.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FamousLocalityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FamousLocality>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label",
      "famous_locations")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableSpecificFamousLocationListAdapter:
      JsonAdapter<List<SpecificFamousLocation>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpecificFamousLocation::class.java),
      emptySet(), "specificFamousLocation")

  @Volatile
  private var cachedConstructor: Constructor<FamousLocality>? = null

  override fun fromJson(reader: JsonReader): FamousLocality {
    var id: Int? = null
    var label: String? = null
    var specificFamousLocation: List<SpecificFamousLocation>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // id has no mask bit: a JSON null fails right here, but a missing id is caught only
          // after endObject.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // An explicit null is accepted and still clears the bit, so it ends up the same as a
          // missing key.
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          specificFamousLocation = nullableSpecificFamousLocationListAdapter.fromJson(reader)
          mask0 = mask0 and 0x000004.inv()
        }
      }
    }
    reader.endObject()
    // ~0x6 has only bits 1 and 2 cleared; bit 0 stays set the whole time because no branch ever
    // clears it.
    if (mask0 == 0x000006.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FamousLocality(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          label = label,
          specificFamousLocation = specificFamousLocation
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FamousLocality> = this.cachedConstructor ?:
          FamousLocality::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.cachedConstructor = it
      }
      // Example: {"id":5,"label":"x"} leaves mask0 at ~0x2, so this path runs and famous_locations
      // gets its default null.
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          label,
          specificFamousLocation,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: FamousLocality?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("famous_locations")
    nullableSpecificFamousLocationListAdapter.toJson(writer, value.specificFamousLocation)
    writer.endObject()
  }

  /**
   * 36 is the exact length of the result: 21 for the prefix, 14 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("FamousLocality").append(')')
    }
}
