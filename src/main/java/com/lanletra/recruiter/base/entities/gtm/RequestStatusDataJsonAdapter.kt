/*
 * Reads and writes RequestStatusData as a JSON object with the keys requestType, status and
 * requestId. fromJson matches each key by its index, stores the value, and clears one mask bit per
 * key seen. If every key appeared it calls the constructor directly; otherwise it passes the mask
 * to a cached reflective constructor that fills the defaults. toJson writes the same three keys
 * back in order.
 */
package com.lanletra.recruiter.base.entities.gtm

import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RequestStatusDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestStatusData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestType", "status", "requestId")
    /**
     * One adapter serves both requestType and status, since both are nullable strings.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "requestType")
    /**
     * Boxed Long, so requestId can be null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "requestId")

    /**
     * Stays null until the first object with a missing key, then holds the reflective constructor
     * for later calls.
     */
    @Volatile
    private var constructorRef: Constructor<RequestStatusData>? = null

    override fun fromJson(reader: JsonReader): RequestStatusData {
        var requestType: String? = null
        var status: String? = null
        var requestId: Long? = null
        // Bit 0 is for requestType, bit 1 for status and bit 2 for requestId; a set bit marks a
        // key that was never read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, and its bit is
            // already clear.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    requestType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }
                1 -> {
                    status = stringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
                2 -> {
                    requestId =
                        longAdapter.fromJson(
                            reader,
                        )
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // Equals -8 only when all three bits were cleared.
        if (mask0 == -8) {
            return RequestStatusData(
                requestType = requestType,
                status = status,
                requestId = requestId,
            )
        }
        // Some properties were absent: use the synthetic constructor that applies the defaults.
        val localConstructor = constructorRef
        // The parameters are the three property types, then the int mask and the marker type;
        // newInstance below passes null for the marker.
        val constructor =
            localConstructor ?: RequestStatusData::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Example: with only status present, mask0 is -3, so requestType and requestId fall back
        // to their defaults.
        return constructor.newInstance(
            requestType,
            status,
            requestId,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestStatusData?) {
        // Null values are rejected here and not written as JSON null.
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestType")
        stringAdapter.toJson(writer, value_.requestType)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("requestId")
        longAdapter.toJson(writer, value_.requestId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequestStatusData)"
}
