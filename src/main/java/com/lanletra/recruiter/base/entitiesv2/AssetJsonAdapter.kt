/*
 * Converts Asset to and from a JSON object keyed "id", "label" and "asset_type", handing each
 * value to a nullable Int or String adapter obtained from Moshi. Reading records which keys
 * appeared in a bitmask. When all three appeared, it builds the Asset through the plain
 * constructor. Otherwise it uses the Kotlin defaults constructor, found by reflection and cached.
 * Writing emits all three keys in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AssetJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Asset>() {
  /**
   * Key order fixes the indices selectName returns: 0 for id, 1 for label and 2 for asset_type.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "asset_type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * Looked up once and then reused; volatile so a stored reference is visible to other threads.
   */
  @Volatile
  private var constructorRef: Constructor<Asset>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Asset").append(')') }

  override fun fromJson(reader: JsonReader): Asset {
    var id: Int? = null
    var label: String? = null
    var assetType: String? = null
    // Starts with every bit set, and each key read clears its own bit, so a set bit means that
    // parameter takes its default. A repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          assetType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: if only "id" is given, mask0 ends at 0xfffffffe rather than 0xfffffff8, so the
    // reflective path supplies defaults for label and assetType.
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Asset(
          id = id,
          label = label,
          assetType = assetType
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Asset> = this.constructorRef ?:
        Asset::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java,
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    return localConstructor.newInstance(
        id,
        label,
        assetType,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: Asset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("asset_type")
    nullableStringAdapter.toJson(writer, value_.assetType)
    writer.endObject()
  }
}
