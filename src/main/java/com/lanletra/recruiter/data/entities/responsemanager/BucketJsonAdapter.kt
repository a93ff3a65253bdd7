/*
 * Reads and writes Bucket as a JSON object for Moshi. fromJson matches each known key by its index
 * in options, decodes it with a per-type delegate adapter and clears one mask bit per key seen,
 * skipping unknown keys. If all five keys were read it calls the primary constructor. Otherwise it
 * calls the synthetic defaults constructor through reflection and caches it after the first
 * lookup. toJson always writes all five keys in a fixed order.
 */
package com.lanletra.recruiter.data.entities.responsemanager

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BucketJsonAdapter(moshi: Moshi) : JsonAdapter<Bucket>() {
  /**
   * The index order here must match the when branches in fromJson, from is_selected at 0 to rank
   * at 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_selected", "count", "title", "id", "rank")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "rank")

  /**
   * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Bucket>? = null

  override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Bucket)") }

  override fun fromJson(reader: JsonReader): Bucket {
    var isSelected: Boolean? = null
    var count: Int? = 0
    var label: String? = null
    var id: String? = null
    var rank: Int? = null
    // All bits start set, and bit n is cleared when option n is read, so each bit still set tells
    // the defaults constructor to use that parameter's default. Example: reading only count and id
    // leaves bits 0, 2 and 4 set.
    var `mask0` = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isSelected = nullableBooleanAdapter.fromJson(reader)

          `mask0` = `mask0` and 0x1.inv()
        }
        1 -> {
          // count is non-null in Bucket, so an explicit JSON null throws instead of falling back
          // to 0.
          count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)

          `mask0` = `mask0` and 0x2.inv()
        }
        2 -> {
          label = nullableStringAdapter.fromJson(reader)

          `mask0` = `mask0` and 0x4.inv()
        }
        3 -> {
          id = nullableStringAdapter.fromJson(reader)

          `mask0` = `mask0` and 0x8.inv()
        }
        4 -> {
          rank = nullableIntAdapter.fromJson(reader)

          `mask0` = `mask0` and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe0 has its low five bits clear, meaning every key was read.
    if (`mask0` == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Bucket(isSelected, count!!, label, id, rank)
    }
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<Bucket> = this.constructorRef ?:
        Bucket::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
      this.constructorRef = it
    }
    return localConstructor.newInstance(isSelected, count, label, id, rank, `mask0`, null)
  }

  override fun toJson(writer: JsonWriter, value_: Bucket?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_selected")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.endObject()
  }
}
