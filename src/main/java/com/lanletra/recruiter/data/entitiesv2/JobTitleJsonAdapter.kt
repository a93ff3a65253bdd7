/*
 * Converts JobTitle to and from JSON through Moshi. fromJson reads the two string keys with one
 * shared String adapter and the two id keys with one shared Long adapter. It clears one mask0 bit
 * per key seen, then builds the object either directly or through a cached defaults constructor.
 * toJson writes all four keys in declaration order.
 */
package com.lanletra.recruiter.data.entitiesv2

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE DO NOT TOUCH THIS FILE
 */
public class JobTitleJsonAdapter(moshi: Moshi) : JsonAdapter<JobTitle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "title_id", "category_id", "category_name")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * This is a boxed Long, so a JSON null decodes to null. The same adapter serves both title_id
     * and category_id.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "titleId")

    @Volatile
    private var constructorRef: Constructor<JobTitle>? = null

    override fun toString(): String = "GeneratedJsonAdapter(JobTitle)"

    override fun fromJson(reader: JsonReader): JobTitle {
        var mask0 = -1
        var title: String? = null
        var titleId: Long? = null
        var categoryId: Long? = null
        var categoryName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    title = stringAdapter.fromJson(reader)
                    // Bits 0 to 3 map to title, titleId, categoryId and categoryName. There is no
                    // null check because every property is nullable.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    titleId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    categoryId = longAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    categoryName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue, the reader would be left on the value where the loop
                    // expects the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var constructor = constructorRef

        // Every defaulted parameter was read, so the primary constructor can be used.
        if (mask0 == -16) {
            // This is reached only when all four keys were present: -1 with bits 0 to 3 cleared is
            // -16.
            return JobTitle(
                title,
                titleId,
                categoryId,
                categoryName
            )
        }

        if (constructor == null) {
            constructor = JobTitle::class.java.getDeclaredConstructor(String::class.java, Long::class.javaObjectType,
            Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        }
        // For {"title":"x","title_id":5}, mask0 is -4. Bits 2 and 3 stay set, so categoryId and
        // categoryName take their defaults, both null.
        return constructor.newInstance(
            title,
            titleId,
            categoryId,
            categoryName,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: JobTitle?) {
        // A null value is rejected. Callers that need to write nulls use the adapter's nullSafe()
        // wrapper, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("title_id")
        longAdapter.toJson(writer, value.titleId)
        writer.name("category_id")
        longAdapter.toJson(writer, value.categoryId)
        writer.name("category_name")
        stringAdapter.toJson(writer, value.categoryName)
        writer.endObject()
    }
}
