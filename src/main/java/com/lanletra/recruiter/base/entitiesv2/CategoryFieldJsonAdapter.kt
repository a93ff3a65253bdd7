/*
 * Reads and writes CategoryField as a JSON object keyed visible and options, handing each value to
 * a Moshi adapter built once in init. fromJson walks the keys through the options table, skips
 * unknown ones, and keeps a bit mask of which defaulted parameters it saw. When options was read
 * it calls the primary constructor. Otherwise it goes through the Kotlin defaults constructor,
 * which is found by reflection once and cached in constructorRef. A missing visible always ends in
 * missingProperty.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.base.entities.Category
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class CategoryFieldJsonAdapter(moshi: Moshi) : JsonAdapter<CategoryField>() {
    private val booleanAdapter: JsonAdapter<Boolean>
    /**
     * Set by fromJson the first time an object lacks options; volatile so other threads see the
     * cached value, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryField>? = null
    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?>
    /**
     * The array order fixes the indexes that selectName returns: visible is 0 and options is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf<String>("visible", "options"))

    override fun toString(): String {
        return "GeneratedJsonAdapter(CategoryField)"
    }

    init {
        val emptySet = kotlin.collections.emptySet<Annotation>()
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet, "visible")
        nullableListOfCategoryAdapter = moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Category::class.java
            ), emptySet, "options"
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.visible))
        writer.name("options")
        nullableListOfCategoryAdapter.toJson(writer, value_.options)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CategoryField {
        reader.beginObject()
        var visible: Boolean? = null
        var options: List<Category>? = null
        // A set bit marks a parameter left to its default. Bit 1 (value 2) is options; visible has
        // no bit because it has no default.
        var mask = -1
        while (reader?.hasNext() == true) {
            when (reader.selectName(this.options)) {
                -1 -> { reader.skipName()
                    reader.skipValue()}
                0-> { visible = booleanAdapter.fromJson(reader)
                    if (visible == null) {
                        throw unexpectedNull(
                            "visible",
                            "visible", reader
                        )
                    } }
                1-> {  options  = nullableListOfCategoryAdapter.fromJson(reader)
                    // The bit is cleared even for an explicit JSON null: -1 and 0x02.inv() is -3,
                    // which is 0xFFFFFFFD.
                    mask = mask and 0x02.inv() }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (mask == 0xFFFFFFFD.toInt()) {
            if (visible == null) {
                throw missingProperty("visible", "visible", reader)
            }
            return CategoryField(visible, options)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = CategoryField::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor
            }
            if (visible == null) {
                throw missingProperty("visible", "visible", reader)
            }
            // For {"visible":true} the mask stays -1, so options takes its default of null. The
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(visible, options, mask, null)
        }
    }
}
