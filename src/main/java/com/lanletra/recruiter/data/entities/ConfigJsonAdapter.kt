/*
 * Converts Config to and from a JSON object keyed whatsapp_opt_in and id. fromJson reads each
 * known key through a boxed Boolean or Int adapter and clears one mask bit for each key it sees.
 * The mask then chooses the plain constructor when both keys appeared, or the reflective defaults
 * constructor, which gives each missing property its declared default. toJson always writes both
 * keys in a fixed order.
 */
package com.lanletra.recruiter.data.entities

import java.lang.reflect.Constructor
import java.util.Objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {

    val options = JsonReader.Options.of("whatsapp_opt_in", "id")

    val whatsAppOptInAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "whatsAppOptIn")

    val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Filled on the first parse that lacks a key and reused afterwards; volatile makes a value
     * stored by one thread visible to others.
     */
    @Volatile
    var constructorRef: Constructor<Config>? = null

    override fun fromJson(reader: JsonReader): Config {
        reader.beginObject()
        var whatsAppOptIn: Boolean? = null
        var id: Int? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1;
        while (reader.hasNext()) {
            // Read the next name
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is stored as null and still clears the bit, so it does not
                // fall back to true.
                0 -> {
                    // Parse and assign the values of each field in the JSON object
                    whatsAppOptIn = whatsAppOptInAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    id = idAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()
        // Both low bits cleared gives 0xFFFFFFFC; if only id was present the mask is 0xFFFFFFFD,
        // bit 0 stays set and whatsAppOptIn becomes true.
        return if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Config(
              whatsAppOptIn = whatsAppOptIn,
              id = id
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                Config::class.java.getDeclaredConstructor(Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            localConstructor.newInstance(whatsAppOptIn, id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Config?) {
        val value: Config = Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("whatsapp_opt_in")
        whatsAppOptInAdapter.toJson(writer, value.whatsAppOptIn)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Config)"
    }
}
