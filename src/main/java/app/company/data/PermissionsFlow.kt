/*
 * Cold flow that fetches the recruiter's permissions and emits one Success with the list, which is
 * empty when the data or its permissions are null.
 */
package app.company.data

import com.lanletra.recruiter.base.entitiesv2.Permission
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import Bb.ApiResult.Success

class PermissionsFlow(private val repository: RecruiterRepository) {
    operator fun invoke(): Flow<Success> = flow {
        val apiResponse = repository.api.getRecruiterPermissions()
        val permissions = apiResponse.data?.permissions ?: emptyList()
        emit(Success(permissions))
    }
}
