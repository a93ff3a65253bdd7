/*
 * Sends a deactivation OTP check, with optional reasons, and wraps the outcome as Success holding
 * the response data or as ErrorResult holding the caught exception.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import okhttp3.MediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.MediaType.Companion.toMediaType

class DeactivateAccount(
    private val phone: String,
    private val otp: String,
    private val deactivationReasonText: String,
    private val deactivationReasonIds: String,
    private val dataSources: RecruiterDataSources
) {

    suspend fun run(): Any = try {
        val data = JSONObject()
        data.put("phone", phone)
        data.put("otp", otp)
        data.put("is_four_digit", true)
        if (deactivationReasonText.isNotEmpty()) {
            data.put("deactivation_reason_text", deactivationReasonText)
        }
        if(deactivationReasonIds.isNotEmpty()){
            // deactivationReasonIds must be JSON array text such as "[2,5]". Malformed text throws
            // a JSONException here, and the catch below turns it into an ErrorResult.
            data.put("deactivation_reason_id",JSONArray(deactivationReasonIds))
        }
        val body =
            data.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        val response = dataSources.apiInterface.verifyDeactivateOtp(body)
        Success(response.data)
    } catch (e: Exception) {
        ErrorResult(e)
    }
}
