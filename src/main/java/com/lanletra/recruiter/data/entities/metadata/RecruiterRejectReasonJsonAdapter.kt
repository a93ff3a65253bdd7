/*
 * Converts RecruiterRejectReason to and from JSON, mapping option_id to optionId. fromJson tracks
 * seen keys in a bit mask, using the primary constructor when both keys appear and otherwise a
 * reflectively found, cached defaults constructor.
 */
package com.lanletra.recruiter.data.entities.metadata

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RecruiterRejectReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecruiterRejectReason>() {
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("RecruiterRejectReason").append(')')
        }

    /**
     * Order matters: selectName returns 0 for option_id and 1 for label.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("option_id", "label")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "optionId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<RecruiterRejectReason>? = null

    public override fun fromJson(reader: JsonReader): RecruiterRejectReason {
        reader.beginObject()

        var optionId: Int? = null
        var label: String? = null
        // Bit 0 tracks option_id and bit 1 tracks label; a bit still set at the end means that key
        // was absent.
        var mask0: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    optionId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv())
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"label":"Too junior"} clears only bit 1, giving 0xfffffffe (-2), so optionId
        // falls back to its default via reflection; {} keeps -1 and defaults both.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RecruiterRejectReason(
                optionId = optionId,
                label = label
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            // Initialize the cache for accessing methods and fields via reflection
            @Suppress("DEPRECATION")
            var localConstructor: Constructor<RecruiterRejectReason>? =
                this.constructorRef
            // The cache is filled on first use; a concurrent first call may look it up twice,
            // which yields an equivalent Constructor.
            if (localConstructor == null) {
                @Suppress("DEPRECATION")
                localConstructor = RecruiterRejectReason::class
                    .java
                    .getDeclaredConstructor( Int::class.javaObjectType,
                         String::class.java,  Int::class.javaPrimitiveType,
                         Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Arguments follow the lookup order: optionId, label, the mask, then null for the
            // marker.
            return localConstructor.newInstance(optionId, label, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: RecruiterRejectReason?) {
        if (value == null) {
            throw  NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written with their JSON names, so the output key option_id differs from the
        // Room column optionId.
        writer.name("option_id")
        nullableIntAdapter.toJson(writer, value.optionId)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
