/*
 * Reads and writes Locality JSON objects using one Moshi adapter for nullable strings and one for
 * nullable doubles. fromJson tracks which of the six keys appeared in a bit mask. When all did, it
 * calls the primary constructor; otherwise it passes the mask to Kotlin's defaults constructor,
 * resolved by reflection on first need and kept for later calls. toJson emits the keys in the same
 * order as options.
 */
package com.lanletra.recruiter.data.entities.appliesEntites

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LocalityJsonAdapter(moshi: Moshi) : JsonAdapter<Locality>() {
    /**
     * Index i of this list is what selectName returns for that key, so _id yields 2 and its value
     * lands in id.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("parent", "latitude", "_id", "label", "longitude", "city_id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "parent")
    /**
     * Shared by latitude and longitude; the boxed Double type lets a JSON null stay null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    @Volatile
    private var constructorRef: Constructor<Locality>? = null


    override fun fromJson(reader: JsonReader): Locality {
        // Starts with every bit set; keys at index 0 to 5 clear bits 1, 2, 4, 8, 0x10 and 0x20
        // respectively.
        var mask = -1
        var parent: String? = null
        var latitude: Double? = null
        var id: String? = null
        var label: String? = null
        var longitude: Double? = null
        var cityId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names must match exactly, so a key differing only in case from a listed one is
            // skipped along with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    parent = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    cityId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // -64 means all six low bits were cleared. If only label and city_id came, mask is -1 with
        // bits 8 and 0x20 cleared, which is -41, and the defaults constructor is used instead.
        if (mask == -64) {
            return Locality(parent, latitude, id, label, longitude, cityId)
        }
        // Some properties were absent: the defaults constructor fills them in from the mask.
        val localConstructor: Constructor<Locality> = this.constructorRef
            ?: Locality::class.java.getDeclaredConstructor(
                String::class.java, Double::class.javaObjectType, String::class.java, String::class.java,
                Double::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Set bits in mask mark which arguments take their declared defaults; the trailing null
        // fills the defaults constructor's marker parameter.
        return localConstructor.newInstance(parent, latitude, id, label, longitude, cityId, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Locality?) {
        // Null input is rejected here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parent")
        nullableStringAdapter.toJson(writer, value_.parent)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value_.cityId)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(")
            append("Locality")
            append(')')
        }
    }


}
