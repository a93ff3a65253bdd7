/*
 * Cold flow that fetches the company profile each time it is collected, saves the data to the data
 * store when it is non-null, then emits it as one Success, even when it is null.
 */
package app.company.data

import app.datastore.RecruiterDataStore
import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import Bb.ApiResult.Success

class CompanyProfileFlow(private val repository: RecruiterRepository) {
    operator fun invoke(): Flow<Success> = flow {
        val apiResponse = repository.api.getCompanyProfile()
        val data = apiResponse.data
        data?.let { RecruiterDataStore.saveCompanyProfile(it) }
        emit(Success(data))
    }
}
