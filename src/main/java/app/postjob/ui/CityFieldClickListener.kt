/*
 * Handles clicks for a city-entry dialog in one of two modes fixed at construction. Mode 0 checks
 * the typed city and starts a lookup by name. Any other mode reports an empty result through the
 * dialog's callback and closes the dialog.
 */
package app.postjob.ui

import android.view.View
import android.widget.EditText
import app.lifecycle.FunctionObserver
import app.ui.text.hideKeyboard
import app.ui.text.showContextSnackbar
import com.lanletra.recruiter.R

class CityFieldClickListener(
    private val dialog: CityInputDialog,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (dialog.binding.etCity as EditText).hideKeyboard()
                val city = (dialog.binding.etCity as EditText).text.toString().trim()
                // The text was trimmed first, so input made only of spaces counts as empty and
                // shows the error snackbar instead of running a lookup.
                if (city.length == 0) {
                    val context = dialog.requireContext()
                    context.showContextSnackbar(dialog.getString(R.string.city_error_empty))
                } else {
                    val locationCityByName = dialog.locationViewModel.getLocationCityByName(city)
                    val viewLifecycleOwner = dialog.viewLifecycleOwner
                    val callback = CityLookupCallback(0, dialog, city)
                    // The result goes to CityLookupCallback, and the observation is tied to the
                    // dialog's view lifecycle owner rather than the dialog itself.
                    locationCityByName.observe(viewLifecycleOwner, FunctionObserver(callback))
                }
            }
            else -> {
                dialog.callback?.invoke(null, null)
                dialog.dismiss()
            }
        }
    }
}
