/*
 * Reads and writes ExtraUserData as a JSON object with six snake_case string keys. One String
 * adapter serves every property. fromJson reads each known key through it, rejects a JSON null,
 * and clears that key's bit in a mask. After the object closes, the mask shows whether all six
 * were present, which allows the ordinary constructor, or whether the reflective defaults
 * constructor must fill the gaps with unknown. toJson emits all six keys in the declared order.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ExtraUserDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExtraUserData>() {

    val options = JsonReader.Options.of("manufacture_name", "model_name", "android_os",
        "carrier", "app_version", "advertising_id")

    /**
     * Shared by all six properties despite its name; any null it returns is turned into an error
     * by fromJson.
     */
    val manufactureNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "manufactureName")

    @Volatile
    var constructorRef: Constructor<ExtraUserData>? = null

    override fun fromJson(reader: JsonReader): ExtraUserData {
        reader.beginObject()
        // Locals start null so that unset can be told from set; a key that is present always
        // leaves a non-null value.
        var manufactureName: String? = null
        var modelName: String? = null
        var androidOs: String? = null
        var carrier: String? = null
        var appVersion: String? = null
        var advertisingId: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1;
        while (reader.hasNext()) {
            // Read the next name
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped without error.
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value throws an error naming both the Kotlin property and the JSON key
                // rather than falling back to unknown; a repeated key simply overwrites the
                // earlier value.
                0 -> {
                    // Parse and assign the values of each field in the JSON object
                    manufactureName = manufactureNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("manufactureName", "manufacture_name", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    modelName = manufactureNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("modelName", "model_name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    androidOs = manufactureNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("androidOs", "android_os", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    carrier = manufactureNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carrier", "carrier", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    appVersion = manufactureNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("appVersion", "app_version", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    advertisingId = manufactureNameAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("advertisingId", "advertising_id", reader)
                    mask = mask and 32.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFC0 means the six low bits are all cleared, so each cast to String holds. With
        // only carrier present the mask is 0xFFFFFFF7 and the other five become unknown.
        return if (mask == 0xFFFFFFC0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ExtraUserData(
              manufactureName = manufactureName as String,
              modelName = modelName as String,
              androidOs = androidOs as String,
              carrier = carrier as String,
              appVersion = appVersion as String,
              advertisingId = advertisingId as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                ExtraUserData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Arguments match the lookup: the six values, null where absent, then the mask whose
            // set bits make the constructor substitute unknown, then a null marker.
            localConstructor.newInstance(manufactureName, modelName, androidOs, carrier, appVersion, advertisingId, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ExtraUserData?) {
        // A null ExtraUserData fails here; callers needing null output must wrap the adapter in
        // nullSafe.
        val value: ExtraUserData = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("manufacture_name")
        manufactureNameAdapter.toJson(writer, value.manufactureName)
        writer.name("model_name")
        manufactureNameAdapter.toJson(writer, value.modelName)
        writer.name("android_os")
        manufactureNameAdapter.toJson(writer, value.androidOs)
        writer.name("carrier")
        manufactureNameAdapter.toJson(writer, value.carrier)
        writer.name("app_version")
        manufactureNameAdapter.toJson(writer, value.appVersion)
        writer.name("advertising_id")
        manufactureNameAdapter.toJson(writer, value.advertisingId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExtraUserData)"
    }
}
