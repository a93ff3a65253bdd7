/*
 * Wraps a single getCompanyProfile call in a cold Flow. Nothing is requested until the flow is
 * collected, and each collection makes a fresh call and emits one Success or ErrorResult.
 */
package app.company.data

import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchCompanyListFlow(
    private val repository: RecruiterDataSources,
) {

    operator fun invoke(): Flow<Any> {
        return flow {
            val result: Any = try {
                val response = repository.v2Api.getCompanyProfile()
                val data = response.data
                Success(data)
            } catch (e: Exception) {
                ErrorResult(e)
            }
            emit(result)
        }
    }
}
