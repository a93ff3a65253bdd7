/*
 * Converts WidgetAction to and from JSON objects. fromJson accepts keys in any order, skips
 * unknown ones, and tracks in a bitmask which of the four parameters it read. When all four were
 * read, it calls the constructor directly. Otherwise it calls Kotlin's defaults constructor
 * through reflection, so absent fields take their declared defaults. The nested adapters come from
 * the Moshi instance passed in.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [WidgetAction].
 */
public class WidgetActionJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetAction>() {
  /**
   * selectName returns a name's index in this list, so the when branches in fromJson must follow
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "target",
      "enabled")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "enabled")

  public override fun toString(): String = "GeneratedJsonAdapter(WidgetAction)"

  @Volatile
  private var constructorCache: Constructor<WidgetAction>? = null

  public override fun fromJson(reader: JsonReader): WidgetAction {
    var label: String? = null
    var type: String? = null
    var target: String? = null
    var enabled: Boolean? = null
    // Starts with every bit set, and each key read clears its own bit (label is bit 0 through
    // enabled is bit 3), so a bit still set marks a missing parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          label = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          target = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          enabled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when all four low bits are cleared. For example, JSON holding only label
    // leaves mask0 at 0xfffffffe, so the reflective path runs: type and target stay null and
    // enabled becomes true, while an explicit "enabled": null gives null.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return WidgetAction(
          label = label,
          type = type,
          target = target,
          enabled = enabled
      )
    }
    // The parameter types must match WidgetAction's constructor in order, then the mask Int and
    // the marker; a race between threads only repeats the lookup.
    val localConstructor: Constructor<WidgetAction> = this.constructorCache
        ?: WidgetAction::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    return localConstructor.newInstance(
        label,
        type,
        target,
        enabled,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: WidgetAction?) {
    // toJson rejects a null value; callers use nullSafe() for that. Null fields are still handed
    // to the nested adapters after their names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
