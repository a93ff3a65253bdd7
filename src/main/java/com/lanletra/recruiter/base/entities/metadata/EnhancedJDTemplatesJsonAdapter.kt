/*
 * Converts EnhancedJDTemplates to and from JSON, mapping "descriptive_template" and
 * "static_template" onto its two string properties. One nullable string adapter serves both keys.
 * fromJson clears a mask bit for each key it finds and builds the object directly when both were
 * present; otherwise it uses a cached reflective constructor that defaults the rest. toJson writes
 * both keys.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class EnhancedJDTemplatesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnhancedJDTemplates>() {
    private val options: JsonReader.Options = JsonReader.Options.of("descriptive_template",
            "static_template")

    /**
     * "descriptiveTemplate" is passed as the field name for this adapter, yet the same instance
     * also reads and writes staticTemplate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "descriptiveTemplate")

    @Volatile
  private var constructorRef: Constructor<EnhancedJDTemplates>? = null

  public override fun fromJson(reader: JsonReader): EnhancedJDTemplates {
    var mask0 = -1
    var descriptiveTemplate: String? = null
    var staticTemplate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          descriptiveTemplate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          staticTemplate = nullableStringAdapter.fromJson(reader)
          // For {"static_template": "x"} only bit 1 is cleared, giving 0xfffffffd, so
          // descriptiveTemplate is left to the defaults constructor.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject needs every name consumed, which the loop above ensures by reading or skipping
    // each value.
    reader.endObject()
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EnhancedJDTemplates(
        descriptiveTemplate = descriptiveTemplate,
        staticTemplate = staticTemplate
      )
    }
    val localConstructor: Constructor<EnhancedJDTemplates> = this.constructorRef ?:
        EnhancedJDTemplates::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      descriptiveTemplate,
      staticTemplate,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EnhancedJDTemplates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("descriptive_template")
    nullableStringAdapter.toJson(writer, value_.descriptiveTemplate)
    writer.name("static_template")
    nullableStringAdapter.toJson(writer, value_.staticTemplate)
    writer.endObject()
  }

  /**
   * 41 is the final length: 21 characters of prefix, 19 of class name and 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("EnhancedJDTemplates").append(')') }
}
