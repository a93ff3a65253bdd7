/*
 * Callback whose kind selects how LocalityFragment reacts: close, load localities for a query,
 * show the empty-state text once loading ends, submit a paging result, or close and notify
 * onCloseCallback.
 */
package app.dashboard3

import androidx.lifecycle.lifecycleScope
import app.callbacks.CategoryFlow
import app.callbacks.LoadedState
import app.callbacks.ResultPair
import app.callbacks.first
import app.callbacks.second
import app.callbacks.third
import androidx.paging.PagingData
import app.ui.text.hideKeyboard
import app.ui.text.setGone
import app.ui.text.show
import kotlinx.coroutines.launch

class LocationSearchCallbacks(
    private val owner: LocalityFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                owner.binding.etLocality.hideKeyboard()
                owner.dismiss()
            }
            1 -> {
                val query = value as String
                owner.loadLocalities(query)
            }
            2 -> {
                val messages = value as ResultPair?
                if (messages != null) {
                    // Empty state is judged only once all three load states are LoadedState; a
                    // null pair or a pair that is still loading changes nothing.
                    if (messages.third is LoadedState && messages.first is LoadedState && messages.second is LoadedState) {

                        // An itemCount of 0 after loading finishes means the result was empty, so
                        // tvNoData is shown.
                        if (owner.adapter.itemCount == 0) {
                            owner.binding.tvNoData.show()
                        } else {
                            owner.binding.tvNoData.setGone()
                        }
                    }
                }
            }
            3 -> {
                val category = value as CategoryFlow?
                if (category != null) {
                    owner.lifecycleScope.launch {
                        // This runs inside a coroutine launched on the owner's lifecycleScope; a
                        // null value launches nothing.
                        cantFindCityList(owner, category as PagingData<Any>)
                    }
                }
            }
            else -> {
                // Unlike kind 0, this path also invokes onCloseCallback after dismissing, if one
                // is set.
                owner.binding.etLocality.hideKeyboard()
                owner.dismiss()
                owner.onCloseCallback?.invoke()
            }
        }
    }
}
