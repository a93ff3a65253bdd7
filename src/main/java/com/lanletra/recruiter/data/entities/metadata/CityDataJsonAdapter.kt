/*
 * Converts CityData to and from a JSON object with the single key options, which holds a list of
 * cities. fromJson clears bit 0 of a mask when options is read. It then picks the primary
 * constructor or a cached reflective defaults constructor.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.lanletra.recruiter.base.entities.LocationCity
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType

class CityDataJsonAdapter(moshi: Moshi) : JsonAdapter<CityData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options")
    private val nullableListOfLocationCityAdapter: JsonAdapter<List<LocationCity>?>

    // Cached synthetic defaults constructor, used when the field is missing from the JSON
    @Volatile
    private var constructorRef: Constructor<CityData>? = null

    override fun toJson(writer: JsonWriter, value: CityData?) {
        if (value == null)
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("options")
        this.nullableListOfLocationCityAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CityData {
        var optionList: List<LocationCity>? = null
        // Bit cleared once the field has been read
        var mask0 = -1
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            // Since options holds one name, selectName yields 0 for options and -1 for every other
            // key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue@loop
                }
                0 -> {
                    optionList = this.nullableListOfLocationCityAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Only bit 0 is tracked, so reading options turns -1 into -2, the inverse of 1.
        if (mask0 == 1.inv()) {
            return CityData(optionList)
        }
        // The reflected signature must match the synthetic constructor: the list, an int mask and
        // the defaults marker.
        val localConstructor = this.constructorRef ?: CityData::class.java
            .getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        // Example: an empty object leaves the mask at -1, so bit 0 tells the constructor to use
        // the default null list.
        return localConstructor.newInstance(optionList, mask0, null)
    }

    /**
     * A capacity of 30 is 21 + 8 + 1 characters.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("CityData")
        append(')')
    }

    init {
        val types: ParameterizedType = Types.newParameterizedType(List::class.java, LocationCity::class.java)
        this.nullableListOfLocationCityAdapter = moshi.adapter<List<LocationCity>?>(types, emptySet(), "options")
    }
}
