package app.network2

/**
 * Successful NetworkResult, with the response body kept as a raw string.
 */
data class NetworkSuccess (val responseData:String):NetworkResult {
    /** The response body, under the name the repositories read it by. */
    val data: String get() = responseData
}
