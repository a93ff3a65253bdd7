/*
 * Converts PriorExperience to and from JSON with the keys id, category_id and label. fromJson
 * keeps each value in a nullable local and skips unknown keys. The two required ints throw on a
 * JSON null and throw again at construction if they are missing. Only label, which has a default,
 * is tracked in the mask, and the mask decides whether the plain constructor or the reflective
 * defaults constructor is used.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriorExperienceJsonAdapter(moshi: Moshi) : JsonAdapter<PriorExperience>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "category_id", "label")

    /**
     * One Int adapter serves both id and category_id.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<PriorExperience>? = null

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(PriorExperience)") }

    override fun fromJson(reader: JsonReader): PriorExperience {
        var id: Int? = null
        var categoryId: Int? = null
        var label: String? = null
        // A cleared bit marks a defaulted parameter that was read from the JSON
        var _mask0 = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader)
                    // A JSON null for a required int fails here, which is distinct from a missing
                    // key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    categoryId = intAdapter.fromJson(reader)
                    if (categoryId == null) {
                        throw Util.unexpectedNull("categoryId", "category_id", reader)
                    }
                }
                2 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 2, which is 0x4, records that label was read, even when its
                    // value was null.
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // For example, with label present the mask is 0xffffffff and 0x4, which gives 0xfffffffb,
        // so the primary constructor runs. Without label the mask stays 0xffffffff and bit 2 stays
        // set, so the reflective branch lets Kotlin supply the null default.
        if (_mask0 == 0xfffffffb.toInt()) {
            return PriorExperience(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                categoryId = categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
                label = label,
            )
        } else {
            // This constructor takes the three properties, then the Int mask, then a marker
            // argument, which is passed as null. It is looked up once and cached in
            // constructorRef.
            val localConstructor: Constructor<PriorExperience> = this.constructorRef ?:
                PriorExperience::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                categoryId ?: throw Util.missingProperty("categoryId", "category_id", reader),
                label,
                _mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriorExperience?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("category_id")
        // The boxing here has the same effect as the id write above.
        intAdapter.toJson(writer, Integer.valueOf(value_.categoryId))
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
