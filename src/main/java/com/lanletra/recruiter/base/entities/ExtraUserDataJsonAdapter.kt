/*
 * Converts ExtraUserData to and from a JSON object, using one shared String adapter for every
 * field. fromJson walks the object's keys, keeps each known value in a local and clears that
 * field's bit in mask0. If all six keys were read, it calls the normal constructor. Otherwise it
 * calls Kotlin's synthetic defaults constructor, which it looks up by reflection once and then
 * caches. toJson always writes all six keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExtraUserDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtraUserData>() {
  /**
   * The key order here fixes the index selectName returns, and the when branches and mask bits
   * rely on it: index n clears bit 1 shl n.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("manufacture_name",
      "model_name", "android_os", "carrier", "app_version", "advertising_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "manufactureName")

  @Volatile
  private var cachedConstructor: Constructor<ExtraUserData>? = null

  override fun fromJson(reader: JsonReader): ExtraUserData {
    var manufactureName: String? = null
    var modelName: String? = null
    var androidOs: String? = null
    var carrier: String? = null
    var appVersion: String? = null
    var advertisingId: String? = null
    // All bits start set; any bit still set at the end marks a parameter that was not read and
    // must take its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is not treated as absent: it fails here rather than giving "unknown". A
          // repeated key simply overwrites the earlier value.
          manufactureName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "manufactureName", "manufacture_name", reader)
          mask0 = mask0 and 0x000001.inv()
        }
        1 -> {
          modelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelName",
              "model_name", reader)
          mask0 = mask0 and 0x000002.inv()
        }
        2 -> {
          androidOs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("androidOs",
              "android_os", reader)
          mask0 = mask0 and 0x000004.inv()
        }
        3 -> {
          carrier = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carrier", "carrier",
              reader)
          mask0 = mask0 and 0x000008.inv()
        }
        4 -> {
          appVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appVersion",
              "app_version", reader)
          mask0 = mask0 and 0x000010.inv()
        }
        5 -> {
          advertisingId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("advertisingId",
              "advertising_id", reader)
          mask0 = mask0 and 0x000020.inv()
        }
      }
    }
    reader.endObject()
    // ~0x3f means bits 0 to 5 were all cleared, so all six keys were read and none of the !! below
    // can fail.
    if (mask0 == 0x00003f.inv()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ExtraUserData(
          manufactureName = manufactureName!!,
          modelName = modelName!!,
          androidOs = androidOs!!,
          carrier = carrier!!,
          appVersion = appVersion!!,
          advertisingId = advertisingId!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ExtraUserData> = this.cachedConstructor ?:
          ExtraUserData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Two threads making the first call at once may each look the constructor up, but both
        // store an equal constructor, and @Volatile makes the cached value visible to other
        // threads.
        this.cachedConstructor = it
      }
      // Example: if only model_name and carrier were read, bits 1 and 3 are cleared and the low
      // six bits are 0x35, so the other four fields get "unknown"; the trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(
          manufactureName,
          modelName,
          androidOs,
          carrier,
          appVersion,
          advertisingId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ExtraUserData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("manufacture_name")
    stringAdapter.toJson(writer, value.manufactureName)
    writer.name("model_name")
    stringAdapter.toJson(writer, value.modelName)
    writer.name("android_os")
    stringAdapter.toJson(writer, value.androidOs)
    writer.name("carrier")
    stringAdapter.toJson(writer, value.carrier)
    writer.name("app_version")
    stringAdapter.toJson(writer, value.appVersion)
    writer.name("advertising_id")
    stringAdapter.toJson(writer, value.advertisingId)
    writer.endObject()
  }

  /**
   * 35 is the exact length of the result: 21 for the prefix, 13 for the type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ExtraUserData").append(')')
    }
}
