/*
 * Callback whose kind picks how LocalityPickerDialog reacts: kind 0 hides the keyboard and
 * dismisses, kind 1 shows the selected city's label, and other kinds show a load error.
 */
package app.dashboard3

import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.LocationCity
import app.ui.text.hideKeyboard
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showContextSnackbar

class LocationDialogHandler(
    private val fragment: LocalityPickerDialog,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                fragment.binding.etLocality.hideKeyboard()
                fragment.dismiss()
            }
            1 -> {
                // A null city leaves tvSelectedCity unchanged.
                val resp = value as LocationCity?
                resp?.let {
                    fragment.binding.tvSelectedCity.text = fragment.getString(R.string.txt_city_addcompany, it.label)
                }
            }
            else -> {
                val apiError = value as String
                fragment.binding.progress.setGone()
                fragment.binding.retryChip.show()
                // Without an attached context the snackbar is skipped, but the progress bar and
                // retry chip are still updated.
                fragment.context?.let {
                    it.showContextSnackbar(apiError)
                }
            }
        }
    }
}
