/*
 * Sends an organisation name and document number as a JSON body to the v2 API's verifyEmail call.
 * It then emits exactly one value into the given collector: Success with the response data, or
 * ErrorResult with whatever exception was thrown.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import com.lanletra.recruiter.base.entitiesv2.CompanyAlreadyExists
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CheckCompanyExistsFlow(
    private val collector: FlowCollector<Any>,
    private val repository: RecruiterDataSources,
    private val organisationName: String?,
    private val documentNo: String?,
) {

    suspend operator fun invoke() {
        val result: Any = try {
            val requestBody = JSONObject().apply {
                // Null arguments are left out of the body entirely rather than being sent as JSON
                // null.
                if (organisationName != null) {
                    put("organisationName", organisationName)
                }
                if (documentNo != null) {
                    put("documentNo", documentNo)
                }
            }
            val response = repository.v2Api.verifyEmail("application/json; charset=utf-8".toMediaType().let {
                requestBody.toString().toRequestBody(it)
            })
            // Non-null data of any other type makes this cast throw, so it ends up as an
            // ErrorResult.
            val data = response.data as CompanyAlreadyExists?
            Success(data)
        } catch (e: Exception) {
            ErrorResult(e)
        }
        collector.emit(result)
    }
}
