/*
 * Reads and writes LocationCity as JSON with keys _id, label, latitude, longitude, locality,
 * image_url and job_count. fromJson requires a non-null _id and marks each of the six optional
 * keys it meets in a bit mask. If all six appeared it calls the constructor directly; otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson
 * writes every key in a fixed order.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationCityJsonAdapter(moshi: Moshi) : JsonAdapter<LocationCity>() {
    /**
     * Looked up once, on the first read that misses an optional key, and reused after that;
     * volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LocationCity>? = null
    private val options = JsonReader.Options.of("_id", "label", "latitude", "longitude", "locality",
        "image_url", "job_count")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Serves label, locality, image_url and job_count alike, so job_count is read as a string.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    override fun toString() = "GeneratedJsonAdapter(LocationCity)"
    override fun fromJson(reader: JsonReader): LocationCity {
        var id: String? = null
        var label: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var locality: String? = null
        var imageURL: String? = null
        var jobCount: String? = null
        // Bit 0 is id and is never cleared. Bits 1 to 6 cover label, latitude, longitude,
        // locality, imageURL and jobCount, in that order.
        var mask = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for _id throws here, while an absent _id is caught only after
                // endObject.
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
                4 -> locality = nullableStringAdapter.fromJson(reader).also {
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> imageURL = nullableStringAdapter.fromJson(reader).also {
                    mask = mask and 0xffffffdf.toInt()
                }
                // jobCount clears bit 6, the highest bit this adapter uses.
                6 -> jobCount = nullableStringAdapter.fromJson(reader).also {
                    mask = mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff81 means bits 1 to 6 are all cleared. For example, an object with every key
        // except job_count ends with 0xffffffc1, so the reflective constructor gets that mask and
        // gives jobCount its default.
        if (mask == 0xffffff81.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return LocationCity(
                id = id ?: throw Util.missingProperty("id", "_id", reader),
                label = label,
                latitude = latitude,
                longitude = longitude,
                locality = locality,
                imageURL = imageURL,
                jobCount = jobCount
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LocationCity> = this.constructorRef ?:
            LocationCity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            return localConstructor.newInstance(id ?:
            throw Util.missingProperty("id", "_id", reader), label, latitude, longitude, locality,
                imageURL, jobCount, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationCity?) {
        // A null LocationCity is refused here; the message points to nullSafe for writing nullable
        // values.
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
        writer.name("locality")
        nullableStringAdapter.toJson(writer, value.locality)
        writer.name("image_url")
        nullableStringAdapter.toJson(writer, value.imageURL)
        writer.name("job_count")
        nullableStringAdapter.toJson(writer, value.jobCount)
        writer.endObject()
    }
}
