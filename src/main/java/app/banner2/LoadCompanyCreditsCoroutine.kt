/*
 * Loads credit rows into a CreditsViewModel: it resets state to InitialCreditsState, takes the
 * first company-profile result, then publishes CreditsLoaded or CreditsError.
 */
package app.banner2

import kotlinx.coroutines.flow.catch
import app.company.data.CompanyProfileFlow
import app.flow.WrappedFlow
import Bb.ApiResult.ErrorResult
import kotlinx.coroutines.flow.Flow
import Bb.ApiResult.Success
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entities.credit.CreditInfo
import com.lanletra.recruiter.base.entitiesv2.CompanyProfileResponse
import app.datastore.RecruiterDataStore
import kotlinx.coroutines.flow.first

suspend fun loadCompanyCredits(viewModel: CreditsViewModel, companyId: Int) {
    viewModel.mutableState.value = InitialCreditsState
    try {
        val storedUser = RecruiterDataStore.getRecruiterDetails()
        // catch converts an exception thrown by the flow into ErrorResult, and first() stops
        // collecting after one emission.
        val companyResult = (
            viewModel.repository.getCompanyProfile() as Flow<Any?>
        ).catch { emit(ErrorResult(it)) }.first()

        // A result that is neither Success nor ErrorResult leaves the state at
        // InitialCreditsState.
        when (companyResult) {
            is Success -> {
                val companyData = companyResult.data as CompanyProfileResponse?
                val creditList = arrayListOf<CreditInfo>()

                // This row shows the companyId argument formatted by formatIndianNumber, not a
                // value from the profile.
                creditList += CreditInfo(
                    id = 1L,
                    name = "Your Credit",
                    value = CommonUtils.formatIndianNumber(companyId)
                )

                // Only an exact "ADMIN" user type adds the company row; a null stored user gets
                // only the first row.
                if (storedUser?.userType == "ADMIN") {
                    creditList += CreditInfo(
                        id = 2L,
                        name = "Company Credit",
                        value = (companyData?.credits ?: 0).toString()
                    )
                }

                // A missing profile becomes expiringSoon 0 and an empty message, which count and
                // linkText then report.
                viewModel.mutableState.value = CreditsLoaded(
                    credits = creditList,
                    expiringSoon = companyData?.creditsGettingExpired ?: 0L,
                    creditExpiryMsg = companyData?.creditExpiryMsg?.toString().orEmpty()
                )
            }
            is ErrorResult -> {
                val msg = CommonUtils.getErrorMessage(companyResult.exception)
                viewModel.mutableState.value = CreditsError(msg)
            }
        }
    } catch (ex: Exception) {
        // Catches failures outside the flow, such as getRecruiterDetails throwing or first() on an
        // empty flow.
        viewModel.mutableState.value = CreditsError(CommonUtils.getErrorMessage(ex))
    }
}
