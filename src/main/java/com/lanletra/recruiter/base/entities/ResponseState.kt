package com.lanletra.recruiter.base.entities

/**
 * Where a background call stands, as a screen observes it: done, still running, or failed.
 */
sealed class ResponseState {
    object Success : ResponseState()
    object Loading : ResponseState()
    object Error : ResponseState()
}
