/*
 * Runs the click, data and text callbacks of a contact-details form as one Function1, where the
 * integer type picks the branch that each invoke runs. Type 1 fills the city chip from a cities
 * result, 5 opens a city picker, 2 and 4 show a chosen locality, 0, 3 and 6 take a String and
 * clear field errors, and any other value validates the whole form and submits it. Every branch
 * works through the fragment's binding and its selectedCity, selectedLocality and jobPost fields,
 * so the fragment's view must exist before a callback fires. Validation stops at the first failing
 * field, then either adds a client before submitting the job or submits directly.
 */
package app.postjob.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import app.ui.credits.trackFragmentEvent
import app.common2.isShortText
import app.credits.ui.CreditUiUtils
import app.dashboard3.LocalityFragment
import app.dispatch2.ActionCallback
import Bb.ApiResult
import Bb.ApiResult.Success
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.ui.text.applyForegroundColor
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.ui.text.setGone as gone
import app.ui.text.setThrottledClickListener
import app.ui.text.shake
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import app.state.StringResources
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.Locality
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.metadata.Metadata
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import java.lang.ref.WeakReference

/** Callbacks of [ContactDetailsFragment]; [type] selects which one runs. */
class ContactDetailsCallback(
    val fragment: ContactDetailsFragment,
    val type: Int
) : Function1<Any?, Unit> {

    /**
     * What data must be depends on type: an ApiResult for 1, a Locality for 2 and 4, a String for
     * 0, 3 and 6, and anything for 5 and the validation branch; a value of the wrong class makes
     * the cast throw.
     */
    override fun invoke(data: Any?) {

        // Values outside 0 to 6, negatives included, all fall through to the validation branch in
        // else.
        when (type) {

            1 -> {
                // A null result or any non-Success result returns before the view is touched.
                val result = data as ApiResult<*>?
                if (result !is Success) return
                // The cast is unchecked, so elements are only checked as LocationCity when the
                // loop below reads them.
                @Suppress("UNCHECKED_CAST")
                val cities = result.value as List<LocationCity>?
                if (!cities.isNullOrEmpty()) {
                    // Closing the city chip also empties the locality chip text, so validation
                    // then fails on locality until a new one is picked, even if a city is chosen
                    // again.
                    fragment.binding.chipCity.setOnCloseIconClickListener {
                        fragment.selectedCity = null
                        fragment.binding.chipCity.gone()
                        fragment.binding.chipLocality.text = ""
                        fragment.binding.chipLocality.gone()
                        fragment.binding.tvCity.gone()
                        fragment.binding.tvLocalityError.show()
                        fragment.binding.etCompanyLocality.show()
                        fragment.binding.tvCityError.gone()
                    }
                    // Preselect the city of the user's company
                    cities.forEach {
                        // The loop never breaks, so if several cities carry the company's cityId,
                        // the last one is kept as selectedCity.
                        if (fragment.user.company?.cityId == it.id) {
                            fragment.selectedCity = it
                            fragment.binding.chipCity.show()
                            fragment.binding.tvCityError.gone()
                            fragment.binding.chipCity.text = it.label
                            fragment.binding.tvCity.gone()
                        }
                    }
                    // A fresh type-5 callback is registered with a 1000 ms interval, so tapping
                    // tvCity opens the city picker.
                    fragment.binding.tvCity.setThrottledClickListener(
                        1000L,
                        ContactDetailsCallback(fragment, 5)
                    )
                } else {
                    // With a null or empty list the view is left alone and metadataVM is asked for
                    // the cities metadata.
                    fragment.metadataVM.getMetadata(
                        Metadata("cities", 1)
                    )
                }
            }

            2 -> {
                // A null locality returns; a non-null value is stored and shown in the chip in
                // place of the locality input.
                val locality = data as Locality? ?: return
                fragment.selectedLocality = locality
                fragment.binding.chipLocality.text = locality.label
                fragment.binding.chipLocality.show()
                fragment.binding.tvLocalityError.gone()
                fragment.binding.etCompanyLocality.gone()
            }

            3 -> {
                // The text is only cast; a non-String throws before the errors are cleared.
                data as String
                fragment.clearInterviewAddressErrors()
            }

            4 -> {
                // Unlike type 2, null data is not accepted here and the cast throws.
                val locality = data as Locality
                fragment.selectedLocality = locality
                fragment.binding.etCompanyLocality.gone()
                fragment.binding.chipLocality.show()
                fragment.binding.tvLocalityError.gone()
                fragment.binding.chipLocality.text = locality.label
                // The event values are read after selectedLocality is assigned, so they describe
                // the new locality; any null becomes the text "null", for example a missing
                // jobPost gives job_edit "null".
                fragment.trackFragmentEvent(
                    AnalyticsEvent.CONTACT_DETAILS_LOCALITY_SELECTED,
                    mapOf(
                        "screen_name" to fragment.getScreenNameForFragment(),
                        "page" to fragment.getFragmentStepName(),
                        "job_edit" to (fragment.jobPost?.hasJobId()).toString(),
                        "job_id" to (fragment.jobPost?.jobId).toString(),
                        "job_city_id" to (fragment.selectedLocality?.cityId).toString(),
                        "job_locality" to (fragment.selectedLocality?.label).toString(),
                        "job_locality_id" to (fragment.selectedLocality?.id).toString(),
                        "is_first_job" to fragment.isPostJobV2.toString()
                    )
                )
            }

            5 -> {
                // A new picker is built on every call, with fromHome set to false.
                val cityPicker = LocalityFragment().apply { fromHome = false }
                // A city chosen in the picker goes to fragment.onLocalitySelected, with the picker
                // passed along to ActionCallback.
                cityPicker.citySelectedCallback = ActionCallback(
                    onAction = fragment::onLocalitySelected, cityPicker
                )
                // Closing dismisses the picker only while it is still attached.
                cityPicker.onCloseCallback = {
                    if (!cityPicker.isDetached) cityPicker.dismiss()
                }
                cityPicker.show(
                    fragment.parentFragmentManager,
                    "CityPickerBottomSheet"
                )
            }

            6 -> {
                // Same as type 3 but clears the client name error; the String cast still runs
                // first.
                data as String
                fragment.clearClientNameError()
            }

            0 -> { // interview address
                val text = data as String
                // The text is stored only when jobPost is non-null; the errors are cleared either
                // way.
                fragment.jobPost?.interviewAddress = text
                fragment.clearInterviewAddressErrors()
            }

            else -> {
                // Fields are checked in this order: full name, consultant choice, client fields,
                // company name, city, locality, company address, then a separate interview
                // address; each failure flags its field and returns, so only the first error
                // shows.
                if (fragment.binding.etFullName.text.isNullOrEmpty() || fragment.binding.etFullName.isShortText) {
                    fragment.binding.tilFullName.shake()
                    fragment.binding.tilFullName.error =
                        fragment.getString(R.string.contact_error_full_name)
                    fragment.binding.tvFullNameLabel.applyForegroundColor()
                } else {
                    fragment.clearFullNameError()
                    // The flag, false when missing, picks the chip group that needs a selection:
                    // the two old chips when false, the three newer chips when true.
                    if (!AppPrefs.preferences.getBoolean("ab_consultant_questions", false)){
                        if (!fragment.binding.chipConsultantOldFirst.isChecked && !fragment.binding.chipConsultantOldSecond.isChecked) {
                            fragment.binding.cgConsultantOld.shake()
                            fragment.binding.tvCgLabel.shake()
                            fragment.binding.tvCgLabel.applyForegroundColor()
                            return
                        } else fragment.binding.tvCgLabel.gone()
                    }else  {
                        if (!fragment.binding.chipConsultantFirst.isChecked && !fragment.binding.chipConsultantSecond.isChecked
                            && !fragment.binding.chipConsultantThird.isChecked) {
                            fragment.binding.cgConsultant.shake()
                            fragment.binding.tvCgLabel.shake()
                            fragment.binding.tvCgLabel.applyForegroundColor()
                            return
                        } else fragment.binding.tvCgLabel.gone()
                    }
                    // The client name and the etInterviewAddress field are required only while
                    // layoutConsultant is visible.
                    if (fragment.binding.layoutConsultant.visibility == View.VISIBLE) {
                        if (fragment.binding.etClientName.text.isNullOrEmpty() || fragment.binding.etClientName.isShortText) {
                            fragment.binding.tilClientName.error =
                                fragment.getString(R.string.contact_error_client_name)
                            fragment.binding.tilClientName.shake()
                            return
                        }else fragment.clearClientNameError()
                        if (fragment.binding.etInterviewAddress.text.isNullOrEmpty() || fragment.binding.etInterviewAddress.isShortText) {
                            fragment.binding.tilInterviewAddress.error =
                                fragment.getString(R.string.contact_error_interview_address)
                            fragment.binding.labelInterviewAddress.applyForegroundColor()
                            return
                        } else fragment.clearInterviewAddressErrors()
                    }
                    // Everything after this check, submission included, sits in its else branch.
                    if (fragment.binding.etCompanyName.text.isNullOrEmpty() || fragment.binding.etCompanyName.isShortText) {
                        fragment.binding.tilCompanyName.error =
                            fragment.getString(R.string.contact_error_company_name)
                        fragment.binding.tilCompanyName.shake()
                        return
                    } else {
                        fragment.clearCompanyNameError()
                        // City is judged by selectedCity, but locality by the chip text, which
                        // types 2 and 4 set and the city close icon empties.
                        if (fragment.selectedCity == null){
                            fragment.binding.tvCityError.show()
                            fragment.binding.tvCityError.shake()
                            return
                        }else{
                            fragment.binding.tvCityError.gone()
                            if (fragment.binding.chipLocality.text.isNullOrEmpty()){
                                fragment.binding.tvLocalityError.show()
                                fragment.binding.tvLocalityError.shake()
                                return
                            }else {
                                fragment.binding.tvLocalityError.gone()
                            }
                        }
                        // Like the other required text fields, both an empty value and one that
                        // isShortText are rejected.
                        if (fragment.binding.etCompanyAddress.text.isNullOrEmpty() || fragment.binding.etCompanyAddress.isShortText) {
                            fragment.binding.tilCompanyAddress.error = fragment.getString(R.string.contact_error_company_address)
                            fragment.binding.tilCompanyAddress.shake()
                            return
                        } else {
                            fragment.clearCompanyAddressError()
                        }
                        // The separate interview address is required only when its section is
                        // visible and the box is checked; here only empty text fails, with no
                        // short-text test.
                        if (fragment.binding.llCompanyInterview.visibility == View.VISIBLE && fragment.binding.cbDifferentInterviewAddress.isChecked) {
                            if (fragment.binding.etCompanyInterviewAddress.text.isNullOrEmpty()) {
                                fragment.binding.tilCompanyInterviewAddress.error =
                                    fragment.getString(R.string.contact_error_interview_address)
                                fragment.binding.tvCompanyInterviewAddress.applyForegroundColor()
                                return
                            } else {
                                fragment.clearInterviewAddressErrors()
                            }
                        }
                        // Only proceed if all validations are successful
                        var userName = fragment.binding.etFullName.text.toString()
                        // Values are read as text once here and reused for jobPost, the event and
                        // the submit call.
                        var companyName = fragment.binding.etCompanyName.text.toString()
                        var companyAddress = fragment.binding.etCompanyAddress.text.toString()
                        // With a null jobPost nothing is stored, but the submit path below still
                        // uses these values.
                        fragment.jobPost?.jobAddress = companyAddress

                        // With the box unchecked and company address "12 Main St", jobAddress and
                        // interviewAddress both become "12 Main St".
                        var jobAddress = if (!fragment.binding.cbDifferentInterviewAddress.isChecked) {
                            companyAddress // No separate interview address, so the company address is used
                        } else {
                            fragment.binding.etCompanyInterviewAddress.text.toString()
                        }
                        fragment.jobPost?.interviewAddress = jobAddress

                        // The event carries the entered user name, company name and company
                        // address as plain text.
                        fragment.trackFragmentEvent(
                            AnalyticsEvent.CONTACT_DETAILS_SAVE_DETAILS_CLICKED,
                            mapOf(
                                "page" to fragment.getFragmentStepName(),
                                "screen_name" to fragment.getScreenNameForFragment(),
                                "job_edit" to (fragment.jobPost?.hasJobId()).toString(),
                                "job_id" to (fragment.jobPost?.jobId).toString(),
                                "user_name" to userName,
                                "job_call_allowed" to (fragment.jobPost?.callAllowed).toString(),
                                "company_name" to companyName,
                                "company_address" to companyAddress,
                                "is_first_job" to fragment.isPostJobV2.toString()
                            )
                        )

                        // A null jobPost sends the values to submitProfileUpdate instead of the
                        // job path.
                        if (fragment.jobPost != null){
                            val clientName = fragment.binding.etClientName.text.toString()
                            // The second argument to addClient is read from etInterviewAddress.
                            val clientMobile = fragment.binding.etInterviewAddress.text.toString()
                            // A client is added first only when CreditUiUtils does not treat the
                            // name as blank or not applicable; otherwise the job is submitted at
                            // once.
                            if (!CreditUiUtils.isBlankOrNotApplicable(clientName)) {
                                // The progress dialog stays up until addClient emits its first
                                // result.
                                val progressDialog: DialogFragment = ProgressDialogFragment()
                                fragment.parentFragmentManager?.let {
                                    progressDialog.show(it, "ProgressDialogFragment")
                                }
                                // The observer keeps only a weak reference, so if the dialog has
                                // been collected, get() returns null and dismiss is skipped.
                                val progressDialogRef = WeakReference(progressDialog)
                                // Observing with viewLifecycleOwner stops updates once the
                                // fragment's view is destroyed.
                                fragment.profileVM.addClient(clientName, clientMobile, fragment.jobPost?.jobId)
                                    .observe(fragment.viewLifecycleOwner, {
                                        // The dialog is dismissed for every emitted result,
                                        // whatever its kind.
                                        progressDialogRef.get()?.dismiss()
                                        // Success submits the job with the values captured above;
                                        // ErrorResult shows an error dialog; any other result only
                                        // dismisses the dialog.
                                        if (it is Success) {
                                            fragment.jobPost?.let { post ->
                                                fragment.submitJobUpdate(userName,companyName,companyAddress,jobAddress,post)
                                            }
                                        } else if (it is ApiResult.ErrorResult) {
                                            StringResources.showErrorDialog(fragment.parentFragmentManager, CommonUtils.getErrorMessage(it.error))
                                        }
                                    })
                            } else fragment.jobPost?.let { post ->
                                fragment.submitJobUpdate(userName,companyName,companyAddress,jobAddress,post)
                            }
                        } else {
                            // Without a jobPost the same four values go to a profile update.
                            fragment.submitProfileUpdate(userName,companyName,companyAddress,jobAddress)
                        }
                    }
                }
            }
        }
    }
}
