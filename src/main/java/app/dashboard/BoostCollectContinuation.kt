/*
 * Submits one paging emission to the owner fragment's adapter; a null emission is skipped.
 */
package app.dashboard


import androidx.paging.PagingData

class BoostCollectContinuation(
    var item: PagingData<Any>?,
    private val owner: UnderReviewFragment
) {
    suspend operator fun invoke() {
        val pagingData = item ?: return
        val adapter = owner.requireAdapter()
        adapter.submitData(pagingData)
    }
}
