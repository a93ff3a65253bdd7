package state

/** The load state a screen's UI state keeps: the repository call's result (Bb.ApiResult). */
typealias LoadingState = Bb.ApiResult<*>
