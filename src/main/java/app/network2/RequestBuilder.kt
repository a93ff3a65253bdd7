/*
 * Gathers the settings for one HTTP call, starting from defaults that callers change through its
 * public fields, then turns them into a Request. The second constructor starts from an existing
 * Request so a changed copy can be built without touching the original. build() checks two rules
 * first: a GET may carry no body, and an enabled encryption key needs both a key and a version. It
 * copies the headers but hands over the interceptor list itself.
 */
package app.network2

import android.net.Uri
import app.player.CandidateStatusCoroutine
import app.receiver.EncryptionKey
import app.tracking.AppUpdateManagerHolder
import java.security.InvalidKeyException
import org.json.JSONObject

class RequestBuilder {

    val uri: Uri
    var headers: LinkedHashMap<String, String>
    var requestBody: JSONObject?
    val requestType: HttpMethod2
    var contentType: String
    var timeOut: Int
    var shouldLogRequest: Boolean
    var interceptors: ArrayList<Interceptor>
    var networkDataEncryptionKey: EncryptionKey
    var shouldCloseConnection: Boolean
    var shouldAuthenticateRequest: Boolean

    constructor(uri: Uri, requestType: HttpMethod2) {
        this.uri = uri
        this.requestType = requestType

        headers = LinkedHashMap()
        contentType = "application/json"
        timeOut = 10
        shouldLogRequest = true
        interceptors = arrayListOf()
        requestBody = null
        // Starts disabled, so build's key check does not apply until a caller enables this key.
        networkDataEncryptionKey =
            EncryptionKey(
                enabled = false,
                key = "",
                version = ""
            )
        shouldCloseConnection = false
        // Read when the builder is created, not when build() runs.
        shouldAuthenticateRequest = AppUpdateManagerHolder.authenticateByDefault
    }


    /**
     * Copies every field except shouldAuthenticateRequest, which keeps the default set by the
     * primary constructor.
     */
    constructor(request: Request) : this(request.uri, request.requestType) {

        // toMutableMap returns a new LinkedHashMap, so the cast holds and header edits here leave
        // the source request unchanged.
        headers = request.headers.toMutableMap() as LinkedHashMap<String, String>
        // The same JSONObject instance is shared with the source request.
        requestBody = request.requestBody
        contentType = request.contentType
        timeOut = request.timeOut
        shouldLogRequest = request.shouldLogRequest
        // toMutableList returns a new ArrayList, so the cast holds and edits here do not reach the
        // source request.
        interceptors = request.interceptors.toMutableList() as ArrayList<Interceptor>
        networkDataEncryptionKey = request.networkDataEncryptionKey
        shouldCloseConnection = request.shouldCloseConnectionAfterRequest
    }


    fun addHeader(headerKey: String, headerValue: String) {
        headers[headerKey] = headerValue
    }


    fun build(): Request {

        // Copied, so later addHeader calls do not change requests already built.
        val nonNullRequestHeaders = LinkedHashMap(headers)

        // Rejects a GET only when a body has been set.
        if (requestType == HttpMethod2.GET && requestBody != null)
            throw CandidateStatusCoroutine("GET request cannot have a body.")

        // Fails only when encryption is enabled and either the key or the version is empty.
        if (networkDataEncryptionKey.enabled &&
            (networkDataEncryptionKey.key.isEmpty() || networkDataEncryptionKey.version.isEmpty())
        ) {
            throw InvalidKeyException("Encryption key & version cannot be null.")
        }

        // The interceptors list is passed as is, so adding to this builder's list afterwards also
        // changes the built request.
        return Request(
            requestType = requestType, headers = nonNullRequestHeaders, requestBody = requestBody,
            contentType = contentType, uri = uri, timeOut = timeOut,
            shouldLogRequest = shouldLogRequest, interceptors = interceptors,
            networkDataEncryptionKey = networkDataEncryptionKey,
            shouldCloseConnectionAfterRequest = shouldCloseConnection,
            shouldAuthenticateRequest = shouldAuthenticateRequest
        )
    }
}
