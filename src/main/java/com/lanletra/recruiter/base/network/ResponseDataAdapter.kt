package com.lanletra.recruiter.base.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

class ResponseDataAdapter<T>(
    private val elementAdapter: JsonAdapter<T>,
) : JsonAdapter<ResponseData<T>>() {
    override fun fromJson(reader: JsonReader): ResponseData<T> {
        // Starts from the all-default instance; each matched key overwrites its field, so a
        // duplicate key keeps its last value and an absent key keeps the default.
        val target = ResponseData<T>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> {
                    target.status = reader.nextBoolean()
                }
                "data" -> {
                    // Delegates to the adapter for T.
                    target.data = elementAdapter.fromJson(reader)
                }
                "message" -> {
                    target.message = reader.nextString()
                }
                "code" -> {
                    target.code = reader.nextInt()
                }
            }
        }
        reader.endObject()
        return target
    }

    override fun toJson(writer: JsonWriter, value: ResponseData<T>?) {
        writer.beginObject()
        elementAdapter.toJson(writer, value?.data)
        writer.endObject()
    }
}
