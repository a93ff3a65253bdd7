/*
 * Reads and writes JobPostFieldData as JSON with Moshi, mapping the key "categoryId" to categoryId
 * and "job_post_fields" to jobPostField. fromJson matches each key against a prebuilt options
 * table, passes values to nested adapters, and records in a bitmask whether categoryId was
 * present. When categoryId was present it calls the constructor directly. When it was absent it
 * calls Kotlin's synthetic defaults constructor, found by reflection and then cached. toJson
 * always writes both keys, using the same names.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

internal class JobPostFieldDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobPostFieldData>() {
    /**
     * The order fixes the indices that selectName returns: 0 for "categoryId", 1 for
     * "job_post_fields", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId",
            "job_post_fields")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "categoryId")

    private val jobPostFieldAdapter: JsonAdapter<JobPostField> =
            moshi.adapter(JobPostField::class.java, emptySet(), "jobPostField")

    @Volatile
    private var constructorRef: Constructor<JobPostFieldData>? = null

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("JobPostFieldData")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): JobPostFieldData {
        var categoryId: Int? = null
        // Every bit starts set. Bit 0 still set at the end means categoryId never appeared, so its
        // constructor default must be used.
        var mask0 = -1
        var jobPostField: JobPostField? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    categoryId = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, because an explicit
                    // null still overrides the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    // jobPostField is non-null, so an explicit JSON null is rejected here. A
                    // missing key is rejected later, when the object is built.
                    jobPostField = jobPostFieldAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("jobPostField", "job_post_fields", reader)
                }
            }
        }
        reader.endObject()
        // 1.inv() is -2, meaning only bit 0 was cleared. Example:
        // {"categoryId":3,"job_post_fields":{}} ends with mask0 = -2 and takes the direct path.
        // Without "categoryId" the mask stays -1 and the reflective path is used.
        if (mask0 == 1.inv()) {
            return JobPostFieldData(
                categoryId = categoryId,
                jobPostField = jobPostField ?: throw Util.missingProperty("jobPostField",
                        "job_post_fields", reader)
            )
        } else {
            // The field is volatile so other threads see the cached constructor. Two threads
            // racing here would at most both look it up.
            val localConstructor: Constructor<JobPostFieldData>? = this.constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes both properties, then the int mask that tells it
                // which arguments to replace with defaults, then the marker.
                val localConstructor1 = JobPostFieldData::class.java.getDeclaredConstructor(
                    java.lang.Integer::class.java, JobPostField::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor1
                return localConstructor1.newInstance(categoryId,
                        jobPostField ?: throw Util.missingProperty("jobPostField",
                        "job_post_fields", reader), mask0, null)
            } else {
                return localConstructor.newInstance(categoryId, jobPostField ?: throw
                        Util.missingProperty("jobPostField", "job_post_fields", reader), mask0, null)
            }
        }
    }

    public override fun toJson(writer: JsonWriter, value_: JobPostFieldData?): Unit {
        // A null value is refused, so callers wanting null support must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("categoryId")
        nullableIntAdapter.toJson(writer, value_.categoryId)
        writer.name("job_post_fields")
        jobPostFieldAdapter.toJson(writer, value_.jobPostField)
        writer.endObject()
    }
}
