/*
 * Requests a one-time code for a phone number and later checks that code, each as a JSON body
 * posted through the injected RecruiterApi on the IO dispatcher. Neither method throws: a reply
 * becomes Success and any exception becomes ErrorResult.
 */
package com.lanletra.recruiter.data.repository

import Bb.AnyApiResult as ApiResult
import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class OTPRepository(
    private val apiInterface: RecruiterApi
) {

    suspend fun sendOTP(phone: String): ApiResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val payload = JSONObject().apply {
                put("phone", phone)
            }.toString()
            val body = payload.toRequestBody("application/json; charset=utf-8".toMediaType())
            val result = apiInterface.sendOtp(body)
            // The send call keeps only the reply's message, while verifyOTP keeps its data.
            Success(result.message)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }

    suspend fun verifyOTP(phone: String, otp: String): ApiResult = withContext(Dispatchers.IO) {
        return@withContext try {
            val payload = JSONObject().apply {
                put("phone", phone)
                put("otp", otp)
            }.toString()
            // The body has the same format as in sendOTP, and the otp string is sent as given,
            // with no length or format check.
            val body = payload.toRequestBody("application/json; charset=utf-8".toMediaType())
            val result = apiInterface.verifyOtp(body)
            Success(result.data)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
