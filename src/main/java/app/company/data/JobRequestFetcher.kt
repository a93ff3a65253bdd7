/*
 * Sends one job id to sendStillHiringNudge as a JSON body and returns the whole response, not only
 * its data field.
 */
package app.company.data

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class JobRequestFetcher(
    private val jobId: Long,
    private val repository: JobRepository
) {

    suspend operator fun invoke(): Any {
        val jsonObject = JSONObject().apply {
            // The key is snake_case, unlike the camelCase keys in this package's other request
            // bodies.
            put("job_id", jobId)
        }
        val mediaType = "application/json; charset=utf-8".toMediaType()
        val requestBody = jsonObject.toString().toRequestBody(mediaType)
        return repository.apiInterface.sendStillHiringNudge(requestBody)
    }
}
