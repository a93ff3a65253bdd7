/*
 * Converts JobTitlesRecommendedData to and from a JSON object whose single key "job_titles" holds
 * a JobTitlesList, and hands the nested value to an adapter obtained from the Moshi instance.
 * While reading, a bit mask records whether the key appeared. The mask then picks between the
 * plain constructor and a reflectively found defaults constructor, which is cached after its first
 * use.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class JobTitlesRecommendedDataJsonAdapter(moshi: Moshi) : JsonAdapter<JobTitlesRecommendedData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("job_titles")

    private val nullableJobTitlesListAdapter: JsonAdapter<JobTitlesList?> =
        moshi.adapter(JobTitlesList::class.java, emptySet(), "jobTitlesList")

    /**
     * Cached on the first read that lacks "job_titles". Volatile makes the stored reference
     * visible to other threads, and a race between threads at most repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<JobTitlesRecommendedData>? = null

    @Suppress("UNCHECKED_CAST")
    public override fun toJson(writer: JsonWriter, value_: JobTitlesRecommendedData?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("job_titles")
        nullableJobTitlesListAdapter.toJson(writer, value_.jobTitlesList)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("JobTitlesRecommendedData").append(')')
    }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): JobTitlesRecommendedData {
        var jobTitlesList: JobTitlesList? = null
        // Starts with every bit set. Bit 0 is cleared once "job_titles" is read, even when its
        // value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jobTitlesList = nullableJobTitlesListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffe means bit 0 was cleared, so the key was present. For example, {} leaves mask0
        // at -1 and takes the reflective branch.
        return if (mask0 == 0xfffffffe.toInt()) {
            JobTitlesRecommendedData(
                jobTitlesList = jobTitlesList
            )
        } else {
            val localConstructor: Constructor<JobTitlesRecommendedData> = this.constructorRef ?:
                JobTitlesRecommendedData::class.java.getDeclaredConstructor(JobTitlesList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                jobTitlesList,
                mask0,
                null
            )
        }
    }
}
