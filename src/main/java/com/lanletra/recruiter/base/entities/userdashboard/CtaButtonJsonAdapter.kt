/*
 * Converts CtaButton to and from JSON with Moshi, reusing a single String adapter for its four
 * properties. fromJson records which of the four names were present in a bitmask. If all four were
 * present, it calls the ordinary constructor. Otherwise it hands the mask to Kotlin's synthetic
 * defaults constructor, which is found once by reflection and cached. toJson writes the four names
 * in the same fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CtaButtonJsonAdapter(moshi: Moshi) : JsonAdapter<CtaButton>() {
  /**
   * selectName returns positions in this list, so the branch numbers in fromJson follow this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("variant", "label", "icon",
      "position")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "variant")

  /**
   * Volatile so a constructor cached by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<CtaButton>? = null

  override fun fromJson(reader: JsonReader): CtaButton {
    var variant: String? = null
    var label: String? = null
    var icon: String? = null
    var position: String? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          variant = stringAdapter.fromJson(reader)
          // Each read clears its bit even if the value was null, so a null then overrides the
          // default; a repeated name simply replaces the earlier value.
          mask = mask and 0x0000001.inv()
        }
        1 -> {
          label = stringAdapter.fromJson(reader)
          mask = mask and 0x0000002.inv()
        }
        2 -> {
          icon = stringAdapter.fromJson(reader)
          mask = mask and 0x0000004.inv()
        }
        3 -> {
          position = stringAdapter.fromJson(reader)
          mask = mask and 0x0000008.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all clear. For {"label":"Go"} the mask is 0xfffffffd, so
    // variant, icon and position fall back to their defaults.
    if (mask == 0xfffffff0.toInt()) {
      return CtaButton(
          variant = variant,
          label = label,
          icon = icon,
          position = position
      )
    } else {
      val localConstructor = constructorRef ?:
          CtaButton::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // The last argument fills the marker parameter and is always null.
      return localConstructor.newInstance(
          variant,
          label,
          icon,
          position,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CtaButton?) {
    // Null is rejected; wrap the adapter with nullSafe() to accept it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("variant")
    stringAdapter.toJson(writer, value_.variant)
    writer.name("label")
    stringAdapter.toJson(writer, value_.label)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("position")
    stringAdapter.toJson(writer, value_.position)
    writer.endObject()
  }

  /**
   * 31 is the length of "GeneratedJsonAdapter(CtaButton)".
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CtaButton").append(')') }
}
