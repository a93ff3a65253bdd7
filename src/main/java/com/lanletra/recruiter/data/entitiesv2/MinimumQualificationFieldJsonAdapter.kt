/*
 * Reads and writes MinimumQualificationField as a JSON object with a boolean under "visible" and a
 * string list under "options", using adapters taken from the supplied Moshi. fromJson records each
 * known key into a local and uses a bitmask to note whether "options" was present. The result is
 * built directly when it was present, and through a cached reflective defaults constructor when it
 * was not. toJson emits both keys every time.
 */
package com.lanletra.recruiter.data.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MinimumQualificationFieldJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MinimumQualificationField>() {
    /**
     * selectName yields 0 for "visible", 1 for "options" and -1 for unrecognised names, following
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("visible", "options")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "visible")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "options")

    /**
     * Looked up lazily on the first parse without "options" and reused afterwards. Volatile makes
     * the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<MinimumQualificationField>? = null

    override fun toString(): String = buildString {
            append("GeneratedJsonAdapter(").append("MinimumQualificationField").append(')') }

    override fun fromJson(reader: JsonReader): MinimumQualificationField {
        var visibleState0: Boolean? = null
        var optionsState0: List<String>? = null
        // A set bit means the matching parameter gets its default value, and -1 starts with all of
        // them defaulted.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    visibleState0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visible",
                            "visible", reader)
                }
                1 -> {
                    optionsState0 = nullableListOfStringAdapter.fromJson(reader)
                    // Clearing bit 1 gives -3 as soon as the "options" key appears, whether its
                    // value is a list or null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // Example: {"visible":false,"options":["A"]} has mask -3 and is constructed here.
        // {"visible":false} keeps -1 and takes the reflective path, so options falls back to its
        // declared default of null.
        return if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            MinimumQualificationField(
                visible = visibleState0 ?: throw Util.missingProperty("visible", "visible", reader),
                options = optionsState0
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MinimumQualificationField> = this.constructorRef
                    ?: MinimumQualificationField::class.java.getDeclaredConstructor(Boolean::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
                    { this.constructorRef = it }
            // The mask tells the defaults constructor which parameters to replace with defaults.
            // The trailing null fills its marker parameter.
            localConstructor.newInstance(
                visibleState0 ?: throw Util.missingProperty("visible", "visible", reader),
                optionsState0,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MinimumQualificationField?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("visible")
        booleanAdapter.toJson(writer, value_.visible)
        writer.name("options")
        nullableListOfStringAdapter.toJson(writer, value_.options)
        writer.endObject()
    }
}
