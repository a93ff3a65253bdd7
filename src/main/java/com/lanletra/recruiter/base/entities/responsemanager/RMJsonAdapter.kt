/*
 * Reads and writes RM as a JSON object with a single "config" key, handing the value to a Moshi
 * adapter for Config and skipping any other key. fromJson records which keys appeared in a
 * bitmask. When config was present it calls the constructor directly. Otherwise it reflectively
 * invokes Kotlin's synthetic default-arguments constructor so the declared default applies, and
 * caches that constructor in a volatile field.
 */
package com.lanletra.recruiter.base.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RMJsonAdapter(moshi: Moshi) : JsonAdapter<RM>() {
  private val options: JsonReader.Options = JsonReader.Options.of("config")

  private val configAdapter: JsonAdapter<Config?> = moshi.adapter(Config::class.java, emptySet(),
      "config")

  override fun toString(): String = buildString(24) {
      append("GeneratedJsonAdapter(").append("RM").append(')') }

  override fun fromJson(reader: JsonReader): RM {
    var config: Config? = null
    reader.beginObject()
    // Starts with every bit set, and clearing bit 0 marks config as read, so -2 means present and
    // -1 means absent.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated "config" key overwrites the earlier value.
          config = configAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask == -2) {
        RM(
            config = config
            )
    } else {
      val localConstructor: Constructor<RM> = this.constructor
          ?: RM::class.java.getDeclaredConstructor(Config::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@RMJsonAdapter.constructor = this }
      localConstructor.newInstance(
          config,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: RM?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("config")
    configAdapter.toJson(writer, value.config)
    writer.endObject()
  }

  @Volatile
  private var constructor: Constructor<RM>? = null
}
