package app.result

/** A repository call's result as the close-job and screening observers receive it. */
typealias Result = Bb.ApiResult<*>
