/*
 * Moshi adapter for AppGradient's startColor and endColor strings. fromJson clears one bit for
 * each key it sees. It builds the object directly when both keys were present, and otherwise calls
 * the defaults constructor through reflection, caching the lookup. toJson writes both keys in
 * order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AppGradientJsonAdapter(moshi: Moshi) : JsonAdapter<AppGradient>() {
    /**
     * The index of each name here is what selectName returns and the bit its branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startColor", "endColor")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startColor")

    /**
     * The constructor is cached after the first lookup, and volatile so other threads see the
     * stored value. If two threads race, both do the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<AppGradient>? = null

    override fun fromJson(reader: JsonReader): AppGradient {
        var startColor: String? = null
        var endColor: String? = null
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
                    startColor = stringAdapter.fromJson(reader)
                    // Bit 0 is cleared for any startColor value, null included, so the mask tracks
                    // presence rather than content.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    endColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
            }
        }
        reader.endObject()
        // When both keys are read, -1 with bits 0 and 1 cleared equals 0x3.inv(). For example, if
        // only endColor is read, bit 0 stays set and the reflective path is taken.
        if (mask0 == 0x3.inv()) {
            return AppGradient(startColor = startColor, endColor = endColor)
        }
        // Some keys were absent: the synthetic constructor applies the defaults.
        val localConstructor = constructorRef ?: AppGradient::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // A set bit 0 makes the constructor use startColor's default in place of the null passed
        // in.
        return localConstructor.newInstance(startColor, endColor, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppGradient?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startColor")
        stringAdapter.toJson(writer, value_.startColor)
        writer.name("endColor")
        stringAdapter.toJson(writer, value_.endColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppGradient)"
}
