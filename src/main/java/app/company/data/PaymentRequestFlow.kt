/*
 * Cold flow that builds a JSON body from the payment flow type, quantity, SKU id and an optional
 * job id. It posts the body to generatePurchaseLink and emits the returned data once as Success.
 * Exceptions from the cast or the call reach the collector.
 */
package app.company.data

import Bb.RecruiterApi
import Bb.ApiResult.Success
import app.core3.ObjectHolder
import com.lanletra.recruiter.base.enums.PaymentFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PaymentRequestFlow(
    private val holder: ObjectHolder,
    private val flow: PaymentFlow,
    private val quantity: Long,
    private val skuId: Long,
    private val jobId: Long?
) {
    operator fun invoke(): Flow<Success> = flow {
        val api = holder.target as RecruiterApi
        
        val jsonParam = JSONObject().apply {
            // Sends the enum constant's name, so renaming a PaymentFlow constant changes the
            // request.
            put("flow", flow.name)
            put("quantity", quantity)
            put("sku_id", skuId)
            // job_id is left out only when it is null, so a zero id is still sent.
            jobId?.let { put("job_id", it) }
        }
        
        val response = api.generatePurchaseLink(
            jsonParam.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
        )
        emit(Success(response.data))
    }
}
