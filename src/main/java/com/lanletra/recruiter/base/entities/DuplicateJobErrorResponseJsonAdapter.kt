/*
 * Converts DuplicateJobErrorResponse to and from JSON with the keys status, error and details;
 * details goes through the adapter Moshi supplies for DetailsJob. status has no default, so
 * fromJson throws when it is JSON null or absent, and status never touches the mask. error and
 * details use bits 1 and 2. When both were read the primary constructor is used; otherwise the
 * cached defaults constructor supplies their defaults.
 */
package com.lanletra.recruiter.base.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DuplicateJobErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DuplicateJobErrorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "error", "details")

    private val statusAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    private val errorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "error")

    private val detailsAdapter: JsonAdapter<DetailsJob?> = moshi.adapter(DetailsJob::class.java,
            emptySet(), "details")

    @Volatile
    private var constructorRef: Constructor<DuplicateJobErrorResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DuplicateJobErrorResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): DuplicateJobErrorResponse? {
        // Kept nullable so that an absent status can be detected after the loop and reported
        // through missingProperty.
        var status: Int? = null
        var error: String? = null
        var details: DetailsJob? = null
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for status fails here at once with unexpectedNull, while an
                    // absent key fails only after endObject.
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status", reader)
                }
                1 -> {
                    error = errorAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    details = detailsAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 is ~0x06: bits 1 and 2 are cleared, and bit 0 stays set because status is
        // never tracked. Example: {"status":409,"error":"dup"} leaves 0xfffffffd, so the defaults
        // constructor fills details.
        if (mask == 0xfffffff9.toInt()) {
            return DuplicateJobErrorResponse(
                    status = status ?: throw Util.missingProperty("status", "status",
                    reader),
                    error = error,
                    details = details
            )
        } else {
            // The parameter list mirrors the primary constructor, followed by the Int mask and the
            // marker that Kotlin adds to constructors with default arguments.
            val localConstructor = constructorRef ?:
            DuplicateJobErrorResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    DetailsJob::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // missingProperty guards this path too, so both branches reject a body without status.
            return localConstructor.newInstance(
                    status ?: throw Util.missingProperty("status", "status", reader),
                    error,
                    details,
                    mask,
                    /*DefaultConstructorMarker=*/null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DuplicateJobErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("error")
        errorAdapter.toJson(writer, value.error)
        writer.name("details")
        detailsAdapter.toJson(writer, value.details)
        writer.endObject()
    }
}
