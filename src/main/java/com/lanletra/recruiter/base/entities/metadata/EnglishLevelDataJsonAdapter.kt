/*
 * Maps EnglishLevelData to and from a JSON object holding an "options" list of strings and an
 * integer "version". fromJson reads the keys in any order, skips unknown ones and records in a bit
 * mask which known keys occurred. That mask decides between the direct constructor and a
 * reflective one that supplies defaults for missing keys. toJson emits both keys every time.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class EnglishLevelDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnglishLevelData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    /**
     * Shared across calls and filled on the first read that misses a key.
     */
    @Volatile
  private var constructorRef: Constructor<EnglishLevelData>? = null

  public override fun fromJson(reader: JsonReader): EnglishLevelData {
    var mask0 = -1
    var options: List<String>? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          options = nullableListOfStringAdapter.fromJson(reader)
          // -1 and 0xfffffffe leaves 0xfffffffe, so only bit 0 is cleared, marking options as
          // supplied.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
          1 -> {
          version = nullableIntAdapter.fromJson(reader)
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
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EnglishLevelData(
        options = options,
        version = version
      )
    }
    val localConstructor: Constructor<EnglishLevelData> = this.constructorRef ?:
        EnglishLevelData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    // Set bits in mask0 tell the defaults constructor which parameters to replace with their
    // defaults, and the trailing null fills the marker parameter the signature requires.
    return localConstructor.newInstance(
      options,
      version,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: EnglishLevelData?) {
    // A null object is rejected here, so callers needing null output must use nullSafe() on this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    nullableListOfStringAdapter.toJson(writer, value_.options)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EnglishLevelData").append(')') }
}
