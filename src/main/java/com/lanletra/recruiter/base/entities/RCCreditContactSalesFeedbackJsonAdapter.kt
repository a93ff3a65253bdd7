/*
 * Reads and writes RCCreditContactSalesFeedback as a JSON object with five string keys. fromJson
 * reads each key that is present into a local and clears that key's bit in an int mask. If every
 * key was seen, it calls the plain constructor; otherwise it calls the Kotlin defaults
 * constructor, so absent keys fall back to "". toJson always writes all five keys.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RCCreditContactSalesFeedbackJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RCCreditContactSalesFeedback>() {
  /**
   * Index order here must match the when branches in fromJson, from "title" at 0 to "email" at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "contactNumber", "workingTime",
      "email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<RCCreditContactSalesFeedback>? = null

  override fun fromJson(reader: JsonReader): RCCreditContactSalesFeedback {
    var name: String? = null
    var subTitle: String? = null
    var contactNumber: String? = null
    var workingTime: String? = null
    var email: String? = null
    // Starts with every bit set, and reading key n clears bit n, so a bit still set later tells
    // the defaults constructor to use that property's default.
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any key throws the exception Util.unexpectedNull builds, naming both
          // the property and the key, instead of falling back to "".
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
          mask1 = mask1 and 1.inv()
        }
        1 -> {
          subTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
          mask1 = mask1 and 2.inv()
        }
        2 -> {
          contactNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactNumber",
              "contactNumber", reader)
          mask1 = mask1 and 4.inv()
        }
        3 -> {
          workingTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("workingTime",
              "workingTime", reader)
          mask1 = mask1 and 8.inv()
        }
        4 -> {
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
          mask1 = mask1 and 16.inv()
        }
        -1 -> {
          // selectName gives -1 for keys not in options, and both the name and the value are
          // skipped so unknown keys are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared, meaning all five keys were read, so every local is
    // non-null and the casts hold.
    if (mask1 == -32) {
      return RCCreditContactSalesFeedback(name as String, subTitle as String, contactNumber as String,
          workingTime as String, email as String)
    } else{
      // Example: if only title and email are present, mask1 = -1 and 1.inv() and 16.inv() = -18,
      // and its set bits 1 to 3 make subTitle, contactNumber and workingTime default to "". The
      // lookup is cached in constructorRef after first use.
      val localConstructor: Constructor<RCCreditContactSalesFeedback> = this.constructorRef ?: RCCreditContactSalesFeedback::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the DefaultConstructorMarker parameter slot.
      return localConstructor.newInstance(name, subTitle, contactNumber, workingTime, email, mask1, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: RCCreditContactSalesFeedback?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.name)
    writer.name("subTitle")
    stringAdapter.toJson(writer, value_.subTitle)
    writer.name("contactNumber")
    stringAdapter.toJson(writer, value_.contactNumber)
    writer.name("workingTime")
    stringAdapter.toJson(writer, value_.workingTime)
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) { append("GeneratedJsonAdapter(RCCreditContactSalesFeedback)") }
}
