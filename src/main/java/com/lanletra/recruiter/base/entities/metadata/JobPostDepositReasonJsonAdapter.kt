/*
 * Reads and writes JobPostDepositReason as a JSON object with "reason_id" and "reason_label".
 * reason_id has no default, so a null value or a missing key raises an error instead of building
 * an object, and it never touches the mask. Only reason_label is tracked in the mask. The primary
 * constructor is used when the label was present, and the default-argument constructor otherwise.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class JobPostDepositReasonJsonAdapter(moshi: Moshi) : JsonAdapter<JobPostDepositReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reason_id", "reason_label")

    private val reasonIdAdapter = moshi.adapter<Int>(Int::class.java, emptySet(),
            "reasonId")

    private val reasonLabelAdapter = moshi.adapter<String?>(String::class.java, emptySet(),
            "reasonLabel")

    @Volatile
    private var constructorRef: Constructor<JobPostDepositReason>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("JobPostDepositReason").append(')')
    }

    override fun fromJson(reader: JsonReader): JobPostDepositReason {
        var reasonId: Int? = null
        var reasonLabel: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // reason_id is a non-null Int, so an explicit JSON null fails here through
                    // unexpectedNull, which names both the property and the JSON key.
                    reasonId = reasonIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonId",
                            "reason_id", reader)
                }
                1 -> {
                    reasonLabel = reasonLabelAdapter.fromJson(reader)
                    // -3 equals 2.inv(), which clears bit 1: the bit of reason_label, the second
                    // constructor parameter.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -3 means the label appeared. For {"reason_id": 5} the mask stays -1 and bit 1 is still
        // set, so the else branch runs and reasonLabel takes its null default. The missing-key
        // check on reason_id runs in both branches.
        if (mask0 == -3) {
            return JobPostDepositReason(
                    reasonId = reasonId ?: throw Util.missingProperty("reasonId", "reason_id", reader),
                    reasonLabel = reasonLabel
            )
        } else {
            // reason_label was absent: use the synthetic constructor so it takes its default
            val localConstructor = constructorRef ?: JobPostDepositReason::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                    reasonId ?: throw Util.missingProperty("reasonId", "reason_id", reader),
                    reasonLabel,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: JobPostDepositReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reason_id")
        reasonIdAdapter.toJson(writer, value.reasonId)
        writer.name("reason_label")
        reasonLabelAdapter.toJson(writer, value.reasonLabel)
        writer.endObject()
    }
}
