/*
 * Reads and writes JobPostLimitCohortsData as a flat JSON object of seven string keys. Parsing
 * matches keys by index, clears one mask bit per key it reads, and skips unknown keys. It then
 * builds the object directly when all keys were seen, or through a cached defaults constructor
 * otherwise.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobPostLimitCohortsDataJsonAdapter(moshi: Moshi) : JsonAdapter<JobPostLimitCohortsData>() {
  /**
   * The index order here must match both the when branches and the bit numbers used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("categoryId", "categoryName",
      "clusterId", "localityId", "cityId", "cityName", "localityName")

  /**
   * A single String adapter serves all seven properties.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "categoryId")

  @Volatile
  private var constructorRef: Constructor<JobPostLimitCohortsData>? = null

  /**
   * The capacity of 45 is 21 for the prefix, 23 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("JobPostLimitCohortsData").append(')')
  }

  override fun fromJson(reader: JsonReader): JobPostLimitCohortsData? {
    reader.beginObject()
    var categoryId: String? = null
    var categoryName: String? = null
    var clusterId: String? = null
    var localityId: String? = null
    var cityId: String? = null
    var cityName: String? = null
    var localityName: String? = null
    // -1 has every bit set. Each key read clears its own bit, so any bit still set marks a missing
    // key.
    var mask0 = -1

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          categoryId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          categoryName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          clusterId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          localityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        4 -> {
          cityId = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000010.inv()
        }
        5 -> {
          cityName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000020.inv()
        }
        6 -> {
          localityName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000040.inv()
        }
        -1 -> {
          // Skipping both the name and the value keeps the reader aligned for the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    // 0xFFFFFF80 clears only the low seven bits, so equality means every key, possibly with a null
    // value, was present.
    if (mask0 == 0xFFFFFF80.toInt()) {
      return JobPostLimitCohortsData(categoryId, categoryName, clusterId, localityId, cityId,
          cityName, localityName)
    } else {
      // Resolves the constructor that takes seven strings, an int mask and the default-marker
      // type, and stores it for reuse.
      val constructorRef = this.constructorRef ?:
          JobPostLimitCohortsData::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }

      // Example: input holding only cityId clears bit 4, so the mask is -17. The constructor then
      // uses defaults for the other six properties, and the trailing null fills the marker
      // parameter.
      return constructorRef.newInstance(categoryId, categoryName, clusterId, localityId, cityId,
          cityName, localityName, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: JobPostLimitCohortsData?) {
    // A null top-level value is refused instead of being written. Callers that need null output
    // must wrap the adapter in nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("categoryId")
    stringAdapter.toJson(writer, value.categoryId)
    writer.name("categoryName")
    stringAdapter.toJson(writer, value.categoryName)
    writer.name("clusterId")
    stringAdapter.toJson(writer, value.clusterId)
    writer.name("localityId")
    stringAdapter.toJson(writer, value.localityId)
    writer.name("cityId")
    stringAdapter.toJson(writer, value.cityId)
    writer.name("cityName")
    stringAdapter.toJson(writer, value.cityName)
    writer.name("localityName")
    stringAdapter.toJson(writer, value.localityName)
    writer.endObject()
  }
}
