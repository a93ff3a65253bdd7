/*
 * Reads and writes Locality as JSON with keys _id, label, latitude, longitude, distance and
 * city_id. fromJson treats _id as required and throws if it is absent or null. It tracks the five
 * optional keys in a bit mask to choose between the plain constructor and the Kotlin defaults
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all six
 * keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocalityJsonAdapter(moshi: Moshi) : JsonAdapter<Locality>() {
    /**
     * Filled on the first read that misses an optional key and reused after that; volatile so
     * other threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<Locality>? = null
    private val options = JsonReader.Options.of("_id", "label", "latitude", "longitude", "distance",
        "city_id")
    /**
     * Typed as non-null, yet its fromJson can still return null for a JSON null, which the _id
     * branch turns into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    /**
     * Shared by latitude and longitude.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "distance")
    override fun toString() = "GeneratedJsonAdapter(Locality)"
    override fun fromJson(reader: JsonReader): Locality {
        var id: String? = null
        var label: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distance: Float? = null
        var cityId: String? = null
        // Bit 0 belongs to id but is never cleared, because id has no default. Bits 1 to 5 are
        // label, latitude, longitude, distance and cityId.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once with unexpectedNull. A missing _id fails only
                // after the whole object is read, through missingProperty.
                0 -> id = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("id", "_id", reader)
                1 -> label = nullableStringAdapter.fromJson(reader).also {
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> latitude = nullableDoubleAdapter.fromJson(reader).also {
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> longitude = nullableDoubleAdapter.fromJson(reader).also {
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> distance = nullableFloatAdapter.fromJson(reader).also {
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> cityId = nullableStringAdapter.fromJson(reader).also {
                    mask = mask and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 keeps bit 0 set and clears bits 1 to 5, which means every optional key
        // appeared. For example, an object with only _id and label ends with mask 0xfffffffd, so
        // it takes the reflective path.
        if (mask == 0xffffffc1.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return Locality(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                label = label,
                latitude = latitude,
                longitude = longitude,
                distance = distance,
                cityId = cityId
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Locality> = this.constructorRef ?:
            Locality::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, Float::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(id ?:
            throw Util.missingProperty("id", "_id", reader), label, latitude, longitude, distance,
                cityId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Locality?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("distance")
        nullableFloatAdapter.toJson(writer, value.distance)
        writer.name("city_id")
        nullableStringAdapter.toJson(writer, value.cityId)
        writer.endObject()
    }
}
