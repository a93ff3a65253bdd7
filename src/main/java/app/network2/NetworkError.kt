package app.network2

/**
 * Failure outcome of a NetworkResult, carrying the error code and message.
 */
data class NetworkError (val errorCode:Int,val errorMessage:String):NetworkResult {
    /** The error code, under the name the repositories read it by. */
    val code: Int get() = errorCode
}
