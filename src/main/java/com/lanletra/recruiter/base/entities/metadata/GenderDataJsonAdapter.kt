/*
 * Reads and writes GenderData as a JSON object with the keys "options" (a list of strings) and
 * "version" (an integer). Each key is read by its own child adapter, taken from Moshi when the
 * adapter is built. fromJson records in a bit mask which keys it saw. That mask picks either the
 * plain constructor or Kotlin's default-argument constructor. toJson writes both keys in a fixed
 * order.
 */
package com.lanletra.recruiter.base.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GenderDataJsonAdapter(moshi: Moshi) : JsonAdapter<GenderData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    private val optionsAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    /**
     * Boxed Integer type, so a JSON null reads back as null rather than failing.
     */
    private val versionAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "version")

    /**
     * The default-argument constructor is found by reflection the first time it is needed, then
     * cached here; volatile makes the stored reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<GenderData>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("GenderData").append(')')
    }

    override fun fromJson(reader: JsonReader): GenderData {
        var options: List<String>? = null
        var version: Int? = null
        // Every bit starts set, and each key read clears its own bit even when its value is null,
        // so an explicit null replaces the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    options = optionsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    version = versionAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys appeared; with only "options"
        // present the mask is -2, so the else branch runs and version keeps its default.
        if (mask0 == -4) {
            return GenderData(
                options = options,
                version = version
            )
        } else {
            // Some properties were absent: use the synthetic constructor so they take their defaults
            val localConstructor = constructorRef ?: GenderData::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            return localConstructor.newInstance(
                    options,
                    version,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GenderData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        optionsAdapter.toJson(writer, value.options)
        writer.name("version")
        versionAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
