/*
 * Converts JSON objects with the keys id and sales_type to and from SaleTypeData. fromJson clears
 * one bit for each key it meets. If both keys appeared, it calls the plain constructor; otherwise
 * it hands the mask to SaleTypeData's defaulting constructor, which it looks up by reflection on
 * first need and keeps in a volatile field.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SaleTypeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SaleTypeData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "sales_type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "salesType")

  @Volatile
  private var constructorRef: Constructor<SaleTypeData>? = null

  /**
   * The capacity 34 is the exact length of GeneratedJsonAdapter(SaleTypeData): 21 characters, plus
   * 12, plus 1 for the closing bracket.
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SaleTypeData").append(')') }

  override fun fromJson(reader: JsonReader): SaleTypeData {
    var id: Int? = null
    var salesType: String? = null
    // Bit 0 stands for id and bit 1 for sales_type; a bit that is still set means that key never
    // appeared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }
        1 -> {
          salesType = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both bits cleared gives 0xfffffffc. With only sales_type present the mask is 0xfffffffe, and
    // id takes its default, null.
    if (mask0 == 0xfffffffc.toInt()) {
      return SaleTypeData(
        id = id,
        salesType = salesType
      )
    } else {
      val localConstructorRef = this.constructorRef ?: SaleTypeData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructorRef.newInstance(
          id,
          salesType,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SaleTypeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("sales_type")
    nullableStringAdapter.toJson(writer, value_.salesType)
    writer.endObject()
  }
}
