/*
 * Converts AuraLogsBody to and from a JSON object keyed "log", "fileName", "functionName",
 * "errorObj" and "logLevel". One String adapter handles the four text values and an ErrorObject
 * adapter handles the error object. Every property has a default, so reading clears one mask bit
 * per key it meets and uses the plain constructor only when all five keys appeared. Otherwise the
 * reflective defaults constructor fills each absent property with its default. Writing always
 * emits all five keys.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AuraLogsBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AuraLogsBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("log", "fileName", "functionName",
      "errorObj", "logLevel")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "log")

  private val errorObjectAdapter: JsonAdapter<ErrorObject> = moshi.adapter(ErrorObject::class.java,
      emptySet(), "errorObj")

  /**
   * Filled on the first read that lacks some key, and reused afterwards.
   */
  @Volatile
  private var constructorRef: Constructor<AuraLogsBody>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("AuraLogsBody").append(')') }

  override fun fromJson(reader: JsonReader): AuraLogsBody {
    var log: String? = null
    var fileName: String? = null
    var functionName: String? = null
    var errorObj: ErrorObject? = null
    var logLevel: String? = null
    var mask0 = -1
    reader.beginObject()
    // A repeated key overwrites its earlier value, and unknown keys are skipped together with
    // their values.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null throws rather than falling back to the default, because the
          // property type is non-null.
          log = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("log", "log", reader)
          // Bits 0 to 4 map to log, fileName, functionName, errorObj and logLevel, in constructor
          // order.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fileName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fileName",
              "fileName", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          functionName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("functionName",
              "functionName", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          errorObj = errorObjectAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorObj",
              "errorObj", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          logLevel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logLevel",
              "logLevel", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 means bits 0 to 4 are all clear, so every variable was assigned a non-null value,
    // which is why the casts below hold.
    if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return AuraLogsBody(
          log = log as String,
          fileName = fileName as String,
          functionName = functionName as String,
          errorObj = errorObj as ErrorObject,
          logLevel = logLevel as String
      )
    }
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<AuraLogsBody> = this.constructorRef ?:
        AuraLogsBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
        String::class.java, ErrorObject::class.java, String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { this.constructorRef = it }
    // Example: if only "log" and "logLevel" are given, mask0 is 0xffffffee, so fileName and
    // functionName become "RecApp" and errorObj becomes a new ErrorObject.
    return localConstructor.newInstance(
        log,
        fileName,
        functionName,
        errorObj,
        logLevel,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: AuraLogsBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("log")
    stringAdapter.toJson(writer, value_.log)
    writer.name("fileName")
    stringAdapter.toJson(writer, value_.fileName)
    writer.name("functionName")
    stringAdapter.toJson(writer, value_.functionName)
    writer.name("errorObj")
    errorObjectAdapter.toJson(writer, value_.errorObj)
    writer.name("logLevel")
    stringAdapter.toJson(writer, value_.logLevel)
    writer.endObject()
  }
}
