/*
 * Click handler that clears a location chip in the company details form. Kind 0 resets the city
 * and the locality together, and any other kind resets only the locality. In both cases the chip
 * is hidden, the locality entry is shown and focused, and the matching selections on the fragment
 * are nulled.
 */
package app.profile

import android.view.View
import app.common2.EditTextUtils
import app.ui.text.setGone
import app.ui.text.show

class ChipResetClickListener(
    private val fragment: CompanyDetailsFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val f = fragment
                val com = f.binding
                com.chipCity.setGone()
                com.tvCity.show()
                EditTextUtils.focus(com.etLocality)
                com.etLocality.show()

                // Clearing the city also drops any chosen locality, so the locality chip is hidden
                // and emptied here too.
                com.chipLocality.setGone()
                com.chipLocality.text = null

                f.selectedCity = null
                f.selectedLocality = null
            }
            else -> {
                val f = fragment
                val com = f.binding
                com.chipLocality.setGone()
                com.etLocality.show()
                EditTextUtils.focus(com.etLocality)

                com.chipLocality.text = null

                f.selectedLocality = null
            }
        }
    }

}
