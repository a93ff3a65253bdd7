/*
 * Serves as one function object for three company-details listeners, with caseIndex choosing the
 * behaviour. Case 0 opens the crop picker when online. Case 1 shows or hides a re-verification
 * notice for the typed company name. Any other index validates the email and website, shows a
 * progress sheet and submits the update. The result is observed through ProfileEditResultCallback,
 * which gets the sheet only by weak reference. Every branch reads or writes fragment state and
 * bindings, so it must run while the fragment's view exists.
 */
package app.profile

import com.lanletra.recruiter.R
import app.common.CropMode
import app.common.CropOptions
import app.common.CropRequest
import app.common2.WidgetHelper
import app.brinodor.FunctionObserver as BasicDetailsFragment2ViewModelObserver
import app.credits.sheets.HiltBottomSheetFragment
import app.user.prefs.AnalyticsEvent
import java.lang.ref.WeakReference
import java.util.Locale
import app.ui.credits.logEvent
import app.ui.text.isValidEmail
import app.ui.text.setGone
import app.ui.text.show

/**
 * Dispatch handler for the company details listeners.
 * caseIndex maps to:
 *   0 -> company logo click
 *   1 -> company name change
 *   else -> validate and save the company details
 */
internal class ProfileEditClickHandler(
    private val caseIndex: Int,
    private val fragment: CompanyNameAndLogoFragment
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                fragment.logEvent(AnalyticsEvent.COMPANY_DETAILS_LOGO_CLICKED)
                if (fragment.utils.isNetworkAvailable) {
                    fragment.pickFileLauncher.launch(CropRequest(null, CropOptions(cropMode = CropMode.ON_TOUCH)))
                } else {
                    WidgetHelper.showSnackbarInView(fragment.binding.root, fragment.getString(R.string.no_internet))
                }
            }
            1 -> {
                // Case 1 needs a String argument; any other type throws ClassCastException.
                val s = p1 as String
                // Each name change clears this flag, so a later save sends isUndo as null unless
                // something sets the flag again.
                fragment.hasUnsavedChanges = false
                if (fragment.user != null) {
                    // The comparison ignores case, so "Acme" against a stored "ACME" hides the
                    // notice. A missing stored name always shows it.
                    fragment.binding.tvMsg.text = if (fragment.user?.company?.companyName?.equals(s, ignoreCase = true) != true) {
                        fragment.binding.tvMsg.show()
                        "You will need to re-verify the ${fragment.user?.entityType?.lowercase(Locale.getDefault())} document."
                    } else {
                        fragment.binding.tvMsg.setGone()
                        ""
                    }
                }
            }
            else -> {
                // An empty email passes. Only non-empty, invalid text stops the save, and it
                // returns before any sheet is shown.
                if (fragment.binding.etEmail.text.isNotEmpty() &&
                    fragment.binding.etEmail.text.toString().isValidEmail().not()) {
                    fragment.binding.tvEmailError.show()
                    return
                } else {
                    fragment.binding.tvEmailError.setGone()
                }
                if (fragment.binding.etWebsite.text.isNullOrEmpty().not() &&
                    Regex("^(https?:\\/\\/)?((www\\.)|(''))?([A-Za-z0-9-]+\\.){1,3}([A-Za-z]){1,}$")
                        .matches(fragment.binding.etWebsite.text.toString().lowercase()).not()) {
                    fragment.binding.tvWebError.show()
                    return
                } else {
                    fragment.binding.tvWebError.setGone()
                }

                val progressBottomSheetFragment = HiltBottomSheetFragment()
                // With no manager the sheet is not shown, but the request is still sent.
                fragment.parentFragmentManager?.let {
                    progressBottomSheetFragment.show(it, "ProgressDialogFragment")
                }
                val weakReference = WeakReference(progressBottomSheetFragment)

                val companyName = fragment.binding.etCompanyNameDropdown.text.trim().toString()
                // orgName is sent only when this is true. A null stored name compared with any
                // typed name counts as changed.
                val isCompanyChanged = !fragment.user?.company?.companyName.equals(companyName, ignoreCase = true)

                fragment.profileVM.createUpdateUser(
                    email = fragment.binding.etEmail.text.toString(),
                    orgName = if (isCompanyChanged) companyName else null,
                    isUndo = if (fragment.hasUnsavedChanges) true else null,
                    website = fragment.binding.etWebsite.text.toString().lowercase()
                ).observe(
                    fragment.viewLifecycleOwner,
                    BasicDetailsFragment2ViewModelObserver(
                        ProfileEditResultCallback(fragment, isCompanyChanged, weakReference, 22),
                        15
                    )
                )
            }
        }
    }
}
