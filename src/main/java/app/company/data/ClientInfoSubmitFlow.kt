/*
 * Sends a client's name and address, plus the job id only when it is positive, to addClient as a
 * JSON body. The response data is returned in Success. Any exception is logged by its message and
 * returned as ErrorResult instead of being thrown.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class ClientInfoSubmitFlow(
    private val clientName: String?,
    private val clientAddress: String?,
    private val jobId: Int?,
    private val wrapper: RecruiterDataSources
) {
    suspend operator fun invoke(): Any = try {
        val jsonParam = JSONObject().apply {
            put("client_name", clientName)
            put("client_address", clientAddress)
            // Null, zero and negative ids leave job_id out, so jobId 0 sends only the two client
            // fields.
            jobId?.let { if (it > 0) put("job_id", it) }
        }
        
        val response = wrapper.api.addClient(
            jsonParam.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        )
        Success(response.data)
    } catch (e: Exception) {
        CommonUtils.debugLog(e.message)
        ErrorResult(e)
    }
}
