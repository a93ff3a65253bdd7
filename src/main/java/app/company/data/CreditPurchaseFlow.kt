/*
 * Cold flow that, on each collection, asks the held RecruiterApi for the CREDIT_PURCHASE SKU
 * metadata and emits the data once as Success.
 */
package app.company.data

import Bb.RecruiterApi
import Bb.ApiResult.Success
import app.core3.ObjectHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CreditPurchaseFlow(private val holder: ObjectHolder) {
    operator fun invoke(): Flow<Success> = flow {
        val api = holder.target as RecruiterApi
        val response = api.getSkuMetadata("CREDIT_PURCHASE")
        emit(Success(response.data))
    }
}
