/*
 * Moshi adapter that maps Empty to and from a JSON object with one optional key, empty. Reading
 * clears bit 0 of a flags word when that key appears. In that case the primary constructor is
 * used; otherwise a cached reflected default-argument constructor applies the default.
 */
package com.lanletra.recruiter.data.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class EmptyJsonAdapter(moshi: Moshi) : JsonAdapter<Empty>() {
  private val options: JsonReader.Options = JsonReader.Options.of("empty")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "empty")

  @Volatile
  private var constructorRef: Constructor<Empty>? = null

  override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Empty)") }

  override fun fromJson(reader: JsonReader): Empty {
    var localFlags: Int = -1
    var empty: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          empty = nullableStringAdapter.fromJson(reader)
          localFlags = localFlags and 1.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, meaning the key was present, even if its value was
    // null.
    return if (localFlags == 0xfffffffe.toInt()) {
      Empty(
          empty = empty
      )
    }
    else {
      val localConstructorRef = constructorRef
      val localConstructor: Constructor<Empty> =
          if (localConstructorRef == null) {
            val tmp_constructorRef = Empty::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = tmp_constructorRef
            tmp_constructorRef
          } else {
            localConstructorRef
          }
      // With bit 0 still set, the constructor ignores the null passed for empty and uses the
      // declared default, which is also null.
      localConstructor.newInstance(empty, localFlags, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: Empty?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("empty")
    nullableStringAdapter.toJson(writer, value_.empty)
    writer.endObject()
  }
}
