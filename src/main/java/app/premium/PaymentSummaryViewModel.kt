package app.premium

import Bb.ApiResult
import Bb.RecruiterApi
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core3.ObjectHolder
import com.lanletra.recruiter.base.enums.PaymentFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Checkout of a credit purchase: the final cost of the chosen SKU ([planState]) and the purchase
 * link generated for it ([imageState]). The repository is the API holder the DI graph builds; its
 * target is the [RecruiterApi].
 */
class PaymentSummaryViewModel(private val repository: ObjectHolder) : ViewModel() {

    private val _planState = MutableStateFlow<ApiResult<*>>(ApiResult.Loading)
    val planState: StateFlow<ApiResult<*>> = _planState.asStateFlow()

    /** Null until a purchase link is asked for. */
    private val _imageState = MutableStateFlow<ApiResult<*>?>(null)
    val imageState: StateFlow<ApiResult<*>?> = _imageState.asStateFlow()

    private val api: RecruiterApi
        get() = repository.target as RecruiterApi

    /**
     * Loads the final cost of [skuId] for [creditCoins] credits, then generates the purchase link
     * for the same SKU and quantity. [recruiterSubscriptionId] goes out as job_id; a null one is
     * left out of the request.
     */
    fun getPaymentSummary(skuId: Int, creditCoins: Int, recruiterSubscriptionId: Long?, paymentFlow: PaymentFlow) {
        viewModelScope.launch {
            if (!fetchFinalCost(skuId, creditCoins)) return@launch
            _imageState.value = ApiResult.Loading
            _imageState.value = try {
                val body = JSONObject().apply {
                    put("flow", paymentFlow.name)
                    put("quantity", creditCoins.toLong())
                    put("sku_id", skuId.toLong())
                    recruiterSubscriptionId?.let { put("job_id", it) }
                }.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
                val response = api.generatePurchaseLink(body)
                if (response.status == true) ApiResult.Success(response.data)
                else ApiResult.ErrorResult(Exception(response.message ?: "Could not generate the payment link"))
            } catch (e: Exception) {
                ApiResult.ErrorResult(e)
            }
        }
    }

    /** The credit SKUs the server offers (a List of Sku once loaded). */
    private val _skuState = MutableStateFlow<ApiResult<*>>(ApiResult.Loading)
    val skuState: StateFlow<ApiResult<*>> = _skuState.asStateFlow()

    /** Loads the credit-purchase SKUs into [skuState]; a null list becomes an empty one. */
    fun loadSkus() {
        viewModelScope.launch {
            _skuState.value = try {
                ApiResult.Success(api.getSkuMetadata("CREDIT_PURCHASE").data ?: listOf<Any>())
            } catch (e: Exception) {
                ApiResult.ErrorResult(e)
            }
        }
    }

    /** A credit plan was picked: loads the final cost of [skuId] for [quantity]. */
    fun loadPlans(skuId: Int, quantity: Int) {
        viewModelScope.launch { fetchFinalCost(skuId, quantity) }
    }

    /** Publishes the final cost into [planState]; true when it was loaded. */
    private suspend fun fetchFinalCost(skuId: Int, quantity: Int): Boolean {
        _planState.value = ApiResult.Loading
        val result = try {
            val response = api.getFinalCostDetails(skuId, quantity)
            if (response.status == true) ApiResult.Success(response.data)
            else ApiResult.ErrorResult(Exception(response.message ?: "Could not load the payment summary"))
        } catch (e: Exception) {
            ApiResult.ErrorResult(e)
        }
        _planState.value = result
        return result is ApiResult.Success
    }
}
