/*
 * Converts Client objects to and from JSON objects with the keys AppCompanyCompanyId, id,
 * client_address and client_name. fromJson reads the keys in any order, clears one bit per key it
 * meets in a mask and skips unknown keys. When all four keys appeared, the plain constructor runs.
 * Otherwise a reflective constructor that takes the mask lets Client's defaults fill the gaps, and
 * that constructor is cached in constructorRef. toJson always writes all four keys, null values
 * included.
 */
package com.lanletra.recruiter.data.entities.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class ClientJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Client>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 to 3 for
   * these names and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "AppCompanyCompanyId", "id", "client_address", "client_name")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so a JSON null reads as a null
   * Int instead of failing.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "appCompanyCompanyId")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "clientAddress")

  @Volatile
  private var constructorRef: Constructor<Client>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Client)"

  override fun fromJson(reader: JsonReader): Client? {
    // Starts with all bits set; reading a known key clears its bit (bits 0 to 3 in option order),
    // even when the value is null, so any bit still set marks a parameter that takes its default.
    var result: Int = -1
    var appCompanyCompanyId: Int? = null
    var clientId: Int? = null
    var clientAddress: String? = null
    var clientName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appCompanyCompanyId = intAdapter.fromJson(reader)
          result = result and 0x00000001.inv()
        }
        1 -> {
          clientId = intAdapter.fromJson(reader)
          result = result and 0x00000002.inv()
        }
        2 -> {
          clientAddress = stringAdapter.fromJson(reader)
          result = result and 0x00000004.inv()
        }
        3 -> {
          clientName = stringAdapter.fromJson(reader)
          result = result and 0x00000008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. For example, JSON with only id and client_name
    // leaves 0xfffffff5, so the reflective path runs and appCompanyCompanyId and clientAddress
    // take their defaults.
    return if (result == 0xfffffff0.toInt()) {
      // All parameters present, invoke constructor.
      Client(
          appCompanyCompanyId,
          clientId,
          clientAddress,
          clientName
      )
    } else {
      // Reflectively invoke constructor, as at least one parameter is absent.
      @Suppress("UNCHECKED_CAST")
      (constructorRef ?:  Client::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { constructorRef = it }).newInstance(
          appCompanyCompanyId,
          clientId,
          clientAddress,
          clientName,
          result,
          null
      )
    }
  }

  /**
   * Throws on a null Client instead of writing null; null properties are handed to intAdapter and
   * stringAdapter as they are.
   */
  override fun toJson(writer: JsonWriter, value_: Client?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AppCompanyCompanyId")
    intAdapter.toJson(writer, value_.appCompanyCompanyId)
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("client_address")
    stringAdapter.toJson(writer, value_.clientAddress)
    writer.name("client_name")
    stringAdapter.toJson(writer, value_.clientName)
    writer.endObject()
  }
}
