/*
 * Maps AppUpdate to and from a JSON object with the keys message, show_dialog and is_forced,
 * skipping unknown keys. Every property is required, so fromJson calls the constructor directly.
 * It throws when any of the three keys is missing or null. toJson always writes all three keys.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AppUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AppUpdate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message", "show_dialog",
      "is_forced")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "message")

  /**
   * A single Boolean adapter serves both the show_dialog and is_forced flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "showDialog")

  override fun toString(): String = "GeneratedJsonAdapter(AppUpdate)"

  override fun fromJson(reader: JsonReader): AppUpdate? {
    var message: String? = null
    var showDialog: Boolean? = null
    var isForced: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null in any of the three keys throws unexpectedNull at once, naming both the
          // property and the JSON key, e.g. showDialog and show_dialog.
          message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "message",
              reader)
        }
        1 -> {
          showDialog = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("showDialog",
              "show_dialog", reader)
        }
        2 -> {
          isForced = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isForced", "is_forced",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The elvis checks run in argument order, so when several keys are missing only the first is
    // reported: message, then show_dialog, then is_forced.
    return AppUpdate(
        message = message ?: throw missingProperty("message", "message", reader),
        showDialog = showDialog ?: throw missingProperty("showDialog", "show_dialog", reader),
        isForced = isForced ?: throw missingProperty("isForced", "is_forced", reader)
    )
  }

  /**
   * Rejects a null AppUpdate; keys are written in the fixed order message, show_dialog, is_forced.
   */
  override fun toJson(writer: JsonWriter, value_: AppUpdate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("show_dialog")
    booleanAdapter.toJson(writer, value_.showDialog)
    writer.name("is_forced")
    booleanAdapter.toJson(writer, value_.isForced)
    writer.endObject()
  }
}
