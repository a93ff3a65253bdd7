/*
 * Looks up one organisation by passing the company id to searchOrganisations. It returns the
 * response data wrapped in Success, or any thrown exception wrapped in ErrorResult.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success

class FetchCompanyFlow(
    private val repository: RecruiterDataSources,
    private val companyId: String,
) {

    suspend operator fun invoke(): Any {
        return try {
            val response = with(repository.v2Api) { searchOrganisations(companyId) }
            val data = response.data
            Success(data)
        } catch (e: Exception) {
            ErrorResult(e)
        }
    }
}
