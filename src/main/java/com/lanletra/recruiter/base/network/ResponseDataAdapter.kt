/*
 * Reads and writes a ResponseData envelope by hand, walking the JSON object key by key and handing
 * only the "data" value to the adapter supplied for T. Fields whose keys are missing keep the
 * defaults of a fresh ResponseData, and unknown keys are skipped.
 */
package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ResponseDataAdapter<T>(
    private val elementAdapter: JsonAdapter<T>,
) : JsonAdapter<ResponseData<T>>() {
    override fun fromJson(reader: JsonReader): ResponseData<T> {
        val target = ResponseData<T>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> {
                    // A JSON null is consumed so the reader moves past it, and status keeps its
                    // null default.
                    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Any>() else target.status = reader.nextBoolean()
                }
                "data" -> {
                    target.data = elementAdapter.fromJson(reader)
                }
                "message" -> {
                    if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<Any>() else target.message = reader.nextString()
                }
                "code" -> {
                    // There is no null check here, so nextInt throws on a JSON null or a
                    // non-integer value.
                    target.code = reader.nextInt()
                }
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return target
    }

    override fun toJson(writer: JsonWriter, value: ResponseData<T>?) {
        writer.beginObject()
        // A null value still writes every key with a null value, except data, whose output is left
        // to elementAdapter.
        writer.name("status").value(value?.status)
        writer.name("data")
        elementAdapter.toJson(writer, value?.data)
        writer.name("message").value(value?.message)
        writer.name("code").value(value?.code)
        writer.endObject()
    }
}
