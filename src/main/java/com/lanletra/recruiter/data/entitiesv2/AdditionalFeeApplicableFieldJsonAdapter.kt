/*
 * Reads and writes AdditionalFeeApplicableField as a JSON object with the keys visible and label,
 * skipping unknown keys. visible must be present and non-null, or fromJson throws. label may be
 * absent; in that case the reflective constructor, cached in constructorRef, lets the class
 * default apply.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class AdditionalFeeApplicableFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdditionalFeeApplicableField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "label")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "visible")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  @Volatile
  private var constructorRef: Constructor<AdditionalFeeApplicableField>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AdditionalFeeApplicableField)"

  override fun fromJson(reader: JsonReader): AdditionalFeeApplicableField? {
    // Only bit 1 (label) is ever cleared; visible has no default, so its bit 0 stays set and the
    // check after the loop expects it set.
    var result: Int = -1
    var visible: Boolean? = null
    var label: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for visible throws here at once, because the Boolean cannot be null; a
          // missing key instead throws only after the loop.
          visible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("visible", "visible",
              reader)
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          result = result and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with only bit 1 cleared, meaning label was read, even as null. For example,
    // {"visible":true} leaves -1, so the reflective constructor gets mask bit 1 and label falls
    // back to its default.
    return if (result == 0xfffffffd.toInt()) {
      // All parameters present, invoke constructor.
      AdditionalFeeApplicableField(
          visible = visible ?: throw missingProperty("visible", "visible", reader),
          label = label
      )
    } else {
      // Reflectively invoke constructor, as at least one parameter is absent.
      @Suppress("UNCHECKED_CAST")
      (constructorRef ?:  AdditionalFeeApplicableField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }).newInstance(
          visible ?: throw missingProperty("visible", "visible", reader),
          label,
          result,
          null
      )
    }
  }

  /**
   * Throws for a null value; label is written even when it is null.
   */
  override fun toJson(writer: JsonWriter, value_: AdditionalFeeApplicableField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
