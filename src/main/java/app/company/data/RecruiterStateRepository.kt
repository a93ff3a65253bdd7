/*
 * Holds the RecruiterApi and sends team-config flags through updateTeamsConfig, returning one
 * result instead of a stream. The call runs inside a one-shot flow, so catch turns any failure
 * into ErrorResult. first then returns the single Success or ErrorResult emitted.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.RecruiterApi
import Bb.ApiResult.Success
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RecruiterStateRepository(
    val apiInterface: RecruiterApi
) {

    suspend fun observeRecruiterState(
        shownGTMBanner: Boolean? = null,
        teamRejectionRequestShown: Boolean? = null
    ): Any? {
        return flow<Any> {
            // Only the flags that were passed are sent
            val jsonObject = JSONObject().apply {
                // For example, shownGTMBanner = true alone gives {"shownGTMBanner":true}, and both
                // flags null give {}.
                shownGTMBanner?.let { put("shownGTMBanner", it) }
                teamRejectionRequestShown?.let { put("teamRejectionRequestShown", it) }
            }

            val mediaType = "application/json; charset=utf-8".toMediaType()
            val requestBody = jsonObject.toString().toRequestBody(mediaType)
            val response = apiInterface.updateTeamsConfig(requestBody)
            emit(Success(response.data))
        }.catch { emit(ErrorResult(it)) }.first()

    }
}
