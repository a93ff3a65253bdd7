/*
 * Handles two kinds of results for the e-mail OTP screen, picked by mode. Mode 0 takes an
 * enterprise-status ApiResult and, for a company already part of an enterprise, opens a
 * join-company bottom sheet; its errors become an error snackbar. Any other mode takes a
 * CertificateAction and hides the company popup and submits the OTP only for GetStarted.
 */
package app.postjob.ui

import app.common2.WidgetHelper
import app.profile.JoinCompanyFragment
import Bb.ApiResult
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.startup.CertificateAction
import app.ui.credits.CommonUtils
import com.lanletra.recruiter.base.entitiesv2.CompanyAlreadyExists
import com.lanletra.recruiter.base.enums.CompanyAlreadyExistsSource
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment

class CompanyCheckCallback(val fragment: EmailOTPVerificationFragment, @JvmField val mode: Int) :
  Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    if (mode != 0) {
      // Any other action is ignored and leaves the popup as it is.
      if (value as CertificateAction == CertificateAction.GetStarted) {
        fragment.emailViewModel.showCompanyPopup.value = false
        EmailOTPVerificationFragment.submitOtp(fragment)
      }
    } else {
      val result = value as ApiResult<*>
      if (result is ErrorResult) {
        val activity = fragment.requireActivity()
        WidgetHelper.showErrorSnackbar(activity, CommonUtils.getErrorMessage(result.value))
      } else if (result is Success) {
        // A null success value, or a company outside an enterprise, shows nothing.
        val company = result.value as CompanyAlreadyExists?
        if (company?.isPartOfEnterprise == true) {
          val sheet = JoinCompanyFragment()
          sheet.companyAlreadyExists = result.value as CompanyAlreadyExists?
          sheet.source = CompanyAlreadyExistsSource.COMPANY_NAME
          sheet.show(fragment.parentFragmentManager, "CompanyAlreadyExistsBottomSheet")
        }
      }
    }
  }
}
