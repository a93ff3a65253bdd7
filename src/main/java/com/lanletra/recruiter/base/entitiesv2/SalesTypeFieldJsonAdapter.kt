/*
 * Converts JSON objects with the keys visible and options to and from SalesTypeField. visible has
 * no default, so fromJson rejects it when the key is missing or given as JSON null. options is
 * tracked in a bit mask, and when it is absent the mask goes to the defaulting constructor, which
 * is found by reflection once and cached. The options list is read and written element by element
 * through the SaleTypeData adapter that Moshi resolves.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SalesTypeFieldJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SalesTypeField>() {
  private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "visible")

  private val nullableListOfSaleTypeDataAdapter: JsonAdapter<List<SaleTypeData>?> =
      moshi.adapter<List<SaleTypeData>?>(Types.newParameterizedType(List::class.java,
      SaleTypeData::class.java), emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<SalesTypeField>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SalesTypeField").append(')') }

  override fun fromJson(reader: JsonReader): SalesTypeField {
    var visible: Boolean? = null
    // This local variable shadows the options field, which is why the selectName call below uses
    // this.options.
    var options: List<SaleTypeData>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // No mask bit is cleared here because visible has no default; a JSON null for it throws
          // at once.
          visible = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("visible", "visible", reader)
        }
        1 -> {
          options = nullableListOfSaleTypeDataAdapter.fromJson(reader)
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
    // Only bit 1, for options, is compared. 0xfffffffd means options appeared, even as JSON null,
    // so the plain constructor runs. An absent options leaves the mask at -1, and its default,
    // null, is used.
    if (mask0 == 0xfffffffd.toInt()) {
      return SalesTypeField(
        visible = visible ?: throw Util.missingProperty("visible", "visible", reader),
        options = options
      )
    } else {
      val localConstructorRef = this.constructorRef ?: SalesTypeField::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructorRef.newInstance(
          visible ?: throw Util.missingProperty("visible", "visible", reader),
          options,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: SalesTypeField?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("visible")
    booleanAdapter.toJson(writer, value_.visible)
    writer.name("options")
    nullableListOfSaleTypeDataAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
