/*
 * Reacts to a chip selection on the contact-details step by showing the company section and
 * switching between the consultant and company layouts and labels. It then logs the choice as an
 * analytics event. The mode fixed at construction decides which chips count as consultant. Mode 0
 * accepts both the consultancy chip and the recruiting-for-clients chip, and it also logs the
 * recruiter type. Any other mode accepts only the consultancy chip.
 */
package app.postjob.ui

import app.ui.credits.CommonUtils
import app.ui.text.getFragmentStepName
import app.ui.text.getScreenNameForFragment
import app.ui.text.hideKeyboard
import app.ui.text.setGone
import app.ui.text.show
import app.user.prefs.AnalyticsEvent
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import ui.chip.OnChipCheckedListener

class ContactTypeCheckedListener(
    private val fragment: ContactDetailsFragment,
    private val mode: Int
) : OnChipCheckedListener {

    override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
        when (mode) {
            0 -> {
                // Hides the keyboard raised by the full-name field before the layout below it
                // changes.
                fragment.binding.etFullName.hideKeyboard()
                fragment.binding.llCompany.show()
                val isConsultant: Boolean
                // Any checked id other than the two consultant chips falls into the company
                // branch, including ids of other chips in the group. For example, a checkedId of
                // recruiting_for_clients_chip gives isConsultant true here but false in the other
                // mode.
                if (checkedId != R.id.consultancy_selection_chip && checkedId != R.id.recruiting_for_clients_chip) {
                    fragment.binding.layoutConsultant.setGone()
                    fragment.binding.llCompanyInterview.show()
                    fragment.applyUserTypeLabels("Company")
                    isConsultant = false
                } else {
                    fragment.binding.layoutConsultant.show()
                    fragment.binding.llCompanyInterview.setGone()
                    fragment.applyUserTypeLabels("Consultancy")
                    isConsultant = true
                }
                // jobPost is nullable, so job_edit and job_id become the string "null" when no
                // post is attached, because toString is called on the null result.
                CommonUtils.trackFragmentEvent(
                    fragment,
                    AnalyticsEvent.CONTACT_DETAILS_IS_CONSULTANT,
                    mapOf(
                        "page" to fragment.getFragmentStepName(),
                        "screen_name" to fragment.getScreenNameForFragment(),
                        "job_edit" to fragment.jobPost?.hasJobId().toString(),
                        "job_id" to fragment.jobPost?.jobId.toString(),
                        "is_consultant" to isConsultant.toString(),
                        "is_first_job" to fragment.isFirstJob.toString(),
                        "recruiter_type" to fragment.getRecruiterType().name
                    )
                )
            }
            else -> {
                fragment.binding.etFullName.hideKeyboard()
                fragment.binding.llCompany.show()
                val isConsultant: Boolean
                // In this mode only the consultancy chip selects the consultant layout. Every
                // other id, recruiting-for-clients included, is treated as a company.
                if (checkedId == R.id.consultancy_selection_chip) {
                    fragment.binding.layoutConsultant.show()
                    fragment.binding.llCompanyInterview.setGone()
                    fragment.applyUserTypeLabels("Consultancy")
                    isConsultant = true
                } else {
                    fragment.binding.layoutConsultant.setGone()
                    fragment.binding.llCompanyInterview.show()
                    fragment.applyUserTypeLabels("Company")
                    isConsultant = false
                }
                // Logs the same event and keys as mode 0, but without recruiter_type.
                CommonUtils.trackFragmentEvent(
                    fragment,
                    AnalyticsEvent.CONTACT_DETAILS_IS_CONSULTANT,
                    mapOf(
                        "page" to fragment.getFragmentStepName(),
                        "screen_name" to fragment.getScreenNameForFragment(),
                        "job_edit" to fragment.jobPost?.hasJobId().toString(),
                        "job_id" to fragment.jobPost?.jobId.toString(),
                        "is_consultant" to isConsultant.toString(),
                        "is_first_job" to fragment.isFirstJob.toString()
                    )
                )
            }
        }
    }
}
