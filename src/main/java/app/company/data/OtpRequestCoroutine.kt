/*
 * Sends a phone-update OTP request as a JSON body and returns the server's message, turning any
 * exception into an ErrorResult.
 */
package app.company.data

import Bb.ApiResult as ApiEither
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

suspend fun otpRequestCoroutine(repository: RecruiterDataSources, phone: String): ApiEither<String> {
    try {
        val jsonObject = JSONObject()
        jsonObject.put("phone", phone)
        // Always asks for a four-digit code.
        jsonObject.put("is_four_digit", true)
        val postBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val response = repository.getApi().sendUpdatePhoneOtp(postBody)
        return ApiEither.Success(response.message)
    } catch (e: java.lang.Exception) {
        return ApiEither.ErrorResult(e)
    }
}
