/*
 * Turns a JSON object into a BannerConfig and back, using Moshi. The constructor builds one child
 * adapter per nested type and one shared String adapter, and both fromJson and toJson hand each
 * property to them. fromJson walks the object's names, keeps each recognised value in a local and
 * clears that property's bit in a mask. The mask then chooses between the ordinary constructor and
 * Kotlin's synthetic defaults constructor, which is looked up by reflection once and cached in
 * constructorRef. toJson writes every property in a fixed order under the same thirteen names.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BannerConfig>() {
  /**
   * selectName returns the position of a name in this list, so this order must match the numbered
   * branches in fromJson; adding or moving a name means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ctaButton", "analytics",
      "styling", "subtitle", "badge", "data", "action", "id", "title", "leftImage", "rightImage",
      "type", "riveFile")

  private val ctaButtonAdapter: JsonAdapter<CtaButton> = moshi.adapter(CtaButton::class.java,
      emptySet(), "ctaButton")

  private val analyticsAdapter: JsonAdapter<Analytics> = moshi.adapter(Analytics::class.java,
      emptySet(), "analytics")

  private val stylingAdapter: JsonAdapter<Styling> = moshi.adapter(Styling::class.java, emptySet(),
      "styling")

  /**
   * Created with "subtitle", but reused for all seven String properties when reading and when
   * writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "subtitle")

  private val badgeAdapter: JsonAdapter<Badge> = moshi.adapter(Badge::class.java, emptySet(),
      "badge")

  private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")

  private val actionAdapter: JsonAdapter<WidgetAction> = moshi.adapter(WidgetAction::class.java,
      emptySet(), "action")

  /**
   * Caches the synthetic constructor, and Volatile lets other threads see a reference written by
   * one thread. Two threads may both look it up the first time, which only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BannerConfig>? = null

  override fun fromJson(reader: JsonReader): BannerConfig {
    var ctaButton: CtaButton? = null
    var analytics: Analytics? = null
    var styling: Styling? = null
    var subtitle: String? = null
    var badge: Badge? = null
    var data: Data? = null
    var action: WidgetAction? = null
    var id: String? = null
    var title: String? = null
    var leftImage: String? = null
    var rightImage: String? = null
    var type: String? = null
    var riveFile: String? = null
    // Starts with all 32 bits set. Bit n stands for the name at index n of options and is cleared
    // when that name is read, so a bit still set afterwards means the name was absent.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          ctaButton = ctaButtonAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null reaches the
          // constructor instead of the property's default. A repeated name overwrites the earlier
          // value and clears the same bit again.
          mask = mask and 0x0000001.inv()
        }
        1 -> {
          analytics = analyticsAdapter.fromJson(reader)
          mask = mask and 0x0000002.inv()
        }
        2 -> {
          styling = stylingAdapter.fromJson(reader)
          mask = mask and 0x0000004.inv()
        }
        3 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask = mask and 0x0000008.inv()
        }
        4 -> {
          badge = badgeAdapter.fromJson(reader)
          mask = mask and 0x0000010.inv()
        }
        5 -> {
          data = dataAdapter.fromJson(reader)
          mask = mask and 0x0000020.inv()
        }
        6 -> {
          action = actionAdapter.fromJson(reader)
          mask = mask and 0x0000040.inv()
        }
        7 -> {
          id = stringAdapter.fromJson(reader)
          mask = mask and 0x0000080.inv()
        }
        8 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0x0000100.inv()
        }
        9 -> {
          leftImage = stringAdapter.fromJson(reader)
          mask = mask and 0x0000200.inv()
        }
        10 -> {
          rightImage = stringAdapter.fromJson(reader)
          mask = mask and 0x0000400.inv()
        }
        11 -> {
          type = stringAdapter.fromJson(reader)
          mask = mask and 0x0000800.inv()
        }
        12 -> {
          riveFile = stringAdapter.fromJson(reader)
          mask = mask and 0x0001000.inv()
        }
      }
    }
    reader.endObject()
    // 0xffffe000 has only the low 13 bits clear, which happens only when all 13 names appeared, so
    // no default is needed and the plain constructor is called.
    if (mask == 0xffffe000.toInt()) {
      return BannerConfig(
          ctaButton = ctaButton,
          analytics = analytics,
          styling = styling,
          subtitle = subtitle,
          badge = badge,
          data = data,
          action = action,
          id = id,
          title = title,
          leftImage = leftImage,
          rightImage = rightImage,
          type = type,
          riveFile = riveFile
      )
    } else {
      // Otherwise the synthetic constructor takes the 13 values, the mask and a marker, and it
      // uses the default for each parameter whose bit is still set. For example, if only "id" and
      // "title" arrive, bits 0x80 and 0x100 are cleared and the mask is 0xfffffe7f, so the other
      // eleven properties get their defaults.
      val localConstructor = constructorRef ?:
          BannerConfig::class.java.getDeclaredConstructor(CtaButton::class.java, Analytics::class.java,
              Styling::class.java, String::class.java, Badge::class.java, Data::class.java, WidgetAction::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // The final null fills the marker parameter, which Kotlin adds only to keep this signature
      // distinct.
      return localConstructor.newInstance(
          ctaButton,
          analytics,
          styling,
          subtitle,
          badge,
          data,
          action,
          id,
          title,
          leftImage,
          rightImage,
          type,
          riveFile,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BannerConfig?) {
    // Null is rejected here; a caller that needs null wraps this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, whether it is null or not. Whether the name of a null value
    // appears in the output is left to the writer's own null setting.
    writer.beginObject()
    writer.name("ctaButton")
    ctaButtonAdapter.toJson(writer, value_.ctaButton)
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value_.analytics)
    writer.name("styling")
    stylingAdapter.toJson(writer, value_.styling)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("badge")
    badgeAdapter.toJson(writer, value_.badge)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("leftImage")
    stringAdapter.toJson(writer, value_.leftImage)
    writer.name("rightImage")
    stringAdapter.toJson(writer, value_.rightImage)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("riveFile")
    stringAdapter.toJson(writer, value_.riveFile)
    writer.endObject()
  }

  /**
   * Capacity 34 is the exact length of "GeneratedJsonAdapter(BannerConfig)": 21 characters for the
   * prefix, 12 for the name and 1 for the bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BannerConfig").append(')') }
}
