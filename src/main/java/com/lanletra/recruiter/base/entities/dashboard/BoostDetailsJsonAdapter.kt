/*
 * Converts BoostDetails to and from a JSON object with eight keys, all nullable. The five strings
 * share one String adapter, the two counts share a nullable Int adapter, and has_mini_boost uses a
 * nullable Boolean adapter. fromJson reads keys in any order, storing each value in a local and
 * clearing that key's bit in mask0, then picks a constructor from the final mask. When every key
 * appeared it calls the primary constructor; otherwise it reflects on the defaults-aware
 * constructor, caches it in constructorRef, and passes the mask so each missing property takes its
 * default.
 */
package com.lanletra.recruiter.base.entities.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class BoostDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BoostDetails>() {
  /**
   * The position of each key is the index selectName returns and the bit it owns: index n clears
   * bit 1 shl n, so total_mini_boost_limit at 7 clears 0x80.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("status", "expiryDate", "startEligibleDate", "next_boost_status",
      "current_mini_boost_count", "has_mini_boost", "job_mini_boost_start_date",
      "total_mini_boost_limit")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Boxed Integer, not int, so a JSON null can be read and a null property written.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "current_mini_boost_count")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "has_mini_boost")

  /**
   * Shared cache for the reflective constructor; if two threads miss it together, each looks it up
   * and stores an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<BoostDetails>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("BoostDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): BoostDetails {
    var status: String? = null
    var expiryDate: String? = null
    var startEligibleDate: String? = null
    var nextBoostStatus: String? = null
    var currentMiniBoostCount: Int? = null
    var hasMiniBoost: Boolean? = null
    var jobMiniBoostStartDate: String? = null
    var totalMiniBoostLimit: Int? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice keeps its last value; its bit is already clear, so the mask does
      // not change.
      when (reader.selectName(options)) {
        -1 -> {
          // Unlisted keys are skipped along with their values, so extra fields in the object do
          // not break parsing.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          status = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          expiryDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          startEligibleDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          nextBoostStatus = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          currentMiniBoostCount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          hasMiniBoost = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          jobMiniBoostStartDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }

        7 -> {
          totalMiniBoostLimit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }

        else -> {
        }
      }
    }

    reader.endObject()

    // A bit still set marks a property missing from the JSON; the synthetic constructor gives it its default.
    return if (mask0 == 0xffffff00.toInt()) {
      // Reached only when all eight low bits are clear, that is, when mask0 equals 0xffffff00.
      BoostDetails(
          status = status,
          expiryDate = expiryDate,
          startEligibleDate = startEligibleDate,
          next_boost_status = nextBoostStatus,
          current_mini_boost_count = currentMiniBoostCount,
          has_mini_boost = hasMiniBoost,
          job_mini_boost_start_date = jobMiniBoostStartDate,
          total_mini_boost_limit = totalMiniBoostLimit,
      )
    } else {
      // Int and Boolean use the boxed classes because the properties are nullable; the trailing
      // int is the mask, and the marker type ends the signature, matching the argument list below.
      val localConstructor: Constructor<BoostDetails>? = constructorRef
          ?: BoostDetails::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              Int::class.javaObjectType,
              Boolean::class.javaObjectType,
              String::class.java,
              Int::class.javaObjectType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          )
              .also { constructorRef = it }
      // Example: a body with only status and has_mini_boost clears 0x1 and 0x20, leaving mask0 =
      // 0xffffffde; the other six bits stay set and those properties take their null defaults.
      val localInstance = localConstructor?.newInstance(
          status,
          expiryDate,
          startEligibleDate,
          nextBoostStatus,
          currentMiniBoostCount,
          hasMiniBoost,
          jobMiniBoostStartDate,
          totalMiniBoostLimit,
          mask0,
          null
      )
      // The !! cannot fire once the lookup succeeded; a failed lookup throws before this point
      // instead of yielding null.
      localInstance!!
    }
  }

  /**
   * The eight names are always written in this order, whatever order fromJson met them in; a null
   * BoostDetails is refused, so nullable values need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value: BoostDetails?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value.expiryDate)
    writer.name("startEligibleDate")
    stringAdapter.toJson(writer, value.startEligibleDate)
    writer.name("next_boost_status")
    stringAdapter.toJson(writer, value.next_boost_status)
    writer.name("current_mini_boost_count")
    nullableIntAdapter.toJson(writer, value.current_mini_boost_count)
    writer.name("has_mini_boost")
    nullableBooleanAdapter.toJson(writer, value.has_mini_boost)
    writer.name("job_mini_boost_start_date")
    stringAdapter.toJson(writer, value.job_mini_boost_start_date)
    writer.name("total_mini_boost_limit")
    nullableIntAdapter.toJson(writer, value.total_mini_boost_limit)
    writer.endObject()
  }
}
