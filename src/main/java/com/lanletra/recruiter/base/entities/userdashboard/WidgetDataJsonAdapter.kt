/*
 * Turns a JSON object with the keys verificationStates and jobId into a WidgetData and back, with
 * each value handled by an adapter from the given Moshi. fromJson records in a bit mask which keys
 * were present. It then calls the constructor directly, or, when a key was missing, the reflective
 * default-argument constructor so that missing parameters take their declared defaults; that
 * constructor is looked up once and cached. toJson writes both keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class WidgetDataJsonAdapter(moshi: Moshi) : JsonAdapter<WidgetData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("verificationStates", "jobId")

  private val verificationStatesAdapter: JsonAdapter<VerificationStates?> =
      moshi.adapter(VerificationStates::class.java, emptySet(), "verificationStates")

  private val jobIdAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "jobId")

  /**
   * Set on the first read that misses a key. It is volatile so other threads see the stored
   * reference; concurrent first calls may each look it up, and the last write stands.
   */
  @Volatile
  private var constructorRef: Constructor<WidgetData>? = null

  public override fun toString(): String = "GeneratedJsonAdapter(WidgetData)"

  override fun fromJson(reader: JsonReader): WidgetData {
    var verificationStates: VerificationStates? = null
    var jobId: Long? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // verificationStates
          verificationStates = verificationStatesAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000001.inv()
        }

        1 -> {
          // jobId
          jobId = jobIdAdapter.fromJson(reader)
          mask0 = mask0 and 0x00000002.inv()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: {"jobId": 5} clears only bit 1, giving 0xFFFFFFFD, so the reflective path runs
    // with bit 0 still set and verificationStates takes its default.
    if (mask0 == 0xFFFFFFFC.toInt()) {
      return WidgetData(
        verificationStates = verificationStates,
        jobId = jobId
      )
    } else {
      val localConstructor: Constructor<WidgetData> = this.constructorRef ?:
          WidgetData::class.java.getDeclaredConstructor(VerificationStates::class.java,
          Long::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          verificationStates,
          jobId,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: WidgetData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("verificationStates")
    verificationStatesAdapter.toJson(writer, value.verificationStates)
    writer.name("jobId")
    jobIdAdapter.toJson(writer, value.jobId)
    writer.endObject()
  }
}
