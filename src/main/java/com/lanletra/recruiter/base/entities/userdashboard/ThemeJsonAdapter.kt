/*
 * Converts Theme values to and from a JSON object with the keys gradient, buttonStyle, textColor
 * and appGradient, passing each value to an adapter taken from the Moshi instance at construction.
 * fromJson accepts keys in any order and records which ones it saw in a bit mask. It then calls
 * the four-argument constructor directly, or calls a defaults constructor found by reflection and
 * cached in constructorRef. toJson writes the same four keys in a fixed order.
 */
package com.lanletra.recruiter.base.entities.userdashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * GeneratedJsonAdapter for [Theme].
 */
class ThemeJsonAdapter(moshi: Moshi) : JsonAdapter<Theme>() {

    /**
     * Positions in this list are the indices selectName returns, so the branches in fromJson
     * depend on this order.
     */
    private val options = JsonReader.Options.of("gradient", "buttonStyle", "textColor", "appGradient")

    /**
     * This String adapter also reads and writes textColor.
     */
    private val gradientAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "gradient")
    private val buttonStyleAdapter =
        moshi.adapter<ButtonStyle?>(ButtonStyle::class.java, emptySet(), "buttonStyle")
    private val appGradientAdapter =
        moshi.adapter<AppGradient?>(AppGradient::class.java, emptySet(), "appGradient")

    override fun fromJson(reader: JsonReader): Theme? {
        reader.beginObject()

        var gradient: String? = null
        var buttonStyle: ButtonStyle? = null
        var textColor: String? = null
        var appGradient: AppGradient? = null
        // Every bit starts set, and reading the key at index n clears bit n. A key given as JSON
        // null therefore still counts as present.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> { gradient = gradientAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> { buttonStyle = buttonStyleAdapter.fromJson(reader); mask = mask and 2.inv() }
                2 -> { textColor = gradientAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { appGradient = appGradientAdapter.fromJson(reader); mask = mask and 8.inv() }
            }
        }
        reader.endObject()

        // -16 is ~15, meaning bits 0 to 3 were all cleared. Example: only gradient and textColor
        // give -1 and ~1 and ~4 = -6, so bits 1 and 3 stay set and the defaults constructor fills
        // buttonStyle and appGradient.
        return if (mask == -16) {
            Theme(gradient, buttonStyle, textColor, appGradient)
        } else {
            val ctor = constructorRef ?: Theme::class.java.getDeclaredConstructor(
                String::class.java, ButtonStyle::class.java,
                String::class.java, AppGradient::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }
            ctor.newInstance(gradient, buttonStyle, textColor, appGradient, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Theme?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("gradient")
        gradientAdapter.toJson(writer, value.gradient)
        writer.name("buttonStyle")
        buttonStyleAdapter.toJson(writer, value.buttonStyle)
        writer.name("textColor")
        gradientAdapter.toJson(writer, value.textColor)
        writer.name("appGradient")
        appGradientAdapter.toJson(writer, value.appGradient)
        writer.endObject()
    }

    /**
     * The constructor is looked up on first use. Concurrent callers may each look it up, but both
     * lookups name the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<Theme>? = null
    override fun toString(): String = "GeneratedJsonAdapter(Theme)"
}
