/*
 * Converts RecruiterRejectReasonData to and from JSON. fromJson records in a bit mask which keys
 * it saw; if both were present it calls the primary constructor, otherwise it calls Kotlin's
 * defaults constructor through reflection, caching that Constructor for later calls. toJson writes
 * both fields in a fixed order.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RecruiterRejectReasonDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecruiterRejectReasonData>() {
    public override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("RecruiterRejectReasonData")
                .append(')')
        }

    /**
     * selectName returns 0 for options and 1 for version; reordering these names requires changing
     * the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("options", "version")

    private val nullableListOfRecruiterRejectReasonAdapter:
            JsonAdapter<List<RecruiterRejectReason>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        RecruiterRejectReason::class.java), emptySet(), "options")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "version")

    /**
     * Volatile so a Constructor cached by one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RecruiterRejectReasonData>? = null

    public override fun fromJson(reader: JsonReader): RecruiterRejectReasonData {
        reader.beginObject()

        var options: List<RecruiterRejectReason>? = null
        var version: Int? = null
        // All bits start set; bit 0 stands for options and bit 1 for version, each cleared once
        // its key is read, even if the value is null.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    options = nullableListOfRecruiterRejectReasonAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    version = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with the low two bits cleared. Example: input with only "version"
        // leaves the mask at -3 (0xfffffffd), so the reflective path runs with bit 0 marking
        // options as defaulted.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RecruiterRejectReasonData(
                options = options,
                version = version
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            // Initialize the cache for accessing methods and fields via reflection
            @Suppress("DEPRECATION")
            var localConstructor: Constructor<RecruiterRejectReasonData>? =
                this.constructorRef
            // The lookup signature must mirror the defaults constructor: each parameter type, then
            // an int mask and the marker type.
            if (localConstructor == null) {
                @Suppress("DEPRECATION")
                localConstructor = RecruiterRejectReasonData::class
                    .java
                    .getDeclaredConstructor( List::class.java,  Int::class.javaObjectType,
                         Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults; the marker argument is passed as null.
            return localConstructor.newInstance(options, version, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: RecruiterRejectReasonData?) {
        if (value == null) {
            throw  NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("options")
        nullableListOfRecruiterRejectReasonAdapter.toJson(writer, value.options)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
