/*
 * Converts AssetsField to and from a JSON object with "visible" and "options", reading the flag
 * through a Boolean adapter and the list through an adapter for List of Asset. Only options has a
 * default, so only its presence is tracked in a bitmask. Visible must appear with a non-null value
 * or reading fails. The object comes from the plain constructor when options was present, and
 * otherwise from the reflective defaults constructor cached in constructorRef.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AssetsFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AssetsField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "visible")

  private val nullableListOfAssetAdapter: JsonAdapter<List<Asset>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Asset::class.java), emptySet(),
      "options")

  @Volatile
  private var constructorRef: Constructor<AssetsField>? = null

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AssetsField").append(')') }

  override fun fromJson(reader: JsonReader): AssetsField {
    var visible: Boolean? = null
    var options: List<Asset>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit null for visible throws unexpectedNull here, while a missing key is caught
        // later by missingProperty.
        0 -> visible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
            "visible", reader)
        1 -> {
          options = nullableListOfAssetAdapter.fromJson(reader)
          // Clears bit 1, the position of options among the constructor parameters; bit 0 for
          // visible is never cleared because visible has no default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no options key, mask0 stays -1, so the reflective constructor supplies the null default
    // for options.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AssetsField(
          visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
          options = options
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AssetsField> = this.constructorRef ?:
        AssetsField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        visible ?: throw Util.missingProperty("visible", "visible", reader),
        options,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AssetsField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("options")
    nullableListOfAssetAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
