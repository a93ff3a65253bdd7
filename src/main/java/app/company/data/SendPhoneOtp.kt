/*
 * Posts the phone number to the deactivate-OTP endpoint and returns the response message as
 * Success, or any Exception as ErrorResult.
 */
package app.company.data

import Bb.ApiResult as Result
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class SendPhoneOtp(
    private val repository: RecruiterDataSources,
    private val phone: String,
) {
    suspend operator fun invoke(): Result<Any?> {
        return try {
            val json = JSONObject()
            json.put("phone", phone)
            // The flag is fixed, so every request asks for a four-digit code.
            json.put("is_four_digit", true)
            val requestBody =
                json.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            val response = repository.api.sendDeactivateOtp(requestBody)
            Success(response.message)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
