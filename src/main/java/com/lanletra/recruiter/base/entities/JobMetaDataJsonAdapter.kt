/*
 * Converts JobMetaData to and from a JSON object with Moshi. fromJson reads each known key through
 * an Int, List<String>, List<Perk> or List<Category> adapter and clears the key's bit in mask,
 * skipping unknown keys. If all eight keys appeared, it calls the primary constructor. Otherwise
 * the mask goes to the Kotlin defaults constructor, which is found by reflection once and cached.
 * toJson writes the eight keys in the same order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import com.lanletra.recruiter.data.entitiesv2.Perk

import java.lang.reflect.Constructor

class JobMetaDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobMetaData>() {
  /**
   * Each name's index here equals its when branch and its mask bit, and must follow the
   * constructor's parameter order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "job_type",
      "english_level", "working_days", "gender", "perks", "categories",
      "minimum_qualification")

  /**
   * Uses plain Int::class.java, not the boxed type, because id is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "id")

  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "jobType")

  private val listOfPerkAdapter: JsonAdapter<List<Perk>?> =
      moshi.adapter<List<Perk>?>(Types.newParameterizedType(List::class.java, Perk::class.java),
          emptySet(), "perks")

  private val listOfCategoryAdapter: JsonAdapter<List<Category>?> =
      moshi.adapter<List<Category>?>(Types.newParameterizedType(List::class.java,
          Category::class.java), emptySet(), "categories")

  @Volatile
  private var constructor: Constructor<JobMetaData>? = null

  /**
   * 33 is the length of GeneratedJsonAdapter(JobMetaData): 21 + 11 + 1.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JobMetaData").append(')')
    }

  override fun fromJson(reader: JsonReader): JobMetaData {
    // 0 is only a placeholder: if id is missing, bit 0 stays set and the defaults constructor
    // gives id = 1, not 0.
    var id: Int = 0

    var jobType: List<String>? = null
    var englishLevel: List<String>? = null
    var workingDays: List<String>? = null
    var gender: List<String>? = null
    var perks: List<Perk>? = null
    var categories: List<Category>? = null
    var minimumQualification: List<String>? = null
    var mask: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
          continue;
        }
        0 -> {
          // A null result cannot become a non-null Int, so parsing stops with Moshi's
          // unexpected-null error naming the id key.
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
          mask = mask and 1.inv()
        }
        1 -> {
          jobType = listOfStringAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        2 -> {
          englishLevel = listOfStringAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
        3 -> {
          workingDays = listOfStringAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        4 -> {
          gender = listOfStringAdapter.fromJson(reader)
          mask = mask and 16.inv()
        }
        5 -> {
          perks = listOfPerkAdapter.fromJson(reader)
          mask = mask and 32.inv()
        }
        6 -> {
          categories = listOfCategoryAdapter.fromJson(reader)
          mask = mask and 64.inv()
        }
        7 -> {
          minimumQualification = listOfStringAdapter.fromJson(reader)
          mask = mask and 128.inv()
        }
      }
    }
    reader.endObject()
    // Example: a body with only id and perks clears bits 0 and 5, giving mask 0xffffffde; bits 1
    // to 4, 6 and 7 stay set, so those six lists default to null.
    if (mask == 0xffffff00.toInt()) {
      // All parameters with reflection default values are present.
      return JobMetaData(
        id,
        jobType,
        englishLevel,
        workingDays,
        gender,
        perks,
        categories,
        minimumQualification
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      val localConstructor: Constructor<JobMetaData> = this.constructor ?:
      JobMetaData::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          List::class.java, List::class.java, List::class.java, List::class.java,
          List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Cached so later objects with missing keys skip the reflective lookup; @Volatile makes
        // the stored value visible to other threads.
        this.constructor = it
      }
      // The mask and a null marker follow the eight properties, matching the two trailing types in
      // the lookup above.
      return localConstructor.newInstance(
          id,
          jobType,
          englishLevel,
          workingDays,
          gender,
          perks,
          categories,
          minimumQualification,
          mask,
          null
      )
    }
  }

  /**
   * Writes id and all seven lists even when they are null; the writer's serializeNulls setting
   * decides whether null lists appear. Passing a null value_ throws.
   */
  override fun toJson(writer: JsonWriter, value_: JobMetaData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)

    writer.name("job_type")
    listOfStringAdapter.toJson(writer, value_.jobType)

    writer.name("english_level")
    listOfStringAdapter.toJson(writer, value_.englishLevel)

    writer.name("working_days")
    listOfStringAdapter.toJson(writer, value_.workingDays)

    writer.name("gender")
    listOfStringAdapter.toJson(writer, value_.gender)

    writer.name("perks")
    listOfPerkAdapter.toJson(writer, value_.perks)

    writer.name("categories")
    listOfCategoryAdapter.toJson(writer, value_.categories)

    writer.name("minimum_qualification")
    listOfStringAdapter.toJson(writer, value_.minimumQualification)

    writer.endObject()
  }
}
