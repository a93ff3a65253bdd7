/*
 * Converts GtmHeading to and from a JSON object with the keys text, variant and color, all read
 * and written through one nullable String adapter. fromJson clears a bit of mask0 for each
 * recognised key and skips unknown ones. When all three keys appeared it calls the constructor
 * directly; otherwise it passes the mask to Kotlin's defaults constructor, which it caches in
 * constructorRef.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class GtmHeadingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GtmHeading>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "variant", "color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  @Volatile
  private var constructorRef: Constructor<GtmHeading>? = null

  override fun fromJson(reader: JsonReader): GtmHeading {
    var text: String? = null
    var variant: String? = null
    var color: String? = null
    // Bits 0, 1 and 2 stand for text, variant and color; a repeated key overwrites its value and
    // clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          variant = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 has the three low bits clear; for example, an object without color ends at
    // 0xfffffffc and takes the else branch.
    if (mask0 == 0xfffffff8.toInt()) {
      return GtmHeading(
          text = text,
          variant = variant,
          color = color
      )
    } else {
      // These parameter types must match the three Strings plus the Int mask and the marker, or
      // getDeclaredConstructor throws NoSuchMethodException.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GtmHeading> = this.constructorRef ?:
          GtmHeading::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          text,
          variant,
          color,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GtmHeading?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value.text)
    writer.name("variant")
    nullableStringAdapter.toJson(writer, value.variant)
    writer.name("color")
    nullableStringAdapter.toJson(writer, value.color)
    writer.endObject()
  }

  /**
   * 32 is 21, plus 10 for GtmHeading, plus 1.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("GtmHeading").append(')') }
}
