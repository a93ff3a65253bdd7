/*
 * Converts SpecificFamousLocation to and from a JSON object with the keys id and label. The id is
 * required: a null value or a missing key raises an error, so only label takes part in the
 * defaults mask. When label was read, fromJson calls the plain constructor. Otherwise it uses the
 * synthetic defaults constructor, which is cached in constructorRef after the first lookup.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpecificFamousLocationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SpecificFamousLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

  private val idAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

  private val labelAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "label")

  @Volatile
  private var constructorRef: Constructor<SpecificFamousLocation>? = null

  public override fun fromJson(reader: JsonReader): SpecificFamousLocation {
    var id: Int? = null
    var label: String? = null
    // A cleared bit marks a defaulted property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
    when (reader.selectName(options)) {
      // id clears no mask bit because it has no default; a null result fails at once with
      // unexpectedNull.
      0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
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
    // -3 is -1 with only bit 1 cleared, meaning label was read; whether id was read is checked
    // separately with missingProperty.
    if (mask0 == -3) {
      return SpecificFamousLocation(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          label = label
      )
    }
    // The label was missing: the synthetic constructor applies its default.
    val localConstructor: Constructor<SpecificFamousLocation> = this.constructorRef
        ?: SpecificFamousLocation::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The id is unboxed into the int parameter, and a missing id throws here just as it does on
    // the direct path.
    return localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        label,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value: SpecificFamousLocation?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value.id)
    writer.name("label")
    labelAdapter.toJson(writer, value.label)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("SpecificFamousLocation").append(')') }
}
