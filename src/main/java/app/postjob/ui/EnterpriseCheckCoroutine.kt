/*
 * Reads the recruiter details from the data store and, only when the popup flag is true, observes
 * the enterprise-status request for the saved company name, routing each result to
 * CompanyCheckCallback in mode 0.
 */
package app.postjob.ui

import app.common.UiUtils
import app.datastore.RecruiterDataStore
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import kotlinx.coroutines.CoroutineScope

// Checks the stored company's enterprise status when the recruiter should see the teams popup.
class EnterpriseCheckCoroutine(val fragment: EmailOTPVerificationFragment) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val user = RecruiterDataStore.getRecruiterDetails()
    // A null user, or a false or null flag, skips the request entirely.
    if (user?.showOnboardingTeamsCompanyPopup == true) {
      val profileVM = fragment.profileVM
      val preferences = AppPrefs.preferences
      UiUtils.observeLiveData(
        fragment,
        profileVM.getEnterpriseStatus(preferences.getString("company_name", "")),
        CompanyCheckCallback(fragment, 0),
      )
    }
  }
}
