/*
 * Cold flow that asks the held RecruiterApi for final cost details for the given job id and count,
 * then emits the response data once as Success.
 */
package app.company.data

import Bb.RecruiterApi
import Bb.ApiResult.Success
import app.core3.ObjectHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class IntRequestFlow(
    private val holder: ObjectHolder,
    private val jobId: Int,
    private val count: Int
) {
    operator fun invoke(): Flow<Success> = flow {
        val api = holder.target as RecruiterApi
        val response = api.getFinalCostDetails(jobId, count)
        emit(Success(response.data))
    }
}
