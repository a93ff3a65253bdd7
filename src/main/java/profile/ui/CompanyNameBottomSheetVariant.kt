package profile.ui

import com.lanletra.recruiter.data.viewModels.ProfileVM

/**
 * The company-name sheet opened to update (rather than confirm) the name. Hilt_CompanyNameBottomSheetVariant injects
 * [profileViewModel] on attach; [onConfirm] runs first when the update succeeds.
 */
class CompanyNameBottomSheetVariant : Hilt_CompanyNameBottomSheetVariant() {
    lateinit var profileViewModel: ProfileVM

    /** The injected profile view model under the name the sheet's actions use. */
    val profileVM: ProfileVM
        get() = profileViewModel

    @JvmField
    var onConfirm: (() -> Unit)? = null
}
