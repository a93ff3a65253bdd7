/*
 * Converts JobTabCountsData to and from a JSON object with the keys tabs and total_jobs, using a
 * list adapter and an int adapter that it takes once from the Moshi instance passed in. fromJson
 * accepts the keys in any order and records in a bitmask whether total_jobs was read. It then
 * either calls the constructor directly or uses a cached reflective constructor, so that the
 * Kotlin default of 0 applies. toJson always writes both keys, in a fixed order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobTabCountsDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobTabCountsData>() {
  /**
   * selectName returns each name's position in this list, 0 for tabs and 1 for total_jobs, so
   * reordering these names would mean renumbering the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tabs", "total_jobs")

  private val listOfJobTabCountsTabAdapter: JsonAdapter<List<JobTabCountsTab>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, JobTabCountsTab::class.java),
      emptySet(), "tabs")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalJobs")

  /**
   * Set the first time the defaults path runs; two threads racing here may each look it up, but
   * both lookups find the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<JobTabCountsData>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JobTabCountsData").append(')') }

  override fun fromJson(reader: JsonReader): JobTabCountsData {
    var tabs: List<JobTabCountsTab>? = null
    var totalJobs: Int? = 0
    // Every bit starts set; clearing bit 1 (the second constructor parameter, totalJobs) records
    // that total_jobs was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for tabs fails here at once, while an absent tabs key fails only after
          // endObject.
          tabs = listOfJobTabCountsTabAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tabs", "tabs", reader)
        }
        1 -> {
          totalJobs = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("totalJobs", "total_jobs", reader)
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
    // Example: {"tabs":[],"total_jobs":5} leaves mask0 at 0xfffffffd and takes the direct path;
    // {"tabs":[]} leaves it at -1 and takes the reflective path.
    return if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      JobTabCountsData(
        tabs = tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
        totalJobs = totalJobs!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<JobTabCountsData> = this.constructorRef ?:
          JobTabCountsData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // Bit 1 still set in the mask makes the constructor replace the placeholder totalJobs of 0
      // with its own default; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          tabs ?: throw Util.missingProperty("tabs", "tabs", reader),
          totalJobs,
          mask0,
          null)
    }
  }

  /**
   * A null value throws rather than writing JSON null; a nullSafe() wrapper handles nulls before
   * they reach this method.
   */
  override fun toJson(writer: JsonWriter, value_: JobTabCountsData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tabs")
    listOfJobTabCountsTabAdapter.toJson(writer, value_.tabs)
    writer.name("total_jobs")
    intAdapter.toJson(writer, value_.totalJobs)
    writer.endObject()
  }
}
