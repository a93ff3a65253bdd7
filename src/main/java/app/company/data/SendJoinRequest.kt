/*
 * Builds a cold Flow that, when collected, reads the stored recruiter details and posts a
 * join-team JSON body. The body holds the organisation id, the JoinRequest name as status, and the
 * source. The flow emits exactly one Result, with failures emitted as ErrorResult rather than
 * thrown.
 */
package app.company.data

import Bb.ApiResult as Result
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.enums.JoinRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.datastore.RecruiterDataStore

class SendJoinRequest(private val repository: RecruiterDataSources,private val request: JoinRequest,private val source: String) {
    operator fun invoke(): Flow<Result<Any?>> {
        return flow {
            val result: Result<Any?> = try {
                val response = RecruiterDataStore.getRecruiterDetails()


                val json = JSONObject()

                // A null organisationId makes JSONObject.put drop the key, so the body then has no
                // organisation_id.
                json.put("organisation_id", response?.organisationId)
                json.put("status", request.name)
                json.put("source", source)
                val requestBody = json.toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())
                val res = repository.api.joinTeam(requestBody)
                Success(res.data)

            } catch (e: Exception) {
                ErrorResult(e)
            }
            emit(result)
        }
    }
}
