/*
 * Reads and writes Config as a JSON object with keys whatsapp_opt_in and id, each through its own
 * boxed adapter so a JSON null survives as Kotlin null. Unknown keys are skipped. A two-bit mask
 * records which keys appeared and decides between a direct constructor call and a cached
 * reflective call that fills the missing ones from the declared defaults.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ConfigJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("whatsapp_opt_in", "id")

  private val whatsAppOptInAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "whatsAppOptIn")

  private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  @Volatile
  private var constructorRef: Constructor<Config>? = null

  override fun fromJson(reader: JsonReader): Config? {
    var whatsAppOptIn: Boolean? = null
    var mask0 = -1
    reader.beginObject()
    var id: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          whatsAppOptIn = whatsAppOptInAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          id = idAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
      }
    }
    reader.endObject()
    // Example: {"id":5} leaves bit 0 set, so mask0 is 0xFFFFFFFE and the reflective constructor
    // yields whatsAppOptIn = true; but {"whatsapp_opt_in":null} clears the bit and stores null,
    // not true.
    return if (mask0 == (0xFFFFFFFC).toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Config(whatsAppOptIn, id)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Config> = this.constructorRef ?:
          Config::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(whatsAppOptIn, id, mask0, null
          /* DefaultConstructorMarker */
      )
    }
  }

  /**
   * Both names are handed to the writer in option-table order, nulls included.
   */
  override fun toJson(writer: JsonWriter, value_: Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("whatsapp_opt_in")
    whatsAppOptInAdapter.toJson(writer, value_.whatsAppOptIn)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Config)"
}
