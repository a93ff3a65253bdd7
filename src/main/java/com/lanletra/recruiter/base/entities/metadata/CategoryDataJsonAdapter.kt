/*
 * Maps CategoryData to and from a JSON object with the two keys options and version. fromJson
 * tracks the keys it has read in a mask. A complete object goes straight to the constructor, and a
 * partial one goes through a reflective constructor that receives the mask and fills the defaults.
 * toJson always writes both names.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import com.lanletra.recruiter.base.entities.Category
import java.lang.reflect.Constructor

class CategoryDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")
    /**
     * Reads the options array as a List of Category through Moshi's parameterized type.
     */
    private val listAdapter: JsonAdapter<List<Category>?> = moshi.adapter(Types.newParameterizedType(List::class.java, Category::class.java), emptySet(), "options")
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<CategoryData>? = null

    override fun fromJson(reader: JsonReader): CategoryData {
        var options: List<Category>? = null
        var version: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options names the Options field, because the local variable options declared
            // above hides it.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown key is skipped whole, so extra fields in the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options = listAdapter.fromJson(reader)
                    // Clears bit 0 (value 1) to record that options was present.
                    mask0 = mask0 and -2
                }
                1 -> {
                    version = intAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) for version.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared.
        if (mask0 == -4) {
            return CategoryData(
                options = options,
                version = version,
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor = constructorRef
        val constructor =
            localConstructor ?: CategoryData::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: with only version in the input, mask0 is -2, and bit 0 makes options take its
        // default.
        return constructor.newInstance(
            options,
            version,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryData?) {
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        listAdapter.toJson(writer, value_.options)
        writer.name("version")
        intAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CategoryData)"
}
