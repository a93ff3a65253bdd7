/*
 * Moshi adapter that writes VerificationStatus as an object with both keys and reads it back key
 * by key. fromJson records which keys it saw in a bit mask. It then builds the object through the
 * plain constructor when every key was seen, or through the defaults constructor, which is cached
 * after its first lookup, when any key was missing.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

class VerificationStatusJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerificationStatus>() {
  /**
   * Key order fixes the indices selectName returns: 0 for status, 1 for state.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "state")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  @Volatile
  private var constructorRef: Constructor<VerificationStatus>? = null

  override fun toJson(writer: JsonWriter, value_: VerificationStatus?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.endObject()
  }

  override fun toString(): String = buildString(capacity = 40) {
    append("GeneratedJsonAdapter(").append("VerificationStatus").append(')')
  }

  override fun fromJson(reader: JsonReader): VerificationStatus {
    var status: String? = null
    var state: String? = null
    // Each set bit marks a parameter that must still take its default, and all bits start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableStringAdapter.fromJson(reader)
          // Clears bit 0 even when the value read is an explicit JSON null.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          state = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals -4 only when both low bits were cleared. With just status present the mask
    // is 0xfffffffd, so the constructor fills state with its default null.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return VerificationStatus(status, state)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<VerificationStatus> = this.constructorRef ?:
          VerificationStatus::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(status, state, mask0, null)
    }
  }
}
