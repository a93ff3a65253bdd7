/*
 * Wraps three email-verification calls on RecruiterApi so that each runs on the IO dispatcher and
 * never throws an Exception to its caller. It returns Success when the call completes and
 * ErrorResult carrying the caught exception otherwise. The two calls that send data build a
 * JSONObject, serialize it and post it as a UTF-8 JSON request body.
 */
package com.lanletra.recruiter.data.repository.datasource

import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class OtpEmailRepository(private val apiInterface: RecruiterApi) {
    suspend fun sendVerificationEmail(): ApiResult<*> {
        return withContext(Dispatchers.IO) {
                try {
                val response = apiInterface.sendVerificationEmail()
                // Success carries the message from the API response, while the other two methods
                // return the fixed string "Success" and discard whatever the API returns.
                return@withContext Success(response.message)
            } catch (e: java.lang.Exception) {
                return@withContext ErrorResult(e)
            }
        }
    }

    suspend fun updateVerifiedEmail(googleToken: String, email: String): ApiResult<*> {
        return withContext(Dispatchers.IO) {
                try {
                    // Sent as a JSON object with the keys googleToken and email; the call's return
                    // value is not read, so success means only that no exception was thrown.
                    apiInterface.updateVerifiedEmail( JSONObject().apply {
                        put("googleToken", googleToken)
                        put("email", email)
                    }.toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType()))
                    return@withContext Success("Success")
            } catch (e: java.lang.Exception) {
                return@withContext ErrorResult(e)
            }
        }
    }

    suspend fun verifyEmailOTP(otp: String): ApiResult<*> {
        return withContext(Dispatchers.IO) {
                try {
                apiInterface.verifyEmail(JSONObject().apply {
                    put("otp", otp)
                }.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType()))
                return@withContext Success("Success")
            } catch (e: java.lang.Exception) {
                return@withContext ErrorResult(e)
            }
        }
    }

}
