/*
 * Handles item taps in BasicDetailsFragment's city and locality lists. A delegateClick of 0 treats
 * the item as a city, and any other value as a locality.
 */
package app.profile

import android.view.View
import android.widget.AdapterView
import app.common2.EditTextUtils
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity

class LocalityItemClickListener(
    private val owner: BasicDetailsFragment,
    private val delegateClick: Int
) : AdapterView.OnItemClickListener{

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(delegateClick){
            0 -> {
                // A new city clears the locality and reloads localities for that city. The cast
                // throws if the adapter holds a different item type.
                val item = parent?.getItemAtPosition(position) as LocationCity
                owner.selectedCity = item
                owner.selectedLocality = null
                EditTextUtils.hideKeyboard(owner.binding.etLocality)
                owner.loadLocalities(item, null)
            }
            else -> {
                val item = parent?.getItemAtPosition(position) as Locality
                owner.selectedLocality = item
            }
        }

    }

}
