/*
 * Checks the OTP for a phone-number update by posting the phone number and the four-digit OTP as
 * JSON. It returns Success with the response message, or ErrorResult with any caught exception.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType

class VerifyOtp(
    private val dataSources: RecruiterDataSources,
    private val userData: String,
    private val otp: String
) {

    suspend fun run(): Any = try {
        val data = JSONObject()
        data.put("phone", userData)
        data.put("otp", otp)
        data.put("is_four_digit", true)
        val body =
            data.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val response = dataSources.apiInterface.verifyUpdatePhoneOtp(body)
        // Only the server message is kept here; the response data is not.
        Success(response.message)
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
