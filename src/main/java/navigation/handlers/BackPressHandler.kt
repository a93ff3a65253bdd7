/*
 * Handles a system back press by branching on an integer kind fixed at construction. Kind 0 pops
 * the wrapped NavController's back stack, and kind 3 sends the OTP screen on to document
 * verification. Kind 4 turns any typed text left on the second job-post page into chips, writes
 * the collected input into the job post and navigates up. The source is held untyped and cast per
 * kind, so a source must be paired with the kind that expects it, and any other kind throws.
 */
package navigation.handlers

import com.lanletra.recruiter.ui.doc.verificationv3.DocVerificationScreenv3Fragment
import com.lanletra.recruiter.ui.postjob.ClientDetailsFragment
import com.lanletra.recruiter.ui.postjob.ContactDetailsFragment
import com.lanletra.recruiter.ui.postjob.EmailOTPVerificationFragment
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import androidx.activity.OnBackPressedCallback
import app.util.UiHelpers
import app.jobpost.JobPostHelpers
import app.common.StringUtils
import androidx.navigation.NavController

/**
 * Back press callback; [kind] selects the screen-specific action.
 */
class BackPressHandler private constructor(val source: Any?, val kind: Int, enabled: Boolean) : OnBackPressedCallback(enabled) {

    /**
     * Starts enabled, so the callback takes part in back handling as soon as it is registered.
     */
    constructor(source: Any?, kind: Int) : this(source, kind, true)

    /**
     * Kind 0 starts disabled and only pops the back stack once something enables it.
     */
    constructor(navController: NavController) : this(navController, 0, false)

    override fun handleOnBackPressed() {
        when(kind){
            0->{
                (source as NavController).popBackStack()
            }
            3->{
                (source as EmailOTPVerificationFragment).navigateToDocumentVerification()
            }
            4-> {
                val e = source as PostJobPageTwo
                // Check WorkingDays
                val wdText = e.binding.workingDaysInput.text.trim()
                if (wdText.isNotEmpty()) {
                    // matches requires the whole untrimmed text to be letters, digits, spaces,
                    // slashes or hyphens; for example "Mon-Fri" becomes a chip, while "Mon, Fri"
                    // fails on the comma and is not added.
                    val regex = Regex("^[A-Za-z0-9 /-]*")
                    val expId = regex
                    val matches = expId.matches(e.binding.workingDaysInput.text)
                    if (matches) {
                        val largerText = e.binding.workingDaysInput.text.trim().toString()
                        e.addCustomWorkingDaysChip(true, e.jobPostField?.workingDaysField?.options, largerText)
                    }
                }

                // Check Industry
                val indText = e.binding.industryInput.text.trim()
                if (indText.isNotEmpty()) {
                    val regex = Regex("^[A-Za-z0-9 /-]*")
                    val expId = regex
                    val matches = expId.matches(e.binding.industryInput.text)
                    if (matches) {
                        val largerText = e.binding.industryInput.text.trim().toString()
                        e.addCustomIndustryChip(true, e.jobPostField?.priorExperienceTypeField?.options, largerText)
                    }
                }

                // Check Skills
                val skillText = e.binding.skillsInput.text.trim()
                if (skillText.isNotEmpty()) {
                    val regex = Regex("^[A-Za-z0-9 /-]*")
                    val expId = regex
                    val matches = expId.matches(e.binding.skillsInput.text)
                    if (matches) {
                        val largerText = e.binding.skillsInput.text.trim().toString()
                        // Skills and perks go through StringUtils.toItemList, so one input can
                        // give several chips, while working days and industry each add one chip
                        // built from the whole trimmed text.
                        e.addSkillChips(StringUtils.toItemList(largerText), true)
                    }
                }

                // Check Perks
                val perkText = e.binding.perksInput.text.trim()
                if (perkText.isNotEmpty()) {
                    val regex = Regex("^[A-Za-z0-9 /-]*")
                    val expId = regex
                    val matches = expId.matches(e.binding.perksInput.text)
                    if (matches) {
                        val largerText = e.binding.perksInput.text.trim().toString()
                        e.addPerkChips(StringUtils.toItemList(largerText), true)
                    }
                }

                // Runs after all four chip steps, so the input collected from the page includes
                // the chips just added.
                val postJob = e.jobPost
                JobPostHelpers.applyChanges(postJob, e.collectInput())

                // Navigation comes last, after the job post has been updated.
                UiHelpers.findNavController(e).navigateUp()
            }
            // Other kinds are kept aside in BackPressHandlerLibraryCases.kt.
            else -> throw IllegalArgumentException("BackPressHandler: no app case $kind")
        }
    }
}
