/*
 * Converts a Session to and from a JSON object with the keys id, startTime, endTime and synced,
 * using Moshi adapters for Long?, String and Int. Reading collects each recognised value into a
 * local, then builds a default Session and overwrites only the fields that the JSON supplied.
 * Writing always emits all four keys.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import textutil.generatedAdapterName

class SessionJsonAdapter(moshi: Moshi) : JsonAdapter<Session>() {
  /**
   * selectName returns a key's index in this list, 0 to 3, or -1 for an unrecognised key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "startTime", "endTime", "synced")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "startTime")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "synced")

  override fun toString(): String = 29.generatedAdapterName("GeneratedJsonAdapter(Session)")

  override fun fromJson(reader: JsonReader): Session {
    var result0: Session? = null
    // Bit 0x1 records that the id key appeared at all. This separates an explicit null from a
    // missing key, because arg0 is null in both cases.
    var set0 = 0

    var arg0: Long? = null
    var arg1: String? = null
    var arg2: String? = null
    var arg3: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          arg0 = nullableLongAdapter.fromJson(reader)
          set0 = set0 or 0x1
        }
        // A JSON null for startTime, endTime or synced throws instead of falling back to the
        // default.
        1 -> arg1 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("startTime",
            "startTime", reader)
        2 -> arg2 = stringAdapter.fromJson(reader) ?: throw unexpectedNull("endTime", "endTime",
            reader)
        3 -> arg3 = intAdapter.fromJson(reader) ?: throw unexpectedNull("synced", "synced", reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    result0 = Session()
    // [id] is only assigned when it was present in the JSON
    if ((set0 and 0x1) != 0) {
      result0.id = arg0
    }
    // Missing keys keep the values Session() starts with; {"synced":1} gives a default Session
    // with only synced changed.
    result0.startTime = arg1 ?: result0.startTime
    result0.endTime = arg2 ?: result0.endTime
    result0.synced = arg3 ?: result0.synced
    return result0
  }

  override fun toJson(writer: JsonWriter, value_: Session?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("startTime")
    stringAdapter.toJson(writer, value_.startTime)
    writer.name("endTime")
    stringAdapter.toJson(writer, value_.endTime)
    writer.name("synced")
    intAdapter.toJson(writer, value_.synced)
    writer.endObject()
  }
}
