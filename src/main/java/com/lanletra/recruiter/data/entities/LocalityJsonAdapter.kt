/*
 * Reads and writes Locality as JSON, treating "_id" as required and the other five keys as
 * optional. fromJson decodes each known key through a typed delegate adapter and clears a mask bit
 * for each optional key it sees. After the object ends, a missing id throws; if every optional key
 * appeared, the constructor is called directly, and any gap goes through the cached defaults
 * constructor. toJson always writes all six keys.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class LocalityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Locality>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "label", "latitude",
            "longitude", "distance", "city_id")

    /**
     * This adapter is non-nullable because it serves the required id; the separate nullable
     * stringAdapter serves label and cityId.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "label")

    /**
     * javaObjectType asks for boxed Double and Float, so a JSON null decodes to null instead of
     * failing as a primitive would.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<Locality>? = null

    public override fun fromJson(reader: JsonReader): Locality {
        var mask0 = -1
        reader.beginObject()
        // id starts as null so that a missing "_id" can be detected after the loop.
        var id: String? = null
        var label: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var distance: Float? = null
        var cityId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // id has no mask bit because it has no default; its presence is checked by testing
                // for null instead.
                0 -> {
                    id = idAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "_id", reader)
                    }
                }
                1 -> {
                    label = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    distance = floatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    cityId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC1 is -1 with bits 1 to 5 cleared, and bit 0 belongs to id and is never cleared.
        // For JSON with only "_id" and "label", the mask is 0xFFFFFFFD, so the coordinates,
        // distance and cityId take their null defaults through the reflective path.
        return if (mask0 == 0xFFFFFFC1.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Locality(
                    id = id ?: throw Util.missingProperty("id", "_id", reader),
                    label = label,
                    latitude = latitude,
                    longitude = longitude,
                    distance = distance,
                    cityId = cityId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<Locality> = this.constructorRef ?:
            Locality::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Double::class.javaObjectType, Double::class.javaObjectType,
            Float::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // As in the direct branch, an absent "_id" throws missingProperty before any instance
            // is built.
            localConstructor.newInstance(
                    id ?: throw Util.missingProperty("id", "_id", reader),
                    label,
                    latitude,
                    longitude,
                    distance,
                    cityId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Throws on a null instance. idAdapter always receives a non-null id, while null optional
     * fields pass to their nullable adapters.
     */
    public override fun toJson(writer: JsonWriter, value_: Locality?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("_id")
        idAdapter.toJson(writer, value_.id)
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("distance")
        floatAdapter.toJson(writer, value_.distance)
        writer.name("city_id")
        stringAdapter.toJson(writer, value_.cityId)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(Locality)"
}
