/*
 * Serializes a JSONObject with toString and wraps it as an OkHttp request body typed
 * application/json in UTF-8.
 */
package app.common2

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal fun JSONObject.toJsonRequestBody(): RequestBody {
    val jsonString = toString()
    val mediaType = "application/json; charset=utf-8".toMediaType()
    return jsonString.toRequestBody(mediaType)
}
