/*
 * Converts GenderField to and from JSON with Moshi, using a boolean adapter for the required
 * "visible" key and nullable adapters for "options" and "default_option". Reading skips unknown
 * keys and throws when "visible" is null or absent. It records which optional keys appeared in a
 * mask, and the mask chooses between the plain constructor and a cached reflective
 * default-argument constructor.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenderField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "options",
      "default_option")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "defaultOption")

  @Volatile
  private var constructorRef: Constructor<GenderField>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("GenderField").append(')')
  }

  override fun fromJson(reader: JsonReader): GenderField {
    // Boxed so that null can mean "key not seen" until the checks after the loop.
    var visible: Boolean? = null
    var options: List<String?>? = null
    var defaultOption: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // this.options is needed because the local variable named options shadows the property.
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for "visible" fails here at once, while a missing key fails later through
          // missingProperty.
          visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible", "visible", reader)
        }
        1 -> {
          options = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          defaultOption = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
      }
    }
    reader.endObject()
    // Only bits 1 and 2 belong to defaulted fields, because visible has no default; 0xfffffff9
    // means both optional keys were present. For example, {"visible":true,"options":["a"]} leaves
    // 0xfffffffd, so defaultOption takes its null default through the reflective path.
    if (mask0 == 0xfffffff9.toInt()) {
      return GenderField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader), options = options,
          defaultOption = defaultOption)
    }
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor = GenderField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor.newInstance(
        visible ?: throw Util.missingProperty("visible", "visible", reader),
        options,
        defaultOption,
        mask0,
        null) as GenderField
  }

  override fun toJson(writer: JsonWriter, value_: GenderField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value_.options)
    writer.name("default_option")
    nullableStringAdapter.toJson(writer, value_.defaultOption)
    writer.endObject()
  }
}
