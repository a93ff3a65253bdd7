/*
 * Serializes CompanyPerksField as a JSON object with keys visible and options and parses it back.
 * fromJson loops over the keys, skips unknown ones, stores visible and the perk list, and marks in
 * i whether options was seen. If it was, the primary constructor is used. If not, the reflective
 * defaults constructor, cached in constructorRef, fills options with null. Either way, a missing
 * visible raises missingProperty after the object is closed.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.lanletra.recruiter.data.entitiesv2.Perk
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyPerksFieldJsonAdapter(moshi: Moshi) :
    JsonAdapter<CompanyPerksField>() {
    private val booleanAdapter: JsonAdapter<Boolean>

    @Volatile
    private var constructorRef: Constructor<CompanyPerksField>? = null
    private val nullableListOfPerkAdapter: JsonAdapter<List<Perk>?>
    private val options: JsonReader.Options

    override fun toString(): String {
        return "GeneratedJsonAdapter(CompanyPerksField)"
    }

    init {
        this.options = JsonReader.Options.of("visible", "options")
        val emptySet = kotlin.collections.emptySet<Annotation>()
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet, "visible")
        nullableListOfPerkAdapter = moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Perk::class.java
            ), emptySet, "options"
        )
    }

    override fun fromJson(reader: JsonReader): CompanyPerksField {
        reader.beginObject()
        // A mask of parameters left to their defaults; only options, at bit 1, can be cleared.
        var i = -1
        var list: List<Perk>? = null
        var bool: Boolean? = null
        while (reader.hasNext()) {
            val selectName = reader.selectName(this.options)
            if (selectName == -1) {
                reader.skipName()
                reader.skipValue()
            } else {
                if (selectName == 0) {
                    bool = booleanAdapter.fromJson(reader)
                    // A null from the boolean adapter is rejected because visible cannot be null.
                    if (bool == null) {
                        throw Util.unexpectedNull("visible", "visible", reader)
                    }
                } else if (selectName == 1) {
                    list = nullableListOfPerkAdapter.fromJson(reader)
                    // -3 is 2.inv(), so reading options, even as null, turns -1 into -3.
                    i = i and -3
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used
        if (i == -3) {
            // visible has no mask bit, so it must be checked separately; a body such as
            // {"options":[]} throws below.
            if (bool != null) {
                return CompanyPerksField(
                    bool,
                    list
                )
            }
            throw Util.missingProperty("visible", "visible", reader)
        } else {
            var constructor = constructorRef
            if (constructor == null) {
                // MutableList::class.java is java.util.List, which matches the List parameter of
                // the defaults constructor. The Int slot takes the mask and the last slot takes
                // the marker.
                constructor = CompanyPerksField::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    MutableList::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = constructor
            }
            if (bool != null) {
                // For {"visible":false}, i is still -1, so options receives its default of null.
                return constructor.newInstance(
                    bool,
                    list,
                    i, null
                )
            }
            throw Util.missingProperty("visible", "visible", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: CompanyPerksField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        // Boxes the primitive visible to fit the Boolean adapter.
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(value_.visible))
        writer.name("options")
        nullableListOfPerkAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
