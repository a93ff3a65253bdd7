/*
 * Reads and writes JobMetaDataResponse as one JSON object holding ten nested metadata groups. Each
 * group has its own child adapter, taken once from the Moshi instance when this adapter is built.
 * fromJson accepts the keys in any order, skips unknown ones, and uses a bit mask to track which
 * of the ten it saw. With all ten present it calls the primary constructor; otherwise it calls the
 * Kotlin default-argument constructor, found by reflection and cached. toJson writes all ten keys
 * in one fixed order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobMetaDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JobMetaDataResponse>() {
    /**
     * Each name's position is its when index in fromJson and its bit in mask0, so index n clears
     * bit 1 shl n. Adding a property means extending this list, the when branches, the all-present
     * constant and both constructor calls, all in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("working_days", "job_type", "gender",
            "minimum_qualification", "english_level", "perks", "categories",
            "job_fee_deposit_reasons", "job_fee_deposit_time", "job_type_location")

    private val workingDaysAdapter = moshi.adapter<WorkingDaysData?>(WorkingDaysData::class.java, emptySet(),
            "workingDays")

    private val jobTypeAdapter = moshi.adapter<JobTypesData?>(JobTypesData::class.java, emptySet(), "jobType")

    private val genderAdapter = moshi.adapter<GenderData?>(GenderData::class.java, emptySet(),
            "gender")

    private val minQualificationAdapter =
            moshi.adapter<MinimumQualificationData?>(MinimumQualificationData::class.java,
            emptySet(), "minQualification")

    private val englishLevelAdapter =
            moshi.adapter<EnglishLevelData?>(EnglishLevelData::class.java, emptySet(),
            "englishLevel")

    private val perksAdapter = moshi.adapter<PerkData?>(PerkData::class.java, emptySet(),
            "perks")

    private val categoriesAdapter = moshi.adapter<CategoryData?>(CategoryData::class.java,
            emptySet(), "categories")

    private val depositReasonsAdapter = moshi.adapter<DepositFeeData?>(DepositFeeData::class.java,
            emptySet(), "depositReasons")

    private val jobPostDepositTimeAdapter = moshi.adapter<DepositTimeData?>(DepositTimeData::class.java,
            emptySet(), "jobPostDepositTime")

    private val workLocationAdapter = moshi.adapter<WorkLocation?>(WorkLocation::class.java,
            emptySet(), "workLocation")

    /**
     * Filled by the first fromJson call that meets a missing key and reused afterwards; volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<JobMetaDataResponse>? = null

    /**
     * Capacity 41 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("JobMetaDataResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): JobMetaDataResponse {
        // An absent key leaves its local null; the value is then ignored in favour of the declared
        // default, because its mask bit stays set.
        var workingDays: WorkingDaysData? = null
        var jobType: JobTypesData? = null
        var gender: GenderData? = null
        var minQualification: MinimumQualificationData? = null
        var englishLevel: EnglishLevelData? = null
        var perks: PerkData? = null
        var categories: CategoryData? = null
        var depositReasons: DepositFeeData? = null
        var jobPostDepositTime: DepositTimeData? = null
        var workLocation: WorkLocation? = null

        // All 32 bits start set, but only the low ten are used, one per property.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    workingDays = workingDaysAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    jobType = jobTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    gender = genderAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    minQualification = minQualificationAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    englishLevel = englishLevelAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    perks = perksAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    categories = categoriesAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    depositReasons = depositReasonsAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    jobPostDepositTime = jobPostDepositTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    workLocation = workLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // -1024 is -1 with bits 0 to 9 cleared, so it means every key appeared. Example: with only
        // "gender" (4) and "perks" (32) present, the mask is -1 - 4 - 32 = -37, so the else branch
        // runs and the other eight take their null defaults.
        if (mask0 == -1024) {
            return JobMetaDataResponse(
                    workingDays = workingDays,
                    jobType = jobType,
                    gender = gender,
                    minQualification = minQualification,
                    englishLevel = englishLevel,
                    perks = perks,
                    categories = categories,
                    depositReasons = depositReasons,
                    jobPostDepositTime = jobPostDepositTime,
                    workLocation = workLocation
            )
        } else {
            // Some properties were absent: use the synthetic constructor so they take their defaults
            val localConstructor = constructorRef ?: JobMetaDataResponse::class.java.getDeclaredConstructor(WorkingDaysData::class.java, JobTypesData::class.java, GenderData::class.java, MinimumQualificationData::class.java, EnglishLevelData::class.java, PerkData::class.java, CategoryData::class.java, DepositFeeData::class.java, DepositTimeData::class.java, WorkLocation::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The parameter types must match the primary constructor in order, then the int mask,
            // then the marker. Set bits in the mask tell the constructor which arguments to
            // replace with defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                workingDays,
                    jobType,
                    gender,
                    minQualification,
                    englishLevel,
                    perks,
                    categories,
                    depositReasons,
                    jobPostDepositTime,
                    workLocation,
                    mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JobMetaDataResponse?) {
        // A null value is rejected instead of written; callers who want JSON null must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written whether its value is null or not; whether null members appear in
        // the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("working_days")
        workingDaysAdapter.toJson(writer, value.workingDays)
        writer.name("job_type")
        jobTypeAdapter.toJson(writer, value.jobType)
        writer.name("gender")
        genderAdapter.toJson(writer, value.gender)
        writer.name("minimum_qualification")
        minQualificationAdapter.toJson(writer, value.minQualification)
        writer.name("english_level")
        englishLevelAdapter.toJson(writer, value.englishLevel)
        writer.name("perks")
        perksAdapter.toJson(writer, value.perks)
        writer.name("categories")
        categoriesAdapter.toJson(writer, value.categories)
        writer.name("job_fee_deposit_reasons")
        depositReasonsAdapter.toJson(writer, value.depositReasons)
        writer.name("job_fee_deposit_time")
        jobPostDepositTimeAdapter.toJson(writer, value.jobPostDepositTime)
        writer.name("job_type_location")
        workLocationAdapter.toJson(writer, value.workLocation)
        writer.endObject()
    }
}
