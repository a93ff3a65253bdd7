/*
 * Converts JobTitlesList to and from a JSON object with the keys options and version, handing each
 * value to a nullable adapter obtained from the given Moshi. fromJson records in a bit mask which
 * keys appeared. If both appeared it calls the two-argument constructor; otherwise it uses a
 * reflective constructor that applies the data class defaults to the missing ones.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class JobTitlesListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobTitlesList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

  private val nullableListOfJobTitleAdapter: JsonAdapter<List<JobTitle>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JobTitle::class.java), emptySet(),
      "jobTitleOptions")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "version")

  @Volatile
  private var constructorRef: Constructor<JobTitlesList>? = null

  /**
   * A null JobTitlesList throws. A null field is passed to its adapter, and whether its key is
   * then written depends on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value: JobTitlesList?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("options")
    this.nullableListOfJobTitleAdapter.toJson(writer, value.jobTitleOptions)
    writer.name("version")
    this.nullableIntAdapter.toJson(writer, value.version)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of GeneratedJsonAdapter(JobTitlesList): 20 + 1 + 13 +
   * 1.
   */
  public override fun toString(): String = buildString(34 + 2 - 1) {
    append("GeneratedJsonAdapter").append('(').append("JobTitlesList").append(')')
  }

  public override fun fromJson(reader: JsonReader): JobTitlesList {
    var jobTitleOptions: List<JobTitle>? = null
    var version: Int? = null
    // All bits start set. Bit 0 is cleared when options is read and bit 1 when version is read,
    // even if the value is an explicit null. A repeated key overwrites the earlier value.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // jobTitleOptions
          jobTitleOptions = this.nullableListOfJobTitleAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // version
          version = this.nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys seen, -1 and ~1 and ~2 gives -4. With only version present, mask0 is -3 and
    // bit 0 is still set, so the reflective constructor applies the default for jobTitleOptions.
    if (mask0 == -4) {
      @Suppress(
        "UNCHECKED_CAST",
        "RedundantSuppression",
      )
      return JobTitlesList(
        jobTitleOptions = jobTitleOptions,
        version = version)
    } else {
      // Defaults are applied through the synthetic constructor that takes the bit mask.
      val localConstructor: Constructor<JobTitlesList> = this.constructorRef
          ?: JobTitlesList::class.java.getDeclaredConstructor(List::class.java,
              Int::class.javaObjectType, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor is looked up once and cached in the volatile field. Concurrent first calls
      // may each do the lookup, which only repeats the same work.
      return localConstructor.newInstance(jobTitleOptions, version, mask0, null)
    }
  }
}
