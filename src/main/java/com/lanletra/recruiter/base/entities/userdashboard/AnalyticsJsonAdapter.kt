/*
 * Moshi adapter that reads and writes Analytics as a JSON object with clickEvent, category and
 * source keys. fromJson records which keys appeared in a bit mask. When all three appeared, it
 * calls the plain constructor. Otherwise it passes the mask to Kotlin's defaults constructor,
 * which it looks up once by reflection and caches. toJson writes all three keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AnalyticsJsonAdapter(moshi: Moshi) : JsonAdapter<Analytics>() {
    /**
     * The index of each name here is what selectName returns and the bit its branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("clickEvent", "category", "source")
    /**
     * A single String adapter decodes and encodes all three keys.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "clickEvent")

    @Volatile
    private var constructorRef: Constructor<Analytics>? = null

    override fun fromJson(reader: JsonReader): Analytics {
        var clickEvent: String? = null
        var category: String? = null
        var source: String? = null
        // Every bit starts set; each key read clears its own bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    clickEvent = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so the mask tracks which
                    // keys were present, not what they held.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    category = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    source = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
            }
        }
        reader.endObject()
        // Example: when all three keys are read, -1 with bits 0 to 2 cleared equals 0x7.inv(). If
        // source is missing, bit 2 stays set and the check fails.
        if (mask0 == 0x7.inv()) {
            return Analytics(clickEvent = clickEvent, category = category, source = source)
        }
        // Some keys were absent: the synthetic constructor applies the defaults.
        val localConstructor = constructorRef ?: Analytics::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Set bits tell the defaults constructor which parameters to replace with their defaults.
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(clickEvent, category, source, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Analytics?) {
        if (value_ == null) {
            // A null Analytics is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("clickEvent")
        stringAdapter.toJson(writer, value_.clickEvent)
        writer.name("category")
        stringAdapter.toJson(writer, value_.category)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Analytics)"
}
