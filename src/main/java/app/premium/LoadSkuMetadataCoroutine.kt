package app.premium

import com.lanletra.recruiter.base.entitiesv2.JobSkuMetadata
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.MutableState

/**
 * Stores the first SKU metadata entry of the given product type, then launches the
 * view model's follow-up work whether or not credits were selected.
 */
suspend fun loadSkuMetadataCoroutine(
    selectedCredits: Long?,
    viewModel: PremiumPlanViewModel,
    repository: Cb.q_2,
    lastProductType: String,
    metadataState: MutableState<JobSkuMetadata?>
) {
    // Null credits skip the lookup, but the follow-up work still runs.
    selectedCredits?.let { credits ->
        val skuId = credits.toString()
        val result = repository.a.a(skuId)
        if (result is Bb.e_2) {
            val metadataList = (result.a as List<JobSkuMetadata>?).orEmpty()
            val matchingItems = metadataList.filter { it.productType == lastProductType }
            // Only the first match is kept; no match or a non-success result leaves metadataState
            // unchanged.
            if (matchingItems.isNotEmpty()) {
                metadataState.value = matchingItems[0]
            }
        }
    }
    app.async.CoroutineLauncher.launch(
        viewModel.viewModelScope,
        kotlinx.coroutines.Dispatchers.IO,
        null,
        CreditDataContinuation(viewModel, null),
        2
    )
    viewModel.load(1, 1)
}
