/*
 * Converts CreditInfo to and from JSON with the keys id, name and value, using a Long adapter for
 * id and one String adapter for both strings. fromJson rejects an explicit null for any key and
 * clears one bit of mask0 per key it sees. When all three keys appeared it builds the object
 * directly; otherwise it uses the cached defaults-aware constructor so absent keys take their
 * defaults. toJson writes all three keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.credit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST", "RedundantVisibilityModifier")
public class CreditInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreditInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
      "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  @Volatile
  private var constructorRef: Constructor<CreditInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("CreditInfo").append(')')
  }

  override fun fromJson(reader: JsonReader): CreditInfo {
    // Starts at 0L, not null, because the reflective call unboxes it into a primitive long
    // parameter; when id is absent its bit stays set and the constructor replaces the 0L with its
    // default.
    var id: Long? = 0L
    var name: String? = null
    var value: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          // An explicit JSON null is thrown as an error naming the property and reader path, so a
          // present id always holds a real number.
          id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
              "id", reader)
          mask0 = mask0 and 1.inv()
        }

        1 -> {
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
          mask0 = mask0 and 2.inv()
        }

        2 -> {
          value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
          mask0 = mask0 and 4.inv()
        }

        else -> {
        }
      }
    }

    reader.endObject()

    // A bit still set marks a property missing from the JSON; the synthetic constructor gives it its default.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All three bits cleared leaves 0xfffffff8; the !! and casts below cannot fail, since each
      // assignment above threw on null.
      CreditInfo(
          id = id!!,
          name = name as String,
          value = value as String,
      )
    } else {
      val localConstructor: Constructor<CreditInfo>? = constructorRef
          ?: CreditInfo::class.java.getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          )
              .also { constructorRef = it }
      // Example: {"id":7,"name":"A"} clears bits 1 and 2, leaving mask0 = 0xfffffffc; bit 4 stays
      // set, so value is passed as null and becomes "".
      val localInstance = localConstructor?.newInstance(id, name, value, mask0, null)
      localInstance!!
    }
  }

  override fun toJson(writer: JsonWriter, value: CreditInfo?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value.id)
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
