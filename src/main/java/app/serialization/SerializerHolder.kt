package app.serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The JSON format the data store's values are written with; [get] encodes a value to its stored
 * text (the default [Json] configuration).
 */
class SerializerHolder private constructor(private val json: Json) {

    fun <T> get(serializer: KSerializer<T>, value: T): String = json.encodeToString(serializer, value)

    companion object {
        @JvmStatic
        val instance = SerializerHolder(Json.Default)
    }
}
