/*
 * Converts between Result and JSON objects with the keys organisation_id, logo_url, company_name
 * and company_address, handling each value with an adapter taken from the Moshi instance. fromJson
 * clears one mask bit for each key it meets. If all four keys appeared, it calls Result's
 * constructor directly; otherwise it passes the mask to Result's defaulting constructor, which it
 * finds by reflection once and then caches. toJson writes the four fields back in the same order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Result>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organisation_id", "logo_url",
      "company_name", "company_address")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "organisationId")

  /**
   * Because it is read as Any, logo_url can hold any JSON value, not only a string.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter<Any?>(Any::class.java,
      emptySet(), "logoUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "companyName")

  /**
   * The constructor is looked up lazily, the first time a key is missing, and then reused; two
   * threads racing here only look up and store the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<Result>? = null

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Result").append(')') }

  override fun fromJson(reader: JsonReader): Result {
    var organisationId: Int? = null
    var logoUrl: Any? = null
    var companyName: String? = null
    var companyAddress: String? = null
    // All bits start set and each key that appears clears its own bit, so a bit still set marks a
    // parameter whose value Result's default must supply.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A key given as JSON null still clears its bit, so the field becomes null instead of
          // its default; a repeated key keeps its last value.
          organisationId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          logoUrl = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        2 -> {
          companyName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000004.inv()
        }
        3 -> {
          companyAddress = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With all four keys present, four bits are cleared and the mask is 0xfffffff0. With only
    // organisation_id and company_name present, the mask is 0xfffffffa, so logoUrl and
    // companyAddress come from their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return Result(
        organisationId = organisationId,
        logoUrl = logoUrl,
        companyName = companyName,
        companyAddress = companyAddress
      )
    } else {
      val localConstructorRef = this.constructorRef ?: Result::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Any::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructorRef.newInstance(
          organisationId,
          logoUrl,
          companyName,
          companyAddress,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organisation_id")
    nullableIntAdapter.toJson(writer, value_.organisationId)
    writer.name("logo_url")
    nullableAnyAdapter.toJson(writer, value_.logoUrl)
    writer.name("company_name")
    nullableStringAdapter.toJson(writer, value_.companyName)
    writer.name("company_address")
    nullableStringAdapter.toJson(writer, value_.companyAddress)
    writer.endObject()
  }
}
