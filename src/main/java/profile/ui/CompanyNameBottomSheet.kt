package profile.ui

import com.lanletra.recruiter.data.viewModels.ProfileVM

/**
 * The sheet that asks the recruiter to confirm the company name. Hilt_CompanyNameBottomSheet injects
 * [profileViewModel] on attach; the name is saved through it, and [onConfirm] runs once the saved
 * name has come back (or when the document upload it leads to completes).
 */
class CompanyNameBottomSheet : Hilt_CompanyNameBottomSheet() {
    lateinit var profileViewModel: ProfileVM

    /** The injected profile view model under the name the sheet's actions use. */
    val profileVM: ProfileVM
        get() = profileViewModel

    @JvmField
    var onConfirm: (() -> Unit)? = null
}
