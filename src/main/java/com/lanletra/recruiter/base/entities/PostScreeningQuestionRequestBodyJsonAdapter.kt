/*
 * Converts PostScreeningQuestionRequestBody to and from a JSON object with the keys jobId and
 * questionIds. A String adapter and an adapter for a list of boxed Integer handle the two values.
 * fromJson clears one mask bit per key it finds. When both keys are seen, the constructor is
 * called directly. Otherwise the reflective default-argument constructor is used, and it is cached
 * after the first lookup. toJson always passes both names to the writer.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

/** A [com.squareup.moshi.JsonAdapter] for [PostScreeningQuestionRequestBody]. */
class PostScreeningQuestionRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PostScreeningQuestionRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("jobId", "questionIds")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "jobId")
    /**
     * Requested as List<Integer>, so each element of questionIds is read by whatever adapter this
     * Moshi instance holds for Integer.
     */
    private val listAdapter: JsonAdapter<List<Int?>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(), "questionIds")
    @Volatile
    private var constructor: Constructor<PostScreeningQuestionRequestBody>? = null

    override fun toString(): String =
        PreferenceUtils.buildString(54, "GeneratedJsonAdapter(PostScreeningQuestionRequestBody)")

    override fun fromJson(reader: JsonReader): PostScreeningQuestionRequestBody {
        reader.beginObject()
        var jobId: String? = null
        var questionIds: List<Int?>? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    jobId = stringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    questionIds = listAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // With two properties, reading both clears bits 0 and 1 and leaves 0xfffffffc. For
        // example, {"jobId":"J1"} leaves 0xfffffffe, and questionIds falls back to its default of
        // null.
        return if (mask == 0xfffffffc.toInt()) {
            PostScreeningQuestionRequestBody(
                jobId = jobId,
                questionIds = questionIds,
            )
        } else {
            val localConstructor: Constructor<PostScreeningQuestionRequestBody>? = this.constructor
            val constructor = localConstructor
                ?: PostScreeningQuestionRequestBody::class.java.getDeclaredConstructor(String::class.java,
                    List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructor = it }
            constructor.newInstance(jobId, questionIds, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostScreeningQuestionRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jobId")
        stringAdapter.toJson(writer, value_.jobId)
        writer.name("questionIds")
        // Even a null questionIds is passed to the list adapter under its name. What appears in
        // the output for null is left to that adapter and to the writer's settings.
        listAdapter.toJson(writer, value_.questionIds)
        writer.endObject()
    }
}
