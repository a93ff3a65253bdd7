/*
 * Converts ResponseData<T> to and from JSON with one adapter per field, building the data adapter
 * from the single type argument given. Reading records in a bit mask which keys appeared. It then
 * calls the constructor directly if all four appeared, and otherwise uses Kotlin's defaults
 * constructor, which is looked up reflectively once and cached. Writing emits all four keys in
 * declaration order.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.lang.reflect.Type

internal class ResponseDataJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<ResponseData<T>>() {
  init {
    // types holds the type arguments for ResponseData, and only exactly one, for T, is accepted.
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("status", "data", "message",
      "code")

  @Volatile
  private var constructor: Constructor<ResponseData<T>>? = null

  private val statusAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "status")

  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")

  private val messageAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "message")

  private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "code")

  override fun fromJson(reader: JsonReader): ResponseData<T> {
    var status: Boolean? = null
    var data: T? = null
    var message: String? = null
    var code: Int = 0

    // Starts with every bit set, and each field read clears its own bit: bit 0 for status, 1 for
    // data, 2 for message and 3 for code. A bit still set tells the defaults constructor to use
    // that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = statusAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = dataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = messageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // If the Int adapter yields null, the read fails with an error naming code.
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when all four keys are present, -1 with bits 0 to 3 cleared gives 0xfffffff0. When
    // only status and code are present, bits 1 and 2 stay set, so data and message get their
    // defaults.
    return if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ResponseData<T>(
          status = status,
          data = data,
          message = message,
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructor ?: (ResponseData::class.java.getDeclaredConstructor(
          Boolean::class.javaObjectType, Object::class.java, String::class.java,
          Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ResponseData<T>>).also {
            this.constructor = it
          }
      // Arguments follow the signature looked up above: the four fields, then the mask, then null
      // for the DefaultConstructorMarker.
      localConstructor.newInstance(
          status,
          data,
          message,
          code,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ResponseData<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    statusAdapter.toJson(writer, value_.status)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("code")
    codeAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  /**
   * A capacity of 34 is the exact length of the resulting string.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter").append('(').append("ResponseData").append(')')
  }
}
