/*
 * Runs a company profile update and publishes its progress in the view model's statusState, first
 * as Loading and then as the action's result. On success, it also rewrites the locally stored
 * recruiter so that the company's document status becomes under review.
 */
package app.documentverification

import app.company.data.UpdateCompanyProfileAction
import app.datastore.RecruiterDataStore
import Bb.ApiResult.Loading
import com.lanletra.recruiter.base.enums.DocumentStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class UserStatusUpdater(
        private val viewModel: ProfileViewModel,
        private val userId: String,
        private val forceRefresh: Boolean
) {

    suspend fun run() {
        viewModel.statusState.update { Loading }
        viewModel.statusState.update {
            val data = withContext(Dispatchers.IO) {
                UpdateCompanyProfileAction(userId = userId, repository = viewModel.profileRepository, forceRefresh = forceRefresh).invoke()
            }
            if (data is Bb.Success) {
                // Mark the stored company's documents as under review
                val user = RecruiterDataStore.getRecruiterDetails()
                // When no recruiter is stored, nothing is saved but the result is still published;
                // a null company stays null after the copy.
                if (user != null) {
                    val company = user.company
                    val updatedCompany = company?.copy(documentStatus = DocumentStatus.under_review.type)
                    val updatedUser = user.copy(company = updatedCompany)
                    RecruiterDataStore.saveRecruiterDetails(updatedUser)
                }
            }
            data
        }
    }
}
