/*
 * Converts JobWidgetResponse to and from JSON with Moshi. It reads only the "jobs" key through a
 * list adapter that reads each element through Moshi's JobWidgetItem adapter. A single mask bit
 * records whether the key was seen. An explicit null is rejected, and an absent key falls back to
 * the empty-list default.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class JobWidgetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JobWidgetResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jobs")

    /**
     * The parameterized List<JobWidgetItem> type makes Moshi read each element with its
     * JobWidgetItem adapter.
     */
    private val jobsAdapter: JsonAdapter<List<JobWidgetItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, JobWidgetItem::class.java),
            emptySet(), "jobs")

    @Volatile
    private var constructorRef: Constructor<JobWidgetResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JobWidgetResponse)"

    override fun fromJson(reader: JsonReader): JobWidgetResponse {
        var jobs: List<JobWidgetItem>? = null

        // 0xffff_ffff.toInt() is -1, so all bits start set, as in the other adapters.
        var mask = 0xffff_ffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // jobs is non-nullable, so a JSON null here fails with unexpectedNull instead
                    // of falling back to the default.
                    jobs = jobsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jobs", "jobs",
                            reader)
                    mask = mask and 0xffff_fffe.toInt()
                }
            }
        }
        reader.endObject()

        // 0xffff_fffe.toInt() is -2, meaning bit 0 was cleared because "jobs" was read, so jobs is
        // non-null here and the cast holds.
        if (mask == 0xffff_fffe.toInt()) {
            return JobWidgetResponse(
                    jobs as List<JobWidgetItem>
            )
        } else {
            // Reached only when "jobs" was absent: mask stays -1, and the defaults constructor
            // replaces the null jobs with emptyList().
            val localConstructorRef = this.constructorRef ?:
            JobWidgetResponse::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructorRef.newInstance(jobs, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobWidgetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("jobs")
        jobsAdapter.toJson(writer, value_.jobs)

        writer.endObject()
    }
}
