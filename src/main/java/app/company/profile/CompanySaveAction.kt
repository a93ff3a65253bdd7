package app.company.profile

import androidx.compose.runtime.MutableState

/**
 * Save callback of the company details sheet; it only hides the sheet.
 */
class CompanySaveAction(
    private val aboutState: MutableState<Boolean>
) : (String, String, String, String, String) -> Unit {
    override fun invoke(
        updatedCity: String,
        updatedLocality: String,
        updatedCompanyAddress: String,
        updatedCompanySize: String,
        updatedAboutCompany: String
    ) {
        // All five arguments are ignored; only the flag is set to false.
        aboutState.value = false
    }
}
