/*
 * Converts LocationCity to and from JSON with Moshi. Each known key is read through a delegate
 * adapter for its type, and unknown keys are skipped. fromJson records in a bit mask which
 * optional fields appeared. If all of them appeared, it builds the object through the primary
 * constructor; otherwise it uses the cached synthetic constructor, which fills in the absent
 * fields. toJson writes every field back under its JSON name.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocationCityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LocationCity>() {
  /**
   * The position of each name here is the number selectName returns, so this order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id",
      "label", "latitude", "longitude", "locality", "image_url", "job_count")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

  @Volatile
  private var constructorRef: Constructor<LocationCity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(LocationCity)"

  override fun fromJson(reader: JsonReader): LocationCity {
    var id: String? = null
    var label: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var locality: String? = null
    var imageUrl: String? = null
    var jobCount: String? = null
    // Starts with every bit set. Each optional key that appears clears its own bit, from bit 1 for
    // label to bit 6 for job_count. Bit 0 stays set because id has no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          // An explicit JSON null for _id fails here, while an absent _id fails later through
          // missingProperty.
          if (id == null) {
            throw Util.unexpectedNull("id", "_id", reader)
          }
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          latitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          longitude = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          locality = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          jobCount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff81 means bits 1 to 6 are all cleared, so every optional key appeared and no default
    // is needed.
    if (mask0 == 0xffffff81.toInt()) {
      return LocationCity(
          id = id ?: throw Util.missingProperty("id", "_id", reader),
          label = label,
          latitude = latitude,
          longitude = longitude,
          locality = locality,
          imageUrl = imageUrl,
          jobCount = jobCount
      )
    } else {
      // Example: JSON with only _id and label leaves the mask at 0xfffffffd. Its set bits 2 to 6
      // tell the synthetic constructor to use the defaults for latitude through jobCount.
      val localConstructor: Constructor<LocationCity> = this.constructorRef ?:
          LocationCity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "_id", reader),
          label,
          latitude,
          longitude,
          locality,
          imageUrl,
          jobCount,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all seven keys in a fixed order and passes null fields to the nullable adapters. A null
   * LocationCity itself is rejected.
   */
  override fun toJson(writer: JsonWriter, value_: LocationCity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("latitude")
    nullableDoubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    nullableDoubleAdapter.toJson(writer, value_.longitude)
    writer.name("locality")
    nullableStringAdapter.toJson(writer, value_.locality)
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("job_count")
    nullableStringAdapter.toJson(writer, value_.jobCount)
    writer.endObject()
  }
}
