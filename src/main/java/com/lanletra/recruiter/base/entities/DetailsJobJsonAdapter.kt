/*
 * Converts DetailsJob to and from a JSON object with the keys duplicate, job_post_eligibilty and
 * error, handing each value to the Moshi adapter for its type. fromJson records in a bit mask
 * which keys appeared. When all three appeared it calls the primary constructor; otherwise it
 * calls the reflective defaults constructor, which applies the declared defaults for absent keys.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DetailsJobJsonAdapter(moshi: Moshi) : JsonAdapter<DetailsJob>() {
    /**
     * Key order fixes the index that selectName returns, so this list and the when branches in
     * fromJson must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duplicate", "job_post_eligibilty",
            "error")

    private val duplicateAdapter: JsonAdapter<DuplicateJobId> =
            moshi.adapter(DuplicateJobId::class.java, emptySet(), "duplicate")

    private val jobPostEligibiltyAdapter: JsonAdapter<JobPostEligibilty?> =
            moshi.adapter(JobPostEligibilty::class.java, emptySet(), "jobPostEligibility")

    private val errorAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "error")

    @Volatile
    private var constructorRef: Constructor<DetailsJob>? = null

    /**
     * Capacity 32 is the exact result length: 21 characters of prefix, 10 for the type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("DetailsJob").append(')')
    }

    override fun fromJson(reader: JsonReader): DetailsJob? {
        var duplicate: DuplicateJobId? = null
        var jobPostEligibility: JobPostEligibilty? = null
        var error: String? = null
        // Starts with every bit set, and reading key n clears bit n, so a bit still set means that
        // property was absent. Example: only "duplicate" present leaves 0xfffffffe.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName does not consume an unknown name, so the name and its value are
                    // both skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    duplicate = duplicateAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    jobPostEligibility = jobPostEligibiltyAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    error = errorAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is ~0x07, meaning all three keys were read, even as JSON null, so no default
        // is needed.
        if (mask == 0xfffffff8.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return DetailsJob(
                    duplicate = duplicate,
                    jobPostEligibility = jobPostEligibility,
                    error = error
            )
        } else {
            // Looked up once and cached; racing threads each find the same constructor, so either
            // stored value works.
            val localConstructor = constructorRef ?:
            DetailsJob::class.java.getDeclaredConstructor(
                    DuplicateJobId::class.java,
                    JobPostEligibilty::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                    duplicate,
                    jobPostEligibility,
                    error,
                    mask,
                    /*DefaultConstructorMarker=*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DetailsJob?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duplicate")
        duplicateAdapter.toJson(writer, value.duplicate)
        writer.name("job_post_eligibilty")
        jobPostEligibiltyAdapter.toJson(writer, value.jobPostEligibility)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.endObject()
    }
}
