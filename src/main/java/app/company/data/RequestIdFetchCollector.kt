/*
 * Asks getRequestStatus about one request, sending {"requestId": requestId} as a JSON body. It
 * emits the response data as Success to the given collector.
 */
package app.company.data

import Bb.ApiResult.Success
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class RequestIdFetchCollector(
    private val repository: RecruiterStateRepository,
    private val requestId: Long
) {

    suspend operator fun invoke(
        flowCollector: FlowCollector<Any>
    ) {

        val jsonObject = JSONObject().apply {
            put("requestId", requestId)
        }

        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(mediaType)

        // There is no catch: if the call fails, the exception leaves invoke and nothing is
        // emitted.
        repository.apiInterface.getRequestStatus(requestBody).let {
            flowCollector.emit(Success(it.data))
        }
    }
}
