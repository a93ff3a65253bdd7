/*
 * Runs the two logout API calls on the IO dispatcher and turns each into an ApiResult:
 * Success("Success") when the call returns, ErrorResult carrying the exception when it throws.
 */
package com.lanletra.recruiter.data.repository

import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutRepo(private val apiInterface: RecruiterApi) {

    suspend fun logoutAllDeviceR() = withContext(Dispatchers.IO) {
        try {
            // The response is discarded; only whether the call throws decides the result.
            apiInterface.logoutAllDevices()
            Success("Success")
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    suspend fun singleLogOut() = withContext(Dispatchers.IO) {
        try {
            apiInterface.logout()
            Success("Success")
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
