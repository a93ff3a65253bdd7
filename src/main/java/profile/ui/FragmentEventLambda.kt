/*
 * Handles the company-suggestion fragment's events, chosen by kind. Kind 0 submits: non-empty text
 * in etJobTitle goes to onCompanySelected together with the adapter's list and the fragment is
 * dismissed; otherwise a snackbar asks for a company name. Kind 1 handles a text change: it
 * enables next only for text longer than one character and launches a delayed suggestion query. A
 * kind 2 instance observes that query's LiveData, replaces the adapter's list on success and shows
 * the error message on failure.
 */
package profile.ui

import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.applicant.ui.CompanyNamesAdapter
import app.common.observeLiveData
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.ui.credits.getErrorMessage
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FragmentEventLambda(val fragment:CompanySuggestionFragment, val adapter: CompanyNamesAdapter, val kind:Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (fragment.binding.etJobTitle as EditText).text.toString().let {
                    if (it.isNotEmpty()) {
                        fragment.onCompanySelected?.invoke(
                            adapter.items as ArrayList<String>,
                            it,
                            null
                        )
                        fragment.dismiss()
                    } else fragment.requireContext().showContextSnackbar(
                        fragment.getString(
                            R.string.please_enter_company_name
                        )
                    )
                }
            }

            1 -> {
                val newText = p1 as String
                newText.trim()

                // For example, "a" disables next and "ab" enables it.
                val isButtonEnabled = newText.length > 1
                (fragment.binding.next as TextView).isEnabled = isButtonEnabled

                // The coroutine first cancels whatever job searchJob holds, then waits 50 ms
                // before querying; it runs in the fragment's lifecycleScope, so it is cancelled
                // when that lifecycle is destroyed.
                fragment.searchJob = fragment.lifecycleScope.launch {
                    fragment.searchJob?.cancel()
                    delay(50)
                    observeLiveData(
                        fragment,
                        fragment.profileVM.getCompanySuggestionList(newText),
                        FragmentEventLambda(fragment, adapter, 2)
                    )
                }
            }
            else -> {
                val data = p1 as ApiResult<List<String>>

                when (data) {
                    is Success -> {
                        fragment.lifecycleScope.launch {
                            val suggestions = (data.data as List<String>?).orEmpty()
                            // The adapter's own list is changed in place, which is why
                            // onViewCreated gave it an ArrayList.
                            with(adapter.items as ArrayList<String>) {
                                clear()
                                addAll(suggestions)
                                adapter.notifyDataSetChanged()

                            }
                        }
                    }

                    is ErrorResult -> {
                        fragment.requireContext().showContextSnackbar(getErrorMessage(data.throwable))
                    }

                    else -> {}
                }
            }
        }
    }
}
