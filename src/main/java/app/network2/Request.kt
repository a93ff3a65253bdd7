/*
 * Holds every setting of one HTTP call as a fixed value; RequestBuilder produces it from its
 * fields and can also start from an existing one to derive a changed copy.
 */
package app.network2

import android.net.Uri
import app.receiver.EncryptionKey
import org.json.JSONObject

/**
 * Fields are read-only, but headers and interceptors are mutable collections, so their contents
 * can still change after construction.
 */
data class Request (
    val requestType: HttpMethod2, val headers: LinkedHashMap<String, String>, val requestBody: JSONObject?,
    val contentType: String, val uri: Uri, val timeOut: Int,
    val shouldLogRequest: Boolean, val interceptors: ArrayList<Interceptor>,
    val networkDataEncryptionKey: EncryptionKey, val shouldCloseConnectionAfterRequest: Boolean,
    val shouldAuthenticateRequest: Boolean
) {
    override fun toString(): String =
        "Request(requestType=$requestType, headers=$headers, requestBody=$requestBody, " +
            "contentType=$contentType, uri=$uri, timeOut=$timeOut, shouldLogRequest=$shouldLogRequest, " +
            "interceptors=$interceptors, networkDataEncryptionKey=$networkDataEncryptionKey, " +
            "shouldCloseConnectionAfterRequest=$shouldCloseConnectionAfterRequest, " +
            "shouldAuthenticateRequest=$shouldAuthenticateRequest)"
}
