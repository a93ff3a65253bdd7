/*
 * Reads and writes DocRejectReason as a JSON object with viewer_reason and other_reason, both
 * handled by one shared String adapter. fromJson skips unknown keys and tracks seen keys in a
 * mask. It uses the primary constructor only when both keys appeared; otherwise the cached
 * defaults constructor fills in whichever key is absent.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DocRejectReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DocRejectReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewer_reason",
            "other_reason")

    /**
     * One nullable String adapter serves both keys because both properties have the same type.
     */
    private val reasonAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "viewerReason")

    @Volatile
    private var constructorRef: Constructor<DocRejectReason>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DocRejectReason").append(')')
    }

    override fun fromJson(reader: JsonReader): DocRejectReason? {
        var viewerReason: String? = null
        var otherReason: String? = null
        // Bit 0 stands for viewer_reason and bit 1 for other_reason; each starts set and is
        // cleared when its key is read.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    viewerReason = reasonAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    otherReason = reasonAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is ~0x03. Example: {"other_reason":"blurry"} leaves 0xfffffffe, so the else
        // branch passes that mask and viewerReason takes its default.
        if (mask == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return DocRejectReason(
                    viewerReason = viewerReason,
                    otherReason = otherReason
            )
        } else {
            val localConstructor = constructorRef ?:
            DocRejectReason::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            return localConstructor.newInstance(
                    viewerReason,
                    otherReason,
                    mask,
                    /*DefaultConstructorMarker=*/null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null, and wrapping with nullSafe handles that
     * case. Both keys are written on every call, and whether null values appear depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: DocRejectReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewer_reason")
        reasonAdapter.toJson(writer, value.viewerReason)
        writer.name("other_reason")
        reasonAdapter.toJson(writer, value.otherReason)
        writer.endObject()
    }
}
