/*
 * Handles results of company profile calls for CompanyDetailsFragment and closes the progress
 * dialog it gets through a WeakReference. The two constructors take the same arguments in swapped
 * order, and that order alone picks the mode: fragment first handles the profile save, dialog
 * first handles the logo upload result. A successful save logs the form values, signals the parent
 * fragment manager and closes the screen; a successful upload stores the logo URL in preferences,
 * where the save mode later reads it for its analytics.
 */
package app.profile

import Bb.ApiResult
import util.PreferenceUtils
import app.common2.WidgetHelper
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.ui.credits.CommonUtils
import app.util.MapUtils
import app.ui.text.loadImageWithDefault
import app.ui.text.showCustomToast
import app.common.UiUtils
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.network.FileResponse
import java.lang.ref.WeakReference

class CompanyUpdateObserver : (Any?) -> Unit {
    private val fragment: CompanyDetailsFragment
    /**
     * Cast back to ProgressDialogFragment when used; get() returns null once the dialog has been
     * collected, and the dismiss call is then skipped.
     */
    private val dialogRef: WeakReference<*>
    private val type: Int

    constructor(fragment: CompanyDetailsFragment, dialogRef: WeakReference<*>) {
        this.type = 0
        this.fragment = fragment
        this.dialogRef = dialogRef
    }

    constructor(dialogRef: WeakReference<*>, fragment: CompanyDetailsFragment) {
        this.type = 1
        this.dialogRef = dialogRef
        this.fragment = fragment
    }

    override fun invoke(p1: Any?) {
        when (type) {
            // In save mode the trailing also dismisses the dialog after each emitted result has
            // been handled, whatever its kind.
            0 ->
                when (val result = p1 as ApiResult<*>) {
                    ApiResult.Loading -> {}

                    is ApiResult.Success -> {
                        // The analytics values are read from the form when the result arrives, and
                        // company_logo comes from preferences, where the upload mode stores it.
                        CommonUtils.trackFragmentEvent(
                            fragment, AnalyticsEvent.COMPANY_DETAILS_UPDATE_CLICKED, MapUtils.mapOf(
                                Pair(
                                    "about_company",
                                    fragment.binding.etAbout.text.toString()
                                ),
                                Pair(
                                    "company_logo",
                                    AppPrefs.preferences.getString(
                                        "company_logo",
                                        ""
                                    ).toString()
                                ),
                                Pair(
                                    "company_size",
                                    fragment.binding.etCompanySize.text.toString()
                                ),
                                Pair(
                                    "company_email",
                                    fragment.binding.etCompanyEmail.text.toString()
                                ),
                                Pair(
                                    "company_url",
                                    fragment.binding.etCompanyUrl.text.toString()
                                ),
                                Pair(
                                    "city_name",
                                    fragment.binding.chipCity.text.toString()
                                ),
                                Pair(
                                    "company_address",
                                    fragment.binding.etAddress.text.toString()
                                ),
                            )
                        )
                        showCustomToast(
                            0,
                            fragment.requireContext(),
                            fragment.getString(R.string.profile_updated_successfully)
                        )
                        // An empty bundle under this key tells any listener on the parent fragment
                        // manager that the profile changed, before the screen is dismissed.
                        fragment.parentFragmentManager.setFragmentResult(
                            "com.lanletra.recruiter.FRAGMENT_PROFILE_UPDATE",
                            UiUtils.emptyBundle()
                        )
                        fragment.dismiss()
                    }

                    is ApiResult.ErrorResult -> {
                        // On failure the screen stays open and shows the error message, so the
                        // user can try again.
                        WidgetHelper.showErrorSnackbarInView(
                            fragment.binding.root,
                            CommonUtils.getErrorMessage(result.throwable)
                        )
                    }
                    // The credit-state result is not an answer of this call; nothing to do.
                    else -> {}
                }.also { (dialogRef.get() as ProgressDialogFragment?)?.dismiss() }

            else -> {
                (dialogRef.get() as ProgressDialogFragment?)?.dismiss()
                // Upload mode dismisses the dialog before it looks at the result.
                when (val result = p1 as ApiResult<*>) {
                    ApiResult.Loading -> {}

                    is ApiResult.Success -> {
                        // A Success without data gives a null photoUrl, which is still saved and
                        // passed to the image load together with the placeholder drawable.
                        val photoUrl = (result.data as FileResponse?)?.url
                        PreferenceUtils.saveString(
                            AppPrefs.preferences,
                            "company_logo",
                            photoUrl
                        )
                        fragment.binding.ivCompanyLogo.loadImageWithDefault(
                            photoUrl,
                            R.drawable.placeholder_image
                        )
                    }

                    is ApiResult.ErrorResult -> {
                        WidgetHelper.showErrorSnackbarInView(
                            fragment.binding.root,
                            CommonUtils.getErrorMessage(result.throwable)
                        )
                    }
                    // The credit-state result is not an answer of this call; nothing to do.
                    else -> {}
                }
            }
        }
    }

}
