/*
 * Reads and writes DepositTimeData as a JSON object with the keys "options" and "version", passing
 * each value to an adapter taken from the Moshi instance. fromJson tracks the keys it saw in a bit
 * mask. When both keys appeared it calls the plain constructor; otherwise it uses a cached
 * reflective one that applies the defaults. toJson writes both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class DepositTimeDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DepositTimeData>() {
    /**
     * selectName returns a position in this list or -1, so the order here must match the branches
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    private val listOfJobPostDepositTimeAdapter: JsonAdapter<List<JobPostDepositTime>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, JobPostDepositTime::class.java),
            emptySet(), "options")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    /**
     * Cached after the first lookup; volatile so other threads see it.
     */
    @Volatile
  private var constructorRef: Constructor<DepositTimeData>? = null

  public override fun fromJson(reader: JsonReader): DepositTimeData {
    // All bits start set, and each key found clears its own bit, even when its value is JSON null.
    var mask0 = -1
    var options: List<JobPostDepositTime>? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          options = listOfJobPostDepositTimeAdapter.fromJson(reader)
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
    // This test needs both bits cleared. With only version present the mask is 0xfffffffd, so it
    // fails here and goes to the defaults constructor.
    if (mask0 == 0xfffffffc.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return DepositTimeData(
        options = options,
        version = version
      )
    }
    val localConstructor: Constructor<DepositTimeData> = this.constructorRef ?:
        DepositTimeData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
    return localConstructor.newInstance(
      options,
      version,
      mask0,
      null
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DepositTimeData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    listOfJobPostDepositTimeAdapter.toJson(writer, value_.options)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("DepositTimeData").append(')') }
}
