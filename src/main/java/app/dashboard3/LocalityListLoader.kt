/*
 * One callback class whose kind, fixed at construction, picks one of three reactions for
 * LocalityPickerDialog: start observing localities, show a loaded locality list, or rerun the
 * locality query for the typed search text.
 */
package app.dashboard3

import app.dashboard.ObserverDispatcher
import app.ui.text.setGone
import app.ui.text.show
import com.lanletra.recruiter.base.entities.Locality

class LocalityListLoader(
    private val fragment: LocalityPickerDialog,
    private val callback: ObserverDispatcher,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Kind 0 ignores value, kind 1 expects a List<Locality>, and any other kind expects the
        // search String; a value of the wrong type throws ClassCastException.
        when (kind) {
            0 -> fragment.observeLocalities(callback)
            1 -> {
                val it = value as List<Locality>
                if (it.isNotEmpty()) {
                    fragment.binding.tvNoData.setGone()
                } else {
                    fragment.binding.tvNoData.show()
                }

                fragment.binding.progress.setGone()
                fragment.locationViewModel.localLocalities(fragment.cityId.toString()).observe(fragment.viewLifecycleOwner, callback)
            }
            else -> {
                val searchText = value as String
                // Blank text (empty or spaces only) clears the adapter's search query and reloads
                // the full locality list for the city instead of filtering it.
                if (searchText.isNotBlank()) {
                    fragment.adapter.searchQuery = searchText
                    fragment.locationViewModel.localLocalities(fragment.cityId.toString(), searchText)
                        .observe(fragment.viewLifecycleOwner, callback)
                } else {
                    fragment.adapter.searchQuery = ""
                    fragment.locationViewModel.localLocalities(fragment.cityId.toString())
                        .observe(fragment.viewLifecycleOwner, callback)
                }
            }
        }
    }
}
