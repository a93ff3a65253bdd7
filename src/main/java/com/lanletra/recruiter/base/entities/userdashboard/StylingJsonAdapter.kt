/*
 * Converts Styling to and from a JSON object with four keys. fromJson fills local variables and
 * clears one mask bit for each key it reads. It then calls the plain constructor if all four keys
 * were seen, or the cached default-argument constructor otherwise. toJson always writes all four
 * keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import util.PreferenceUtils
import java.lang.reflect.Constructor

class StylingJsonAdapter(moshi: Moshi) : JsonAdapter<Styling>() {

    /**
     * The option order fixes the indices that selectName returns: 0 for subtitleClass through 3
     * for appGradient, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("subtitleClass", "backgroundStyle", "titleClass", "appGradient")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "subtitleClass")
    private val appGradientAdapter: JsonAdapter<AppGradient> = moshi.adapter(AppGradient::class.java, kotlin.collections.emptySet(), "appGradient")
    @Volatile
    private var cachedConstructor: Constructor<Styling>? = null

    override fun fromJson(reader: JsonReader): Styling {
        reader.beginObject()
        var subtitleClass: String? = null
        var backgroundStyle: String? = null
        var titleClass: String? = null
        var appGradient: AppGradient? = null
        // Starts with every bit set, and bit i stays set only while key i has not been read.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { subtitleClass = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffe.toInt() }
                1 -> { backgroundStyle = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffd.toInt() }
                2 -> { titleClass = stringAdapter.fromJson(reader); mask0 = mask0 and 0xfffffffb.toInt() }
                3 -> { appGradient = appGradientAdapter.fromJson(reader); mask0 = mask0 and 0xfffffff7.toInt() }
                -1 -> {
                    reader.skipName()
                    // Unknown keys are dropped along with their values, so extra fields in the
                    // payload are tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing all four low bits gives 0xfffffff0. If only titleClass arrived, the mask is
        // 0xfffffffb, so bits 0, 1 and 3 remain set and those parameters take their defaults.
        // Since every Styling default is null, both paths yield the same values.
        if (mask0 == 0xfffffff0.toInt()) {
            return Styling(subtitleClass, backgroundStyle, titleClass, appGradient)
        }
        val localConstructor: Constructor<Styling> = this.cachedConstructor ?: (Styling::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, AppGradient::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it })
        return localConstructor.newInstance(subtitleClass, backgroundStyle, titleClass, appGradient, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: Styling?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("subtitleClass")
        stringAdapter.toJson(writer, value.subtitleClass)
        writer.name("backgroundStyle")
        stringAdapter.toJson(writer, value.backgroundStyle)
        writer.name("titleClass")
        stringAdapter.toJson(writer, value.titleClass)
        writer.name("appGradient")
        appGradientAdapter.toJson(writer, value.appGradient)
        writer.endObject()
    }

    override fun toString(): String = PreferenceUtils.sizedString(29, "GeneratedJsonAdapter(Styling)")
}
