/*
 * Converts JobTitle to and from JSON objects with five keys, reading the JSON key is_restricted
 * into isRestricted. Each of the four constructor values is read through a nullable adapter and
 * clears its own bit in a mask. When all four were seen, the primary constructor is called;
 * otherwise a cached reflective constructor fills in defaults for the missing ones. isRecommended
 * is not passed to the constructor and is assigned to the built object afterwards.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class JobTitleJsonAdapter(moshi: Moshi) : JsonAdapter<JobTitle>() {
    /**
     * Positions 0 to 4 in this list match the cases of the when block in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "is_restricted",
        "indexId",
        "categories",
        "isRecommended"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "isRestricted")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "indexId")
    private val nullableListOfCategoryDataAdapter: JsonAdapter<List<CategoryData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                CategoryData::class.java
            ), emptySet(), "categories"
        )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isRecommended")

    @Volatile
    private var constructorRef: Constructor<JobTitle>? = null

    override fun fromJson(reader: JsonReader): JobTitle {
        var title: String? = null
        var isRestricted: Int? = null
        var indexId: Long? = null
        var categories: List<CategoryData>? = null
        var isRecommended: Boolean? = null
        // Bits 0 to 3 stand for title, isRestricted, indexId and categories; a bit that stays set
        // marks that value as absent, so it takes its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    isRestricted = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    indexId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
                3 -> {
                    categories = nullableListOfCategoryDataAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }
                4 -> {
                    isRecommended = booleanAdapter.fromJson(reader)
                    // isRecommended is a non-null Boolean, so a JSON null fails here, while a
                    // missing key leaves the object's own initial value in place.
                    if (isRecommended == null) {
                        throw Util.unexpectedNull(
                            "isRecommended", "isRecommended", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // -16 is -1 with its low four bits cleared, so all four keys appeared. For example, JSON
        // with only title and indexId gives -1 and -2 and -5 = -6, which leaves bits 1 and 3 set,
        // so isRestricted and categories get their defaults.
        val result = if (mask0 == -16) {
            JobTitle(title, isRestricted, indexId, categories)
        } else {
            // The lookup names the four parameter types, then the int mask and the marker
            // parameter that the Kotlin default-argument constructor takes.
            val localConstructor: Constructor<JobTitle> = this.constructorRef
                ?: JobTitle::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    Long::class.javaObjectType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(title, isRestricted, indexId, categories, mask0, null)
        }
        // isRecommended is not a constructor parameter, so it is set after creation.
        result.isRecommended = isRecommended ?: result.isRecommended
        return result
    }

    override fun toJson(writer: JsonWriter, value_: JobTitle?) {
        // Each of the five keys is named in a fixed order, using the same adapters as reading; to
        // write a null JobTitle, the caller must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("is_restricted")
        nullableIntAdapter.toJson(writer, value_.isRestricted)
        writer.name("indexId")
        nullableLongAdapter.toJson(writer, value_.indexId)
        writer.name("categories")
        nullableListOfCategoryDataAdapter.toJson(writer, value_.categories)
        writer.name("isRecommended")
        booleanAdapter.toJson(writer, value_.isRecommended)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "JobTitle" + ")"
    }
}
