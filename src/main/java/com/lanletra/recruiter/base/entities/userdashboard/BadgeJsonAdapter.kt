/*
 * Reads and writes a Badge as a JSON object with the keys iconUrl, text, backgroundColor and
 * textColor. fromJson walks the object once, keeps each known key's string and clears that key's
 * bit in a mask. It then builds the Badge directly when all four keys came. Otherwise it uses a
 * cached reflective constructor that fills the absent keys with their declared defaults. toJson
 * writes the four keys back in a fixed order through the same string adapter.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BadgeJsonAdapter(moshi: Moshi) : JsonAdapter<Badge>() {
    /**
     * The index of each name here is what selectName returns and the bit its branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iconUrl", "text", "backgroundColor", "textColor")
    /**
     * One string adapter serves all four keys, since each is a String?; the last argument only
     * names the property in the adapter's error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "iconUrl")

    @Volatile
    private var constructorRef: Constructor<Badge>? = null

    override fun fromJson(reader: JsonReader): Badge {
        var iconUrl: String? = null
        var text: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null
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
                    iconUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    backgroundColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    textColor = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Example: an object with only text leaves mask0 = ~0x2, which differs from ~0xf, so the
        // reflective path below runs. A key given twice keeps its last value, and its bit stays
        // cleared.
        if (mask0 == 0xf.inv()) {
            return Badge(iconUrl = iconUrl, text = text, backgroundColor = backgroundColor, textColor = textColor)
        }
        // Some keys were absent: the synthetic constructor applies the defaults.
        val localConstructor = constructorRef ?: Badge::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Each bit still set in mask0 marks a parameter that takes its default value; the trailing
        // null fills the marker parameter.
        return localConstructor.newInstance(iconUrl, text, backgroundColor, textColor, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: Badge?) {
        // A null Badge is refused here; writing one needs the nullSafe wrapper the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("textColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Badge)"
}
