package Bb

/**
 * No call has been made yet: the state a screen's result holder starts in, before the first
 * [ApiResult.Loading]. Screens show nothing for it.
 */
object EmptyCreditState : ApiResult<Nothing>()
