/*
 * Reads a JSON object into a BannerData and writes one back, mapping the six snake_case keys to
 * properties in the order of the options list. Both booleans go through one shared Boolean adapter
 * and all four strings through one shared String adapter. fromJson clears one mask bit per key
 * found, in any order, and skips unknown keys. When any of the six keys is absent, it builds
 * through the reflective default-argument constructor, cached after first use, so the absent
 * properties get their null defaults.
 */
package com.lanletra.recruiter.base.entities.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BannerDataJsonAdapter(moshi: Moshi) : JsonAdapter<BannerData>() {
  /**
   * selectName returns a key's index in this list, or -1 for an unknown key, and that index is the
   * bit cleared in mask0. The list order, the when branches and the bit values must therefore stay
   * in step.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("show_banner", "banner_type",
      "intent_shown", "intent_image_app_url", "banner_contact_number", "banner_price")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showBanner")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "bannerType")

  @Volatile
  private var constructorRef: Constructor<BannerData>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(BannerData)"

  override fun fromJson(reader: JsonReader): BannerData {
    var showBanner: Boolean? = null
    var bannerType: String? = null
    var intentShown: Boolean? = null
    var bannerUrl: String? = null
    var phoneNumber: String? = null
    var bannerPrice: String? = null
    // All bits start set, and a bit still set at the end marks a property whose default should be
    // used. A key present with JSON null still clears its bit, and a repeated key just overwrites
    // the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // show_banner
          showBanner = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          // banner_type
          bannerType = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          // intent_shown
          intentShown = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          // intent_image_app_url
          bannerUrl = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          // banner_contact_number
          phoneNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }

        5 -> {
          // banner_price
          bannerPrice = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Six low bits clear means every key was seen. Example: if only show_banner and banner_type
    // are present, mask0 ends at 0xFFFFFFFC, so intentShown through bannerPrice take their null
    // defaults via the constructor below.
    if (mask0 == 0xFFFFFFC0.toInt()) {
      return BannerData(
        showBanner = showBanner,
        bannerType = bannerType,
        intentShown = intentShown,
        bannerUrl = bannerUrl,
        phoneNumber = phoneNumber,
        bannerPrice = bannerPrice
      )
    } else {
      val localConstructor: Constructor<BannerData> = this.constructorRef ?:
          BannerData::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          showBanner,
          bannerType,
          intentShown,
          bannerUrl,
          phoneNumber,
          bannerPrice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: BannerData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show_banner")
    booleanAdapter.toJson(writer, value.showBanner)
    writer.name("banner_type")
    stringAdapter.toJson(writer, value.bannerType)
    writer.name("intent_shown")
    booleanAdapter.toJson(writer, value.intentShown)
    writer.name("intent_image_app_url")
    stringAdapter.toJson(writer, value.bannerUrl)
    writer.name("banner_contact_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("banner_price")
    stringAdapter.toJson(writer, value.bannerPrice)
    writer.endObject()
  }
}
