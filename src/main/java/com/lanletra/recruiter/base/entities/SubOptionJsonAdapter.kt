/*
 * Converts SubOption to and from a JSON object whose id travels under the key sub_option_id and
 * whose label travels under label. fromJson clears a mask bit for each key it reads and calls the
 * plain constructor only when both keys came. Otherwise the mask goes to SubOption's synthetic
 * defaults constructor, which is looked up once and cached in constructorRef. toJson always writes
 * both keys.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubOptionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SubOption>() {
  /**
   * Index 0 is sub_option_id and 1 is label; selectName returns -1 for any other key, which is
   * then skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sub_option_id", "label")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<SubOption>? = null

  public override fun fromJson(reader: JsonReader): SubOption {
    var id: Int? = null
    var label: String? = null
    // Each cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
      0 -> {
        id = idAdapter.fromJson(reader)
        mask0 = mask0 and (1 shl 0).inv()
      }
      1 -> {
        label = labelAdapter.fromJson(reader)
        mask0 = mask0 and (1 shl 1).inv()
      }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
    }
  }
    reader.endObject()
    // -4 has bits 0 and 1 cleared; an object with only label gives -3, so id keeps its default
    // null through the synthetic constructor.
    if (mask0 == -4) {
      return SubOption(
          id = id,
          label = label
      )
    }
    // Some properties were missing: the synthetic constructor applies their defaults.
    val localConstructor: Constructor<SubOption> = this.constructorRef
        ?: SubOption::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments are id, label, the mask, then null for the marker parameter, matching the
    // lookup order above.
    return localConstructor.newInstance(id, label, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value: SubOption?) {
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

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("SubOption").append(')') }
}
