/*
 * Resets a locality or city chip on ContactDetailsFragment when its clear icon is tapped, hiding
 * the chip, showing the inputs again and nulling the fragment's stored selection.
 */
package app.postjob.ui

import android.view.View
import app.ui.text.setGone
import app.ui.text.show
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment

class ChipClearClickListener(
    private val fragment: ContactDetailsFragment,
    private val clickPosition: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickPosition) {
            0 -> {
                fragment.binding.chipLocality.text = null
                fragment.binding.chipLocality.setGone()
                fragment.binding.etCompanyLocality.show()
                fragment.selectedLocality = null
            }

            else -> {
                // Any position other than 0 clears the city, and the locality chip and its
                // selection are cleared with it, so no locality stays selected once the city is
                // gone.
                fragment.binding.chipCity.setGone()
                fragment.binding.tvCity.show()
                fragment.binding.etCompanyLocality.show()
                fragment.binding.chipLocality.setGone()
                fragment.selectedCity = null
                fragment.binding.chipLocality.text = null
                fragment.selectedLocality = null
            }
        }
    }
}
