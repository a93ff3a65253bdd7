package Bb

/**
 * A result whose data the caller does not type: the repositories that answer with whatever the API
 * returned (cast by their view models) name it by importing this as `ApiResult`.
 */
typealias AnyApiResult = ApiResult<Any?>
