@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.companysearch

import android.widget.Filter
import app.companysearch.CompanyNameAdapter.Companion.loadCompanyNames
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CompanyNameAdapter.performCompanyFilter(constraint: CharSequence, results: Filter.FilterResults): Filter.FilterResults {
        // A newer query cancels the wait still pending for the previous one, so only the latest
        // keystroke gets a lookup.
        job?.cancel()
        // short wait before the lookup is sent
        val newJob = scope.launch {
            delay(50)
        }
        newJob.join()
        job = newJob
        if (newJob.isCompleted) {
            // The lookup result, not a local filtering, goes to publishResults, which swaps the
            // list in on the UI thread.
            val names = loadCompanyNames(constraint.toString())
            results.values = names
            results.count = names.size
        }
        return results
    }
