/*
 * Converts NotificationData to and from a JSON object with the keys "options" and "version",
 * skipping any other key. fromJson clears a bit in a mask for each key it reads and uses the
 * primary constructor only when both appeared; otherwise it goes through the default-filling
 * constructor, found by reflection and cached after the first lookup. toJson writes both names, in
 * the same order as the options table.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.lanletra.recruiter.data.entities.CallToAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<NotificationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    /**
     * The type is built as the parameterized List<CallToAction>, so each element is read with
     * Moshi's adapter for CallToAction.
     */
    private val nullableListOfCallToActionAdapter: JsonAdapter<List<CallToAction>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, CallToAction::class.java),
            emptySet(), "options")

    /**
     * javaObjectType gives the boxed Integer, so the adapter can yield null for Int?; the mask
     * parameter later uses javaPrimitiveType, a plain int.
     */
    private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    @Volatile
    private var constructorRef: Constructor<NotificationData>? = null

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("NotificationData").append(')')
        }

    override fun fromJson(reader: JsonReader): NotificationData {
        var options: List<CallToAction>? = null
        var version: Int? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // this.options names the Options table, because the local options above holds the
            // parsed list and shadows the field.
            when (reader.selectName(this.options)) {
                0 -> {
                    options = nullableListOfCallToActionAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property was read, so no defaults are needed
        if (mask0 == 0xfffffffc.toInt()) {
            // Reached when mask0 is 0xfffffffc, both low bits cleared; if only "version" appeared,
            // mask0 is 0xfffffffd and the still-set lowest bit makes options take its default.
            return NotificationData(options, version)
        }

        // Missing properties take their defaults through the synthetic constructor
        val constructorRef = constructorRef
                ?: NotificationData::class.java.getDeclaredConstructor(List::class.java,
                        Int::class.javaObjectType, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Arguments follow the synthetic constructor's order: the two values, the mask, then null
        // for the marker parameter.
        return constructorRef.newInstance(options, version, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: NotificationData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."
                    )
        }

        writer.beginObject()
        writer.name("options")
        nullableListOfCallToActionAdapter.toJson(writer, value.options)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
