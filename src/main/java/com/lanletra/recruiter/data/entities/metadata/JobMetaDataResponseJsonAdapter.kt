/*
 * Reads and writes JobMetaDataResponse with Moshi, handing each of the seven keys to the adapter
 * for that group's type. fromJson walks the object once, storing each recognised value and
 * clearing that key's bit in mask0, and skips unknown keys along with their values. If all seven
 * keys appeared it calls the primary constructor; otherwise it uses a cached reflective
 * constructor that takes the mask and gives absent properties their null defaults. toJson writes
 * all seven keys in a fixed order.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobMetaDataResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JobMetaDataResponse>() {
  /**
   * Indexes 0 to 6 here are what selectName returns, and the when branches and mask bits in
   * fromJson depend on them, so reordering names alone breaks parsing.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("working_days", "job_type", "gender", "minimum_qualification",
      "english_level", "perks", "categories")

  /**
   * Each group adapter is resolved from moshi once, at construction; the last argument names the
   * property in lookup errors.
   */
  private val nullableWorkingDaysDataAdapter: JsonAdapter<WorkingDaysData?> =
      moshi.adapter<WorkingDaysData?>(WorkingDaysData::class.java, emptySet(), "workingDays")

  private val nullableJobTypesDataAdapter: JsonAdapter<JobTypesData?> =
      moshi.adapter<JobTypesData?>(JobTypesData::class.java, emptySet(), "jobType")

  private val nullableGenderDataAdapter: JsonAdapter<GenderData?> =
      moshi.adapter<GenderData?>(GenderData::class.java, emptySet(), "gender")

  private val nullableMinimumQualificationDataAdapter: JsonAdapter<MinimumQualificationData?> =
      moshi.adapter<MinimumQualificationData?>(MinimumQualificationData::class.java, emptySet(),
      "minQualification")

  private val nullableEnglishLevelDataAdapter: JsonAdapter<EnglishLevelData?> =
      moshi.adapter<EnglishLevelData?>(EnglishLevelData::class.java, emptySet(), "englishLevel")

  private val nullablePerkDataAdapter: JsonAdapter<PerkData?> =
      moshi.adapter<PerkData?>(PerkData::class.java, emptySet(), "perks")

  private val nullableCategoryDataAdapter: JsonAdapter<CategoryData?> =
      moshi.adapter<CategoryData?>(CategoryData::class.java, emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<JobMetaDataResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("JobMetaDataResponse").append(')') }

  override fun fromJson(reader: JsonReader): JobMetaDataResponse {
    var workingDays: WorkingDaysData? = null
    var jobType: JobTypesData? = null
    var gender: GenderData? = null
    var minQualification: MinimumQualificationData? = null
    var englishLevel: EnglishLevelData? = null
    var perks: PerkData? = null
    var categories: CategoryData? = null
    // Each cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name outside options without consuming it, which is why the -1
      // branch calls skipName before skipValue.
      when (reader.selectName(this.options)) {
        0 -> {
          workingDays = nullableWorkingDaysDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          jobType = nullableJobTypesDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // A JSON null still clears bit 2, so an explicit null and a missing key both end with a
          // null gender but take different constructor paths.
          gender = nullableGenderDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          minQualification = nullableMinimumQualificationDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          englishLevel = nullableEnglishLevelDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          perks = nullablePerkDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          categories = nullableCategoryDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 has exactly its low seven bits clear, so every key was read and reflection is not
    // needed.
    if (mask0 == 0xffffff80.toInt()) {
      return JobMetaDataResponse(
        workingDays = workingDays,
        jobType = jobType,
        gender = gender,
        minQualification = minQualification,
        englishLevel = englishLevel,
        perks = perks,
        categories = categories
      )
    }
    // A body holding only "gender" leaves mask0 at 0xfffffffb; the six set bits make the
    // default-arguments constructor use null for the other properties, and the trailing null fills
    // the marker parameter.
    val localConstructor: Constructor<JobMetaDataResponse> =
        this.constructorRef ?: JobMetaDataResponse::class.java.getDeclaredConstructor(WorkingDaysData::class.java,
        JobTypesData::class.java, GenderData::class.java, MinimumQualificationData::class.java,
        EnglishLevelData::class.java, PerkData::class.java, CategoryData::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    return localConstructor.newInstance(
      workingDays,
      jobType,
      gender,
      minQualification,
      englishLevel,
      perks,
      categories,
      mask0,
      null
    )
  }

  /**
   * A null value throws instead of writing JSON null; null properties still go to their adapters,
   * and the writer's serializeNulls setting decides whether their keys appear.
   */
  override fun toJson(writer: JsonWriter, value: JobMetaDataResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("working_days")
    nullableWorkingDaysDataAdapter.toJson(writer, value.workingDays)
    writer.name("job_type")
    nullableJobTypesDataAdapter.toJson(writer, value.jobType)
    writer.name("gender")
    nullableGenderDataAdapter.toJson(writer, value.gender)
    writer.name("minimum_qualification")
    nullableMinimumQualificationDataAdapter.toJson(writer, value.minQualification)
    writer.name("english_level")
    nullableEnglishLevelDataAdapter.toJson(writer, value.englishLevel)
    writer.name("perks")
    nullablePerkDataAdapter.toJson(writer, value.perks)
    writer.name("categories")
    nullableCategoryDataAdapter.toJson(writer, value.categories)
    writer.endObject()
  }
}
