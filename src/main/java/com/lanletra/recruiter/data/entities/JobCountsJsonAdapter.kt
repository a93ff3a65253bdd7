/*
 * Maps JobCounts to and from a JSON object keyed by the upper-case status names. fromJson routes
 * each known key to one primitive Int adapter shared by all five counts, clears that status's bit
 * in a mask, and skips unknown keys. When every status appeared, the plain constructor is used;
 * otherwise the cached reflective defaults constructor fills the missing counts with 0. toJson
 * writes all five counts in a fixed order.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class JobCountsJsonAdapter(moshi: Moshi) : JsonAdapter<JobCounts>() {

    val options = JsonReader.Options.of("ENABLED", "DISABLED", "EXPIRED", "WITHDRAWN",
        "UNDER_REVIEW")

    /**
     * Bound to the primitive int type and reused for every count; a null coming from it is
     * rejected in fromJson instead of becoming 0.
     */
    val enabledAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "enabled")

    @Volatile
    var constructorRef: Constructor<JobCounts>? = null

    override fun fromJson(reader: JsonReader): JobCounts {
        reader.beginObject()
        // Locals start at 0 rather than null, so the non-null assertions in the direct call hold
        // and absent keys pass 0; the defaults constructor still decides absent values by the
        // mask.
        var enabled: Int? = 0
        var disabled: Int? = 0
        var expired: Int? = 0
        var withdrawn: Int? = 0
        var under_review: Int? = 0
        // A cleared bit marks a property that was present in the JSON
        var mask = -1;
        while (reader.hasNext()) {
            // Read the next name
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws an error naming both enabled and ENABLED; a repeated key
                // overwrites the earlier count.
                0 -> {
                    // Parse and assign the values of each field in the JSON object
                    enabled = enabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("enabled", "ENABLED", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    disabled = enabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disabled", "DISABLED", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    expired = enabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("expired", "EXPIRED", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    withdrawn = enabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("withdrawn", "WITHDRAWN", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    under_review = enabledAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("under_review", "UNDER_REVIEW", reader)
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // Five cleared bits give 0xFFFFFFE0. For {"ENABLED":3,"EXPIRED":1} the mask is 0xFFFFFFFA,
        // so disabled, withdrawn and under_review come from the defaults, each 0.
        return if (mask == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            JobCounts(
                enabled = enabled!!,
                disabled = disabled!!,
                expired = expired!!,
                withdrawn = withdrawn!!,
                under_review = under_review!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                JobCounts::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The six Int slots in the lookup are the five counts plus the mask; the trailing null
            // fills the marker parameter.
            localConstructor.newInstance(enabled, disabled, expired, withdrawn, under_review, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: JobCounts?) {
        val value: JobCounts = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ENABLED")
        enabledAdapter.toJson(writer, value.enabled)
        writer.name("DISABLED")
        enabledAdapter.toJson(writer, value.disabled)
        writer.name("EXPIRED")
        enabledAdapter.toJson(writer, value.expired)
        writer.name("WITHDRAWN")
        enabledAdapter.toJson(writer, value.withdrawn)
        writer.name("UNDER_REVIEW")
        enabledAdapter.toJson(writer, value.under_review)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(JobCounts)"
    }
}
