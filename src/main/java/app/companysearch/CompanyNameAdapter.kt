/*
 * Backs an autocomplete field whose suggestions come from a remote organisation search rather than
 * from filtering a local list. The Filter runs performCompanyFilter on its worker thread and
 * blocks until the debounce job and the lookup finish. publishResults then swaps the returned
 * names into items. getItem and getCount read items, so the inherited row views show those names.
 */
package app.companysearch

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import com.lanletra.recruiter.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import Bb.RecruiterApi

class CompanyNameAdapter(
    context: Context,
    val scope: CoroutineScope,
    val api: RecruiterApi
) : ArrayAdapter<String>(context, R.layout.item_checkbox) {

    /**
     * Holds the latest debounce job; performCompanyFilter cancels the previous one before it
     * launches its own in scope.
     */
    var job: Job? = null
    var items = ArrayList<String>()
    private inner class CompanyNameFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                // A null constraint becomes an empty search string; the inner return hands back
                // the same FilterResults object that performCompanyFilter filled in.
                return runBlocking { performCompanyFilter(constraint ?: "", this@apply) }
            }
        }
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // The list is replaced here, on the UI thread, and the redraw follows.
            results.values?.let { items = it as ArrayList<String> }
            notifyDataSetChanged()
        }

    }

    override fun getItem(position: Int): String {
        return items[position]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getFilter(): Filter {
        // A new filter object is created on each call, while job and items stay on the adapter and
        // are shared by every filter.
        return CompanyNameFilter()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return super.getDropDownView(position, convertView, parent)
    }

    companion object {
        /**
         * Each result's companyName is turned into a string; a null data field also gives an empty
         * list.
         */
        suspend fun CompanyNameAdapter.loadCompanyNames(text: String): ArrayList<String> {
            try {
                api.searchOrganisations(text).also {
                    return ArrayList<String>().apply {
                        it.data?.forEach {
                            add(it.companyName.toString())
                        }
                    }
                }
            } catch (e: Exception) {
                // a failed lookup yields an empty list
            }
            return ArrayList()
        }
    }

}
