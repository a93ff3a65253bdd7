/*
 * Converts GtmConfigData to and from a JSON object with the keys slides and totalSlides. fromJson
 * records each recognised key as a bit in mask0 and skips unknown keys. If both keys were present
 * it uses the normal constructor; otherwise it hands mask0 to Kotlin's defaults constructor, which
 * is cached in constructorRef after the first reflective lookup. toJson writes both keys in order.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
class GtmConfigDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GtmConfigData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("slides", "totalSlides")

  /**
   * Built from a parameterized List<GtmSlide> type, so Moshi returns a list adapter that passes
   * each element to GtmSlide's adapter.
   */
  private val nullableListOfGtmSlideAdapter: JsonAdapter<List<GtmSlide>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GtmSlide::class.java),
      emptySet(), "slides")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "totalSlides")

  @Volatile
  private var constructorRef: Constructor<GtmConfigData>? = null

  override fun fromJson(reader: JsonReader): GtmConfigData {
    var slides: List<GtmSlide>? = null
    var totalSlides: Int? = null
    // Bit 0 tracks slides and bit 1 tracks totalSlides; a payload with only totalSlides leaves
    // 0xfffffffd and forces the reflective path.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          slides = nullableListOfGtmSlideAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          totalSlides = nullableIntAdapter.fromJson(reader)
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
    // 0xfffffffc means both low bits were cleared; totalSlides is taken as given and is never
    // checked against the size of the list.
    if (mask0 == 0xfffffffc.toInt()) {
      return GtmConfigData(
          slides = slides,
          totalSlides = totalSlides
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<GtmConfigData> = this.constructorRef ?:
          GtmConfigData::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          slides,
          totalSlides,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GtmConfigData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slides")
    nullableListOfGtmSlideAdapter.toJson(writer, value.slides)
    writer.name("totalSlides")
    nullableIntAdapter.toJson(writer, value.totalSlides)
    writer.endObject()
  }

  /**
   * 35 is 21 prefix characters, plus 13 for GtmConfigData, plus 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("GtmConfigData").append(')') }
}
