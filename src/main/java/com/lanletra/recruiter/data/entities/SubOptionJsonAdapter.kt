/*
 * Converts SubOption to and from a JSON object whose sub_option_id key fills the id property and
 * whose label key fills label. fromJson tracks which keys appeared in a bitmask. Unless both did,
 * it builds the object through the Kotlin default-arguments constructor, located by reflection
 * once and cached. toJson always writes both keys, even when null.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubOptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubOption>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sub_option_id", "label")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<SubOption>? = null

  override fun fromJson(reader: JsonReader): SubOption {
    var id: Int? = null
    var label: String? = null
    // Bit 0 stands for id and bit 1 for label; reading both turns -1 into -4.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            id = idAdapter.fromJson(reader)
            mask0 = mask0 and 1.inv()
        }
        1 -> {
            label = labelAdapter.fromJson(reader)
            mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
        return SubOption(id, label)
    } else {
        // Example: {"label":"x"} clears only bit 1 and leaves mask -3, so the still-set bit 0
        // tells the constructor to use null, the default for id. The trailing null fills the
        // marker parameter.
        @Suppress("UNCHECKED_CAST")
        val constructor = this.constructorRef ?: SubOption::class.java.getDeclaredConstructor(Integer::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return constructor.newInstance(id, label, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: SubOption?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub_option_id")
    idAdapter.toJson(writer, value.id)
    writer.name("label")
    labelAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SubOption").append(')') }
}
