/*
 * Reads and writes Metric as a JSON object with a single "value" string, and skips any other keys.
 * When "value" is present, the plain constructor is called. When it is absent, the Kotlin
 * default-argument constructor is looked up once by reflection, cached and called with a bit mask,
 * so that Metric supplies its own default.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.PreferenceUtils
import java.lang.reflect.Constructor

class MetricJsonAdapter(moshi: Moshi) : JsonAdapter<Metric>() {

    private val options: JsonReader.Options = JsonReader.Options.of("value")
    private val valueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "value")
    @Volatile
    private var cachedConstructor: Constructor<Metric>? = null

    override fun fromJson(reader: JsonReader): Metric {
        reader.beginObject()
        var value_: String? = null
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    value_ = valueAdapter.fromJson(reader)
                    // With only one field, assigning the mask outright has the same effect as
                    // clearing bit 0, and a repeated "value" key simply overwrites value_.
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A mask of -2 means value was seen. A mask still at -1 means it was absent, and passing
        // that mask below asks for the default.
        if (mask0 == 0xfffffffe.toInt()) {
            return Metric(value_)
        }
        val localConstructor: Constructor<Metric> = this.cachedConstructor ?: (Metric::class.java.getDeclaredConstructor(String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it })
        return localConstructor.newInstance(value_, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Metric?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        this.valueAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = PreferenceUtils.sizedString(28, "GeneratedJsonAdapter(Metric)")
}
