/*
 * Reads and writes Filter with Moshi through per-type delegate adapters built once from the
 * supplied Moshi. fromJson matches each key against a fixed name list and records in a bit mask
 * which constructor fields appeared. It then builds the object with the primary constructor or
 * with the data class's default-argument constructor, which is looked up by reflection and cached.
 * The count key is read outside the constructor and assigned afterwards. toJson writes all seven
 * keys in the same order.
 */
package com.lanletra.recruiter.data.entities

import com.lanletra.recruiter.base.entities.Salary
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

class FilterJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Filter>() {
    /**
     * The index of each name here is what selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "skills",
            "distance",
            "gender",
            "isFresher",
            "salary",
            "isResume",
            "count",
        )

    override fun toString(): String = PreferenceUtils.buildString(28, "GeneratedJsonAdapter(Filter)")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "skills")

    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "distance")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isFresher")

    private val nullableSalaryAdapter = moshi.adapter<Salary?>(Salary::class.java, emptySet(), "salary")

    /**
     * Unlike the other delegates this is non-nullable, so a JSON null for count is rejected in
     * fromJson.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "count")

    /**
     * Cached after the first reflective lookup so later reads that need defaults skip
     * getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<Filter>? = null

    override fun fromJson(reader: JsonReader): Filter {
        var skills: String? = null
        var distance: Int? = null
        var gender: String? = null
        var isFresher: Boolean? = null
        var salary: Salary? = null
        var isResume: Boolean? = null
        var count: Int? = null
        // All bits start set. Each constructor field that is read clears its own bit (skills 1,
        // distance 2, gender 4, isFresher 8, salary 16, isResume 32). A bit still set means that
        // parameter takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in the options list are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    skills = nullableStringAdapter.fromJson(reader)
                    // Example: if only skills and gender appear, mask0 ends as 0xfffffffa, leaving
                    // the distance, isFresher, salary and isResume bits set.
                    mask0 = mask0 and (-1 - 1)
                }
                1 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 - 2)
                }
                2 -> {
                    gender = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 - 4)
                }
                3 -> {
                    isFresher = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 - 8)
                }
                4 -> {
                    salary = nullableSalaryAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 - 16)
                }
                5 -> {
                    isResume = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (-1 - 32)
                }
                6 -> {
                    // count is not a constructor parameter, so it leaves mask0 unchanged. A null
                    // value throws instead of falling back.
                    count =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "count",
                                "count",
                                reader,
                            )
                }
            }
        }
        reader.endObject()
        val result =
            if (mask0 == 0xffffffc0.toInt()) {
                Filter(skills, distance, gender, isFresher, salary, isResume)
            } else {
                // The seven leading types are the six fields plus the primitive int that carries
                // the mask. The marker type identifies the synthetic default-argument constructor.
                val localConstructor: Constructor<Filter> =
                    constructorRef ?: Filter::class.java.getDeclaredConstructor(
                        String::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Salary::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        constructorRef = it
                    }
                // mask0 fills the int slot and null fills the marker slot. Fields whose bits are
                // still set get the data class defaults, all of which are null.
                localConstructor.newInstance(
                    skills,
                    distance,
                    gender,
                    isFresher,
                    salary,
                    isResume,
                    mask0,
                    null,
                )
            }
        // count keeps the object's own value when the key was absent.
        result.count = count ?: result.count
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: Filter?,
    ) {
        // This adapter does not write a null Filter itself. Nullable callers must wrap it with
        // nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("skills")
        nullableStringAdapter.toJson(writer, value.skills)
        writer.name("distance")
        nullableIntAdapter.toJson(writer, value.distance)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value.gender)
        writer.name("isFresher")
        nullableBooleanAdapter.toJson(writer, value.isFresher)
        writer.name("salary")
        nullableSalaryAdapter.toJson(writer, value.salary)
        writer.name("isResume")
        nullableBooleanAdapter.toJson(writer, value.isResume)
        writer.name("count")
        // count is written from the getter, so it reflects the fields rather than any value that
        // was read in.
        intAdapter.toJson(writer, value.count)
        writer.endObject()
    }
}
