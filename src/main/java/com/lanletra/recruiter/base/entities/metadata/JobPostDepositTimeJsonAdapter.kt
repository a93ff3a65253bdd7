/*
 * Converts JobPostDepositTime to and from a JSON object with the keys reason_id and reason_label.
 * fromJson scans the object once, keeping each known value in a local and skipping unknown keys.
 * It then builds the result with the plain constructor. When reason_label never appeared, it uses
 * a reflectively found constructor that takes a bit mask, so reasonLabel gets the class's default.
 * toJson writes both keys back in fixed order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobPostDepositTimeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JobPostDepositTime>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason_id",
        "reason_label")

    private val reasonIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "reasonId")

    private val reasonLabelAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reasonLabel")

    /**
     * Filled on the first use of the mask path and reused after that; Volatile makes the stored
     * value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<JobPostDepositTime>? = null

    override fun
            toString(): String = "GeneratedJsonAdapter(${"JobPostDepositTime"})"

    override fun fromJson(reader: JsonReader): JobPostDepositTime {
        var reasonId: Int? = null
        var reasonLabel: String? = null
        // Only bit 1 is ever cleared, for reason_label; reason_id has no bit because it is
        // required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null fails here with unexpectedNull, while an absent key fails
                    // later with missingProperty.
                    reasonId = reasonIdAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("reasonId", "reason_id", reader)
                }
                1 -> {
                    reasonLabel = reasonLabelAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: when reason_label was read, -1 and 0xfffffffd gives 0xfffffffd and the plain
        // constructor runs; otherwise mask0 stays -1 and is passed to the constructor below.
        return if (mask0 == 0xfffffffd.toInt()) {
            JobPostDepositTime(
                reasonId ?: throw Util.missingProperty("reasonId", "reason_id", reader),
                reasonLabel
            )
        } else {
            val localConstructor: Constructor<JobPostDepositTime> =
                this.constructorRef ?:
                        JobPostDepositTime::class.java.getDeclaredConstructor(Int::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { this.constructorRef = it }
            localConstructor.newInstance(
                reasonId ?: throw Util.missingProperty("reasonId", "reason_id", reader),
                reasonLabel,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: JobPostDepositTime?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason_id")
        reasonIdAdapter.toJson(writer, value_.reasonId)
        writer.name("reason_label")
        reasonLabelAdapter.toJson(writer, value_.reasonLabel)
        writer.endObject()
    }
}
