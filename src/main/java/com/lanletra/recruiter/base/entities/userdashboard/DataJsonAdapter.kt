/*
 * Converts Data, which wraps a single Video, to and from JSON with Moshi. The video object itself
 * is read and written by the Video adapter obtained from the Moshi instance. Unknown names are
 * skipped, and a one-bit mask records whether "video" was present, which decides between the plain
 * constructor and the cached defaults constructor.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video")

  private val videoAdapter: JsonAdapter<Video> = moshi.adapter(Video::class.java, emptySet(),
      "video")

  /**
   * Volatile so a constructor cached by one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<Data>? = null

  override fun fromJson(reader: JsonReader): Data {
    var video: Video? = null
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          video = videoAdapter.fromJson(reader)
          mask = mask and 0x0000001.inv()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe is -1 with bit 0 cleared, so any object that has a "video" name uses the plain
    // constructor, even when its value is null. An object without it, such as {}, goes through the
    // defaults constructor, and video takes its default.
    if (mask == 0xfffffffe.toInt()) {
      return Data(
          video = video
      )
    } else {
      val localConstructor = constructorRef ?:
          Data::class.java.getDeclaredConstructor(Video::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            constructorRef = it
          }
      return localConstructor.newInstance(
          video,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Data?) {
    // Null is rejected; wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video")
    videoAdapter.toJson(writer, value_.video)
    writer.endObject()
  }

  /**
   * 26 is the length of "GeneratedJsonAdapter(Data)".
   */
  override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Data").append(')') }
}
