/*
 * Converts a GenerateLinkResponse to and from a JSON object with one key, "tracking_id", whose
 * value is read and written through Moshi's nullable String adapter. While reading, fromJson
 * tracks in a bit mask whether the key appeared. If it did, the class constructor is called
 * directly. If not, the mask is handed to a defaults-aware constructor that is looked up by
 * reflection and cached in constructorRef.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenerateLinkResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GenerateLinkResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tracking_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "trackingId")

  @Volatile
  private var constructorRef: Constructor<GenerateLinkResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GenerateLinkResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): GenerateLinkResponse {
    var trackingId: String? = null
    // Each set bit marks a constructor parameter that should fall back to its default; all bits
    // start set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          trackingId = nullableStringAdapter.fromJson(reader)
          // Bit 0 is cleared even when the JSON value is null, so an explicit null replaces the
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {
          // Unknown keys are skipped together with their values, so extra fields never cause a
          // failure.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The mask equals 0xfffffffe only when bit 0 was cleared, that is, when tracking_id was
    // present.
    return if (mask0 == 0xfffffffe.toInt()) {
      GenerateLinkResponse(
          trackingId = trackingId
      )
    }
    else {
      // The looked-up signature is String, int mask, marker. If two threads race here, the
      // constructor is simply looked up twice; the field is volatile so the cached value is
      // visible across threads.
      val localConstructor: Constructor<GenerateLinkResponse> = this.constructorRef ?:
          GenerateLinkResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          trackingId,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GenerateLinkResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tracking_id")
    nullableStringAdapter.toJson(writer, value_.trackingId)
    writer.endObject()
  }
}
