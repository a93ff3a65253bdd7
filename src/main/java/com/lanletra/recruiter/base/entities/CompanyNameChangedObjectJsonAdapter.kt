/*
 * Reads and writes CompanyNameChangedObject as a JSON object with keys H1 and H2 through one
 * shared String adapter, skipping any other key. A two-bit mask tracks which keys were read. When
 * both were read, the two-argument constructor is called directly; otherwise the defaults-aware
 * constructor is looked up once by reflection, cached and given the mask.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CompanyNameChangedObjectJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CompanyNameChangedObject>() {
  private val options: JsonReader.Options = JsonReader.Options.of("H1", "H2")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "h1")

  @Volatile
  private var constructorRef: Constructor<CompanyNameChangedObject>? = null

  override fun fromJson(reader: JsonReader): CompanyNameChangedObject? {
    var h1: String? = null
    // Bit 0 stands for H1 and bit 1 for H2; reading either key clears its bit, even when the value
    // is JSON null.
    var mask0 = -1
    reader.beginObject()
    var h2: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          h1 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          h2 = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"H1":"a"} leaves bit 1 set, so mask0 is 0xFFFFFFFE, the reflective path runs and
    // h2 takes its declared default; since both defaults are null, the result is the same as an
    // explicit null.
    return if (mask0 == (0xFFFFFFFC).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CompanyNameChangedObject(h1, h2)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<CompanyNameChangedObject> = this.constructorRef ?:
          CompanyNameChangedObject::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(h1, h2, mask0, null
          /* DefaultConstructorMarker */
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CompanyNameChangedObject?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("H1")
    stringAdapter.toJson(writer, value_.h1)
    writer.name("H2")
    stringAdapter.toJson(writer, value_.h2)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CompanyNameChangedObject)"
}
