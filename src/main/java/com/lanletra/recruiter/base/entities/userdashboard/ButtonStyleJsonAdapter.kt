/*
 * Reads and writes ButtonStyle with Moshi, using one String adapter for both properties. fromJson
 * clears a mask bit for each known name it meets. When both names were seen it calls the ordinary
 * constructor; otherwise the cached reflective defaults constructor fills in the missing ones.
 * Unknown names are skipped.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ButtonStyleJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonStyle>() {
  /**
   * The index order here must match the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "textColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  /**
   * Volatile so a constructor cached by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<ButtonStyle>? = null

  override fun fromJson(reader: JsonReader): ButtonStyle {
    var backgroundColor: String? = null
    var textColor: String? = null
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
          backgroundColor = stringAdapter.fromJson(reader)
          mask = mask and 0x0000001.inv()
        }
        1 -> {
          textColor = stringAdapter.fromJson(reader)
          mask = mask and 0x0000002.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both names were present. If only
    // "textColor" arrives, the mask is 0xfffffffe and backgroundColor takes its default, null.
    if (mask == 0xfffffffc.toInt()) {
      return ButtonStyle(
          backgroundColor = backgroundColor,
          textColor = textColor
      )
    } else {
      val localConstructor = constructorRef ?:
          ButtonStyle::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      // A set bit in the mask tells the constructor to use that parameter's default, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          backgroundColor,
          textColor,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ButtonStyle?) {
    // Null is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("textColor")
    stringAdapter.toJson(writer, value_.textColor)
    writer.endObject()
  }

  /**
   * 33 is the length of "GeneratedJsonAdapter(ButtonStyle)".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("ButtonStyle").append(')') }
}
