/*
 * Reads and writes JobPostResponse as a JSON object with "job_id" and "tab" keys, using one
 * nullable string adapter for both. fromJson records which keys appeared in a two-bit mask and
 * uses it to choose between the direct constructor and the cached reflective one. toJson writes
 * both keys every time.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

@Suppress("unused")
public class JobPostResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<JobPostResponse>() {
    public override fun toString(): String = "GeneratedJsonAdapter(JobPostResponse)"

    private val options: JsonReader.Options = JsonReader.Options.of("job_id", "tab")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "jobId")

    /**
     * Looked up the first time an object is missing a key, then reused.
     */
    @Volatile
    private var constructorRef: Constructor<JobPostResponse>? = null

    public override fun fromJson(reader: JsonReader): JobPostResponse {
        // Bit 0 tracks "job_id" and bit 1 tracks "tab". A cleared bit means the value came from
        // the JSON, even if that value was null.
        var mask0 = -1
        reader.beginObject()
        var _id: String? = null
        var openTab: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    _id = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    openTab = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFC is -1 with both low bits cleared. If only "tab" is present, the mask is
        // 0xFFFFFFFE, so the defaults constructor receives it and jobId keeps its null default.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            JobPostResponse(
                    _id,
                    openTab
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            (this.constructorRef ?:
                    JobPostResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).
                     also { this.constructorRef = it }).newInstance(
                    _id,
                    openTab,
                    mask0,
                    null
            )
        }
    }

    /**
     * A null instance throws here, while null fields are handed to the string adapter like any
     * other value.
     */
    public override fun toJson(writer: JsonWriter, value_: JobPostResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("job_id")
            stringAdapter.toJson(writer, value_.jobId)
            writer.name("tab")
            stringAdapter.toJson(writer, value_.openTab)
            writer.endObject()
        }
    }
}
