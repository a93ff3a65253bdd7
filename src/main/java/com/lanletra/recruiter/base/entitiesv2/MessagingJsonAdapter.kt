/*
 * Converts Messaging to and from a JSON object with the optional keys "id", "h1" and "h2". It uses
 * one nullable Int adapter and one nullable String adapter that both string fields share. fromJson
 * clears one mask bit per key seen and calls the plain constructor only when all three appeared.
 * Otherwise it uses a reflective defaults constructor cached after first use. toJson emits the
 * three keys in order.
 */
package com.lanletra.recruiter.base.entitiesv2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessagingJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Messaging>() {
    /**
     * selectName indexes 0, 1 and 2 correspond to "id", "h1" and "h2" and to the matching when
     * branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "h1", "h2")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * One String adapter serves both h1 and h2.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "h1")

    @Volatile
    private var constructorRef: Constructor<Messaging>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Messaging)"

    override fun fromJson(reader: JsonReader): Messaging {
        var id: Int? = null
        var h1: String? = null
        var h2: String? = null
        // Bits 0, 1 and 2 stand for id, h1 and h2. Each starts set, meaning the parameter falls
        // back to its default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // id
                    id = nullableIntAdapter.fromJson(reader)
                    // A null id is accepted and still clears bit 0, since the field is nullable.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // h1
                    h1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    // h2
                    h2 = nullableStringAdapter.fromJson(reader)
                    // After all three keys the mask is -1 with the low three bits cleared, which
                    // is 0xfffffff8.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped whole, so they never reach the model.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":5} leaves the mask at 0xfffffffe, so bits 1 and 2 stay set and h1 and h2
        // come from their defaults through the reflective branch.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Messaging(
                id = id,
                h1 = h1,
                h2 = h2,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: Messaging::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments are the three fields, the mask and a null marker, in the order the
            // constructor was looked up.
            return localConstructor.newInstance(
                id,
                h1,
                h2,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Messaging?,
    ) {
        // Null input is refused here; nullSafe() wraps the adapter to handle null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are written in fixed order whether or not their values are null.
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("h1")
        nullableStringAdapter.toJson(writer, value_.h1)
        writer.name("h2")
        nullableStringAdapter.toJson(writer, value_.h2)
        writer.endObject()
    }
}
