package app.postjob.ui

import app.common.UiUtils
import com.lanletra.recruiter.ui.postjob.PostJobPageOne

/** PostJobPageOneActions' case that nothing builds (mode 1, eligibility check), kept aside verbatim. */
class PostJobPageOneActionsLibraryCases(val pageOne: PostJobPageOne, @JvmField val mode: Int) : Function0<Unit> {
  override fun invoke() {
    when (mode) {
      1 -> {
        UiUtils.observeLiveData(pageOne, pageOne.postJobViewModel.jobPostEligibility(), CategorySelectListener(pageOne, 24))
      }
    }
  }
}
