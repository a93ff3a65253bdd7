/*
 * Converts JobMetaData to and from a JSON object with Moshi. fromJson reads the object once and
 * matches each key against a fixed options table. It decodes each value through a delegate adapter
 * kept in a field and clears one mask bit for each key it sees. After the object closes, a full
 * mask calls the constructor directly; otherwise the cached Kotlin defaults constructor gives
 * every absent property its declared default. toJson always writes all eight keys in the same
 * order.
 */
package com.lanletra.recruiter.data.entities

import com.lanletra.recruiter.data.entitiesv2.Perk
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

@Suppress("unused")
public class JobMetaDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JobMetaData>() {
    public override fun toString(): String = "GeneratedJsonAdapter(JobMetaData)"

    /**
     * The key order must match the when-branches in fromJson, because selectName returns the index
     * of the matched key, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "job_type",
            "english_level", "working_days", "gender", "perks", "categories",
            "minimum_qualification")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "id")

    /**
     * All five string-list properties share this one adapter.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "jobType")

    private val perkListAdapter: JsonAdapter<List<Perk>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Perk::class.java),
            emptySet(), "perks")

    private val categoryListAdapter: JsonAdapter<List<Category>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java),
            emptySet(), "categories")

    /**
     * Filled the first time the defaults path runs and reused after that. Two threads that race
     * here may each look the constructor up, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JobMetaData>? = null

    public override fun fromJson(reader: JsonReader): JobMetaData {
        // Every bit starts set. Bit n is cleared when the n-th constructor parameter is read, and
        // any bit still set tells the defaults constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        var _id: Int = 0
        var jobType: List<String>? = null
        var englishLevel: List<String>? = null
        var workingDays: List<String>? = null
        var gender: List<String>? = null
        var perks: List<Perk>? = null
        var categories: List<Category>? = null
        var minimumQualification: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id throws rather than falling back. A missing id leaves _id
                    // at 0, but its mask bit stays set, so the constructor's default of 1 is used.
                    _id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // An explicit JSON null still clears the bit and passes null, which matches
                    // the default anyway.
                    jobType = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    englishLevel = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    workingDays = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    gender = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    perks = perkListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    categories = categoryListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    minimumQualification = listOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: they consume the name and its whole value, including
                    // any nested array or object, so the next hasNext starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF00 is -1 with bits 0 to 7 cleared, meaning every key appeared. Example: JSON
        // that holds only "id" and "perks" gives -1 with 0x1 and 0x20 cleared, which is
        // 0xFFFFFFDE, so the reflective branch runs and the other six lists take their null
        // defaults.
        return if (mask0 == 0xFFFFFF00.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            JobMetaData(
                    _id,
                    jobType,
                    englishLevel,
                    workingDays,
                    gender,
                    perks,
                    categories,
                    minimumQualification
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?:
                    JobMetaData::class.java.getDeclaredConstructor(Int::class.java,
                    List::class.java, List::class.java, List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }).
                    newInstance(
                    _id,
                    jobType,
                    englishLevel,
                    workingDays,
                    gender,
                    perks,
                    categories,
                    minimumQualification,
                    mask0,
                    null
            )
        }
    }

    /**
     * Fails fast on a null instance; nullSafe() is the way to allow one. Null lists are passed on
     * to the delegate adapters, so whether a key is written with null depends on the writer's
     * serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: JobMetaData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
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
            perkListAdapter.toJson(writer, value_.perks)
            writer.name("categories")
            categoryListAdapter.toJson(writer, value_.categories)
            writer.name("minimum_qualification")
            listOfStringAdapter.toJson(writer, value_.minimumQualification)
            writer.endObject()
        }
    }
}
