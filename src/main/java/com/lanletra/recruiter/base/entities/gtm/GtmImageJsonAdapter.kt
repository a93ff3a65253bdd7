/*
 * Converts GtmImage to and from a JSON object with the keys default and lg. fromJson reads into
 * locals named defaultImage and lgImage, marks each key it finds in mask0 and skips unknown keys.
 * It builds the object directly when both keys appeared, or through Kotlin's defaults constructor,
 * cached in constructorRef, when either is missing.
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
class GtmImageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GtmImage>() {
  private val options: JsonReader.Options = JsonReader.Options.of("default", "lg")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "default")

  @Volatile
  private var constructorRef: Constructor<GtmImage>? = null

  override fun fromJson(reader: JsonReader): GtmImage {
    var defaultImage: String? = null
    var lgImage: String? = null
    // Bit 0 is default and bit 1 is lg; an empty object leaves mask0 at -1, so both parameters
    // fall back to their defaults.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          defaultImage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          lgImage = nullableStringAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      return GtmImage(
          default = defaultImage,
          lg = lgImage
      )
    } else {
      // The lookup runs only while constructorRef is null; first calls that run at the same time
      // may each look it up, and the last assignment stays.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GtmImage> = this.constructorRef ?:
          GtmImage::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          defaultImage,
          lgImage,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null GtmImage itself; null fields are passed on to the writer.
   */
  override fun toJson(writer: JsonWriter, value: GtmImage?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("default")
    nullableStringAdapter.toJson(writer, value.default)
    writer.name("lg")
    nullableStringAdapter.toJson(writer, value.lg)
    writer.endObject()
  }

  /**
   * 30 is 21, plus 8 for GtmImage, plus 1.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("GtmImage").append(')') }
}
