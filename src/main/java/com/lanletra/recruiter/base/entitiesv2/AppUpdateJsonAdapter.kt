/*
 * Converts AppUpdate to and from JSON with Moshi, mapping show_dialog and is_forced to camel-case
 * properties and keeping subTitle under its own name. fromJson reads each present key into a
 * nullable local and rejects explicit nulls for the three required values. It then takes the
 * primary constructor when subTitle was read. Otherwise it uses the reflective defaults
 * constructor cached in constructorRef, with mask0 marking which arguments get defaults. toJson
 * writes all four keys in declaration order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import util.PreferenceUtils

class AppUpdateJsonAdapter(moshi: Moshi) : JsonAdapter<AppUpdate>() {
    /**
     * selectName returns these positions (message 0 through subTitle 3), and the when branches
     * rely on them, so reordering one needs reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "show_dialog", "is_forced", "subTitle")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "message")
    /**
     * Shared by both boolean keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet<Annotation>(), "showDialog")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "subTitle")

    @Volatile
    private var constructorRef: Constructor<AppUpdate>? = null

    override fun toString(): String = PreferenceUtils.buildString(31, "GeneratedJsonAdapter(AppUpdate)")

    override fun fromJson(reader: JsonReader): AppUpdate {
        reader.beginObject()
        var message: String? = null
        var showDialog: Boolean? = null
        var isForced: Boolean? = null
        var subTitle: String? = null
        // Each set bit marks a constructor parameter that should take its default. Only subTitle
        // (bit 3, value 8) has one, so reading it turns -1 into -9.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) throw Util.unexpectedNull("message", "message", reader)
                    continue
                }
                1 -> {
                    showDialog = booleanAdapter.fromJson(reader)
                    // Errors name both the Kotlin property and the JSON key, so a failure points
                    // to the name used on the wire.
                    if (showDialog == null) throw Util.unexpectedNull("showDialog", "show_dialog", reader)
                    continue
                }
                2 -> {
                    isForced = booleanAdapter.fromJson(reader)
                    if (isForced == null) throw Util.unexpectedNull("isForced", "is_forced", reader)
                    continue
                }
                3 -> {
                    subTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                    continue
                }
            }
        }

        reader.endObject()
        // Every defaulted property was read: the primary constructor can be used directly.
        if (mask0 == -9) {
            // Required values are checked only once the whole object is read, on each of the two
            // constructor paths.
            if (message == null) throw Util.missingProperty("message", "message", reader)
            if (showDialog == null) throw Util.missingProperty("showDialog", "show_dialog", reader)
            if (isForced == null) throw Util.missingProperty("isForced", "is_forced", reader)
            return AppUpdate(message, showDialog, isForced, subTitle)
        }

        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The parameter list is the four properties plus the mask Int and the marker type that
            // selects the Kotlin defaults constructor.
            localConstructor = AppUpdate::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.java,
                Boolean::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = localConstructor
        }

        if (message == null) throw Util.missingProperty("message", "message", reader)
        if (showDialog == null) throw Util.missingProperty("showDialog", "show_dialog", reader)
        if (isForced == null) throw Util.missingProperty("isForced", "is_forced", reader)
        // For {"message":"m","show_dialog":true,"is_forced":false}, mask0 is -1 and subTitle is
        // null, so the constructor fills subTitle with its declared default.
        return localConstructor.newInstance(message, showDialog, isForced, subTitle, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppUpdate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("show_dialog")
        booleanAdapter.toJson(writer, value_.showDialog)
        writer.name("is_forced")
        booleanAdapter.toJson(writer, value_.isForced)
        // The name "subTitle" is written unconditionally because the property has no Json name
        // annotation.
        writer.name("subTitle")
        nullableStringAdapter.toJson(writer, value_.subTitle)
        writer.endObject()
    }
}
