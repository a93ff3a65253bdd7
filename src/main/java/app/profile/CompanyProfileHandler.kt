/*
 * Routes the company details screen's callbacks through one function object whose constructor type
 * picks the branch: opening the city picker, applying a chosen city, closing, starting the logo
 * picker, validating and saving the form, and handling the city list load. Branches hand work to
 * each other by building new handlers: the picker gets a type 1 handler as its city callback, and
 * a successful city list load puts a type 0 handler on the city field. State is shared through the
 * fragment's selectedCity, selectedLocality and binding views, and a chosen city is also written
 * to AppPrefs. A save result goes to CompanyUpdateObserver, which also closes the progress dialog
 * shown here.
 */
package app.profile

import android.view.View
import androidx.core.content.edit
import androidx.lifecycle.Observer
import Bb.ApiResult
import app.common.CropMode
import app.common.CropOptions
import app.common.CropRequest
import app.common2.EditTextUtils
import app.common2.WidgetHelper
import app.dashboard3.LocalityFragment
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.postjob.ui.LocalityDismissHandler
import app.ui.credits.CommonUtils
import app.ui.text.isValidEmail
import app.ui.text.setGone
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.LocationCity
import com.lanletra.recruiter.base.entities.metadata.Metadata
import java.lang.ref.WeakReference

/**
 * type fixes which branch invoke runs for the handler's whole life; p1 is cast to the argument
 * that branch expects, so passing another kind of value makes the cast throw.
 */
