/*
 * Reads and writes BottomSheetConfig as a JSON object. fromJson matches keys through options,
 * decodes them with three shared nullable adapters and records the keys it saw in a bitmask;
 * toJson writes all six keys in a fixed order. An object missing any key is built through the
 * default-argument constructor, which is found by reflection and cached in constructorRef.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class BottomSheetConfigJsonAdapter(moshi: Moshi) : JsonAdapter<BottomSheetConfig>() {
  /**
   * The index order here matches the when branches in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("featureName", "currentCount", "lastSeen", "priority", "showPopup",
      "showOwnerEmployeeMappingBanner")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "featureName")

  /**
   * Uses the boxed Integer type so a JSON null decodes to null; currentCount and priority share
   * this one adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "currentCount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "showPopup")

  /**
   * Cached after the first lookup; volatile so other threads see it.
   */
  @Volatile
  private var constructorRef: Constructor<BottomSheetConfig>? = null

  /**
   * Capacity 39 is the exact output length: 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BottomSheetConfig").append(')') }

  public override fun fromJson(reader: JsonReader): BottomSheetConfig {
    var featureName: String? = null
    var currentCount: Int? = null
    var lastSeen: String? = null
    var priority: Int? = null
    var showPopup: Boolean? = null
    var showOwnerEmployeeMappingBanner: Boolean? = null
    // All bits start set; reading each key clears its bit, so any bits still set mark absent
    // properties.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A key that is present with JSON null still clears its bit, and a repeated key
          // overwrites the earlier value.
          featureName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          currentCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          lastSeen = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          priority = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          showPopup = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          showOwnerEmployeeMappingBanner = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
      }
    }
    reader.endObject()
    // ~0x3f means all six low bits are cleared, so every key was present and the plain constructor
    // is enough. Example: reading only featureName and priority leaves ~0x09, which fails this
    // test.
    if (mask0 == 0x3f.inv()) {
      return BottomSheetConfig(
          featureName = featureName,
          currentCount = currentCount,
          lastSeen = lastSeen,
          priority = priority,
          showPopup = showPopup,
          showOwnerEmployeeMappingBanner = showOwnerEmployeeMappingBanner
      )
    }
    var localConstructor = constructorRef
    if(localConstructor == null) {
      // Takes the six property types, then Integer.TYPE for the mask, then the marker type,
      // matching Kotlin's default-argument constructor.
      localConstructor =
          BottomSheetConfig::class.java.getDeclaredConstructor(String::class.java,
              Integer::class.java, String::class.java, Integer::class.java,
              Boolean::class.javaObjectType, Boolean::class.javaObjectType, Integer.TYPE,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // Set bits in the mask tell the constructor which arguments to replace with defaults; the
    // trailing null fills the marker slot.
    return localConstructor.newInstance(
        featureName,
        currentCount,
        lastSeen,
        priority,
        showPopup,
        showOwnerEmployeeMappingBanner,
        mask0,
        null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BottomSheetConfig?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("featureName")
    nullableStringAdapter.toJson(writer, value_.featureName)
    writer.name("currentCount")
    nullableIntAdapter.toJson(writer, value_.currentCount)
    writer.name("lastSeen")
    nullableStringAdapter.toJson(writer, value_.lastSeen)
    writer.name("priority")
    nullableIntAdapter.toJson(writer, value_.priority)
    writer.name("showPopup")
    nullableBooleanAdapter.toJson(writer, value_.showPopup)
    writer.name("showOwnerEmployeeMappingBanner")
    nullableBooleanAdapter.toJson(writer, value_.showOwnerEmployeeMappingBanner)
    writer.endObject()
  }
}
