/*
 * Converts WidgetConfig to and from JSON objects with fourteen keys. fromJson reads keys in any
 * order, skips unknown ones, and clears one mask bit for each parameter it reads. It then either
 * calls the constructor directly, when all fourteen were read, or calls Kotlin's defaults
 * constructor through a cached reflective lookup. The nested adapters for Analytics, Metric,
 * WidgetAction, Theme and WidgetData come from the given Moshi instance. toJson writes all
 * fourteen names in a fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [WidgetConfig].
 */
public class WidgetConfigJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetConfig>() {
  /**
   * The branch indexes in fromJson follow this order, so adding or moving a key means renumbering
   * both the branches and their mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analytics", "size", "metric",
      "mobileSize", "action", "theme", "id", "label", "title", "subtitle", "imageSrc", "type",
      "order", "data")

  private val analyticsAdapter: JsonAdapter<Analytics?> = moshi.adapter(Analytics::class.java,
      emptySet(), "analytics")

  /**
   * One string adapter serves all eight String properties, from size to type.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "size")

  private val metricAdapter: JsonAdapter<Metric?> = moshi.adapter(Metric::class.java, emptySet(),
      "metric")

  private val actionAdapter: JsonAdapter<WidgetAction?> = moshi.adapter(WidgetAction::class.java,
      emptySet(), "action")

  private val themeAdapter: JsonAdapter<Theme?> = moshi.adapter(Theme::class.java, emptySet(),
      "theme")

  /**
   * The boxed Int type matches the nullable order parameter.
   */
  private val orderAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "order")

  private val dataAdapter: JsonAdapter<WidgetData?> = moshi.adapter(WidgetData::class.java,
      emptySet(), "data")

  public override fun toString(): String = "GeneratedJsonAdapter(WidgetConfig)"

  @Volatile
  private var constructorCache: Constructor<WidgetConfig>? = null

  public override fun fromJson(reader: JsonReader): WidgetConfig {
    var analytics: Analytics? = null
    var size: String? = null
    var metric: Metric? = null
    var mobileSize: String? = null
    var action: WidgetAction? = null
    var theme: Theme? = null
    var id: String? = null
    var label: String? = null
    var title: String? = null
    var subtitle: String? = null
    var imageSrc: String? = null
    var type: String? = null
    var order: Int? = null
    var data: WidgetData? = null
    // Bit n stands for parameter n in declaration order, from analytics at bit 0 to data at bit
    // 13; a bit that stays set means the key never appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The -1 branch is checked before the indexes, but the outcome is the same: an unknown key's
      // name and value are both consumed so the loop can continue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          analytics = analyticsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          size = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          metric = metricAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mobileSize = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          action = actionAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          theme = themeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          id = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          title = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          subtitle = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          imageSrc = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          order = orderAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          data = dataAdapter.fromJson(reader)
          // This is the last parameter bit; after it, fourteen low bits are cleared when every key
          // has appeared.
          mask0 = mask0 and 0xffffdfff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xffffc000 has exactly the low fourteen bits clear. For example, JSON holding only id and
    // order gives 0xffffefbf, so the reflective path runs. Every default is null and every local
    // starts null, so both paths currently produce the same fields; this only changes if a default
    // becomes non-null.
    if (mask0 == 0xffffc000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidgetConfig(
          analytics = analytics,
          size = size,
          metric = metric,
          mobileSize = mobileSize,
          action = action,
          theme = theme,
          id = id,
          label = label,
          title = title,
          subtitle = subtitle,
          imageSrc = imageSrc,
          type = type,
          order = order,
          data = data
      )
    }
    // The class list must mirror WidgetConfig's parameters in type and order, followed by the Int
    // mask and the marker type; a mismatch makes getDeclaredConstructor throw.
    val localConstructor: Constructor<WidgetConfig> = this.constructorCache
        ?: WidgetConfig::class.java.getDeclaredConstructor(Analytics::class.java, String::class.java,
        Metric::class.java, String::class.java, WidgetAction::class.java, Theme::class.java,
        String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType, WidgetData::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorCache = it }
    // The arguments follow the same order as the class list above, with null passed in the marker
    // slot.
    return localConstructor.newInstance(
        analytics,
        size,
        metric,
        mobileSize,
        action,
        theme,
        id,
        label,
        title,
        subtitle,
        imageSrc,
        type,
        order,
        data,
        mask0,
        null
    )
  }

  /**
   * Passing a null WidgetConfig throws; nested null fields are passed on to their adapters after
   * each name is written.
   */
  public override fun toJson(writer: JsonWriter, value_: WidgetConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("analytics")
    analyticsAdapter.toJson(writer, value_.analytics)
    writer.name("size")
    stringAdapter.toJson(writer, value_.size)
    writer.name("metric")
    metricAdapter.toJson(writer, value_.metric)
    writer.name("mobileSize")
    stringAdapter.toJson(writer, value_.mobileSize)
    writer.name("action")
    actionAdapter.toJson(writer, value_.action)
    writer.name("theme")
    themeAdapter.toJson(writer, value_.theme)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value_.subtitle)
    writer.name("imageSrc")
    stringAdapter.toJson(writer, value_.imageSrc)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("order")
    orderAdapter.toJson(writer, value_.order)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
