/*
 * Converts TeamIdDetails to and from a JSON object with the keys expiryDate and encryptedData,
 * both handled by one String adapter. fromJson stores each value it finds in a local and clears
 * that key's bit in mask0. If both keys appeared, it calls the primary constructor; otherwise it
 * calls the defaults-aware constructor by reflection, cached in constructorRef, so missing
 * properties take their defaults. toJson writes both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class TeamIdDetailsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TeamIdDetails>() {
  private val options: JsonReader.Options = JsonReader.Options.of("expiryDate", "encryptedData")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "expiryDate")

  /**
   * Filled on the first object that lacks a key; threads racing here each look the constructor up
   * and store an equivalent value.
   */
  @Volatile
  private var constructorRef: Constructor<TeamIdDetails>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TeamIdDetails").append(')')
  }

  override fun fromJson(reader: JsonReader): TeamIdDetails {
    var expiryDate: String? = null
    var encryptedData: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys outside options come back as -1 and are dropped together with their values.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          expiryDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          encryptedData = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }

        else -> {
        }
      }
    }

    reader.endObject()

    // A bit still set marks a property missing from the JSON; the synthetic constructor gives it its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      TeamIdDetails(
          expiryDate = expiryDate,
          encryptedData = encryptedData,
      )
    } else {
      val localConstructor: Constructor<TeamIdDetails>? = constructorRef
          ?: TeamIdDetails::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          )
              .also { constructorRef = it }
      // Example: an object with only expiryDate leaves mask0 = 0xfffffffe; bit 2 stays set, so
      // encryptedData takes its default.
      val localInstance = localConstructor?.newInstance(expiryDate, encryptedData, mask0, null)
      localInstance!!
    }
  }

  override fun toJson(writer: JsonWriter, value: TeamIdDetails?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("expiryDate")
    stringAdapter.toJson(writer, value.expiryDate)
    writer.name("encryptedData")
    stringAdapter.toJson(writer, value.encryptedData)
    writer.endObject()
  }
}