class CompanyProfileHandler(
    private val fragment: CompanyDetailsFragment,
    private val type: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (type) {
            // 0: TvCity Click
            0 -> {
                val view = p1 as View
                LocalityFragment().apply {
                    fromHome = false

                    // The picker reports the chosen city through a type 1 handler on the same
                    // fragment, so the selection is applied by the branch below.
                    citySelectedCallback = CompanyProfileHandler(fragment, 1)
                    onCloseCallback = LocalityDismissHandler(this, fragment, 1)
                    show(
                        fragment.parentFragmentManager,
                        "CityPickerBottomSheet"
                    )
                }
            }

            //1: CitySelectedCallback
            1 -> {
                val locationCity = p1 as LocationCity
                fragment.binding.chipCity.show()
                fragment.binding.chipCity.text = locationCity.label
                fragment.binding.tvCity.setGone()

                // City id and label are written to preferences in two separate edit blocks.
                AppPrefs.preferences.edit {
                    putString("current_city_id", locationCity.id)
                }
                AppPrefs.preferences.edit {
                    putString("current_city_name", locationCity.label)
                }

                fragment.selectedCity = locationCity
                //Clear Locality Selection
                EditTextUtils.reset(fragment.binding.etLocality)
                fragment.binding.etLocality.show()
                fragment.binding.chipLocality.setGone()
                fragment.binding.chipLocality.text = null
                fragment.selectedLocality = null

            }

            // 2: Close
            2 -> {
                val view = p1 as View
                fragment.dismiss()
            }

            //3: Profile Picture Click
            3 -> {
                val view = p1 as View
                CommonUtils.trackFragmentEvent(
                    fragment,
                    AnalyticsEvent.COMPANY_DETAILS_LOGO_CLICKED,
                    HashMap()
                )
                // Without storage permission only a snackbar is shown; no permission request is
                // made here.
                if (fragment.utils.hasStoragePermission()) {
                    // The crop request asks for ON_TOUCH mode; the picked image comes back through
                    // the fragment's photoPickerLauncher.
                    val cropRequest = CropRequest(cropOptions = CropOptions(cropMode = CropMode.ON_TOUCH))
                    fragment.photoPickerLauncher.launch(cropRequest)
                } else {
                    WidgetHelper.showErrorSnackbarInView(
                        fragment.binding.root,
                        fragment.getString(R.string.permission_not_granted)
                    )
                }
            }

            // 4 Save Button
            4 -> {
                val view = p1 as View

                // Email is optional: only non-empty text is checked, and an invalid address ends
                // the click with a snackbar before any other check runs.
                if (fragment.binding.etCompanyEmail.text.isNotEmpty()) {
                    if (!fragment.binding.etCompanyEmail.text.toString().isValidEmail()) {
                        WidgetHelper.showErrorSnackbarInView(
                            fragment.binding.root,
                            fragment.getString(R.string.email_invalid_msg)
                        )
                        return
                    }
                }

                // Checks run in the order city, locality, URL, address; the first failure shows
                // its snackbar and nothing is sent. The locality check reads the chip text, not
                // selectedLocality.
                if (fragment.selectedCity == null) {
                    WidgetHelper.showErrorSnackbarInView(
                        fragment.binding.root,
                        fragment.getString(R.string.city_cannot_be_empty)
                    )
                } else if (fragment.binding.chipLocality.text.isNullOrEmpty()) {
                    WidgetHelper.showErrorSnackbarInView(
                        fragment.binding.root,
                        fragment.getString(R.string.locality_cannot_be_empty)
                    )
                } else if (!EditTextUtils.isEditTextEmpty(fragment.binding.etCompanyUrl) &&
                    !fragment.binding.etCompanyUrl.text.toString().lowercase()
                        .matches(Regex("^(https?:\\/\\/)?((www\\.)|(''))?([A-Za-z0-9-]+\\.){1,3}([A-Za-z]){1,}$"))
                ) {
                    // Reached only when the URL field has text that, once lowercased, does not
                    // match the pattern; an empty URL field skips this check.
                    WidgetHelper.showErrorSnackbarInView(
                        fragment.binding.root, fragment.getString(R.string.invalid_company_url)
                    )
                } else if (fragment.binding.etAddress.text.isNullOrEmpty()) {
                    WidgetHelper.showErrorSnackbarInView(
                        fragment.binding.root,
                        fragment.getString(R.string.address_cannot_be_empty)
                    )
                } else {
                    // The dialog is passed on only through a WeakReference, so the observer can
                    // dismiss it without keeping it alive.
                    val progressDialog = ProgressDialogFragment()
                    progressDialog.show(fragment.parentFragmentManager, "ProgressDialogFragment")
                    val dialogRef = WeakReference(progressDialog)
                    // Size text that is blank or not an integer is sent as 0, e.g. "25" sends 25
                    // and "25+" sends 0; the URL is sent lowercased, the same form it was
                    // validated in. Observing with viewLifecycleOwner stops delivery once the
                    // fragment's view is destroyed.
                    fragment.profileVM.createUpdateUser(
                        null,
                        fragment.binding.etAbout.text.toString(),
                        fragment.binding.etAddress.text.toString(),
                        fragment.selectedCity?.id,
                        fragment.binding.etCompanyEmail.text.toString(),
                        fragment.selectedLocality?.id,
                        null,
                        null,
                        fragment.binding.etCompanySize.text.toString().toIntOrNull() ?: 0,
                        fragment.binding.etCompanyUrl.text.toString().lowercase()
                    ).observe(
                        fragment.viewLifecycleOwner,
                        Observer(
                            CompanyUpdateObserver(
                                fragment,
                                dialogRef
                            )
                        )
                    )
                }


            }
            // 5 cityApi Result
            5 -> {
                val result = p1 as ApiResult<*>
                if (result is ApiResult.Success) {
                    // The close icon listener is installed on each successful load; any city whose
                    // id equals the user's company cityId is shown on the chip, which labels it
                    // but leaves selectedCity unchanged.
                    val cities = result.data as List<LocationCity>?
                    fragment.binding.chipCity.setOnCloseIconClickListener(CloseIconListener(fragment, 0))
                    cities?.forEach { city ->
                        if (fragment.user?.company?.cityId == city.id) {
                            fragment.binding.chipCity.show()
                            fragment.binding.chipCity.text = city.label
                            fragment.binding.tvCity.setGone()

                        }
                    }
                    // Clicks are throttled at 1000 ms and handled as type 0, and in this handler
                    // the city field gets that listener only after a successful load.
                    fragment.binding.tvCity.setThrottledClickListener(delayMillis = 1000L,lambda = CompanyProfileHandler(fragment, 0))
                } else {
                    // A result other than Success asks the metadata view model for the cities list
                    // again.
                    fragment.metadataVM.getMetadata(Metadata("cities", 1))
                }
            }

            else -> {
                // Any other type stores a non-null city as the selection and ignores null.
                val city = p1 as LocationCity?
                city?.let { fragment.selectedCity = it }
            }
        }
    }

}
