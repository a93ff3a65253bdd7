/*
 * Handles each click on post-job page two by running the behaviour picked by action: scrolling an
 * input into view, opening a start or end time picker, revealing the contact field, storing the
 * WhatsApp choice, committing typed skills or perks as chips, or saving the draft and navigating.
 * Every branch reads and writes state held by the page, mainly its binding and its jobPost, and
 * passes chip, binding and error handling to page methods. Typed chip text is trimmed, must be
 * non-empty, and may use only ASCII letters, digits, spaces, slashes and hyphens before a chip is
 * added.
 */
package app.postjob.ui

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.common2.EditTextUtils
import app.ui.credits.CommonUtils
import app.ui.text.saveIncompleteJobPost
import app.ui.text.scrollToViewInParent
import app.ui.text.setGone
import app.ui.text.show
import app.ui.text.showTimePicker
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo

// One listener shared by several views on page two; action selects which click is handled.
class PostJobPageTwoClickListener(
    private val page: PostJobPageTwo,
    private val action: Int,
) : View.OnClickListener {

    /**
     * Any action value above 10 falls through to the skill-commit branch at the end.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val binding = page.binding
                binding.tvCallEdit.setGone()
                // A non-empty stored contact is used as is; a null or empty one falls back to the
                // saved "phone" preference, which defaults to an empty string.
                val contact = page.jobPost.jobContact.takeIf { !it.isNullOrEmpty() }
                    ?: AppPrefs.preferences.getString("phone", "")
                binding.etJobContact.setText(contact)
                // Focus is requested before the keyboard is asked for; if the input service is
                // missing, only the keyboard step is skipped.
                binding.etJobContact.let { input ->
                    input.requestFocus()
                    (input.context.getSystemService("input_method") as InputMethodManager?)?.showSoftInput(
                        input,
                        0
                    )
                }
                binding.tilJobContact.show()
                page.bindContact(false)
            }

            1 -> {
                val jobPost = page.jobPost
                // The flag is stored before tracking, so the whatsapp_enable value sent is the
                // checkbox state after this click, and bindPhoneNumber then runs against the
                // updated post.
                jobPost.isWhatsappEnable = page.binding.checkBoxSeven.isChecked
                CommonUtils.trackFragmentEvent(
                    page,
                    AnalyticsEvent.POST_PAGETWO_WHATSAPP_ENABLE_CLICKED,
                    mapOf(
                        Pair("job_edit", "${jobPost.hasJobId()}"),
                        Pair("job_id", "${jobPost.jobId}"),
                        Pair("whatsapp_enable", "${jobPost.isWhatsappEnable}"),
                        Pair("is_first_job", "${page.isDraft}")
                    ),
                )
                page.bindPhoneNumber()
            }

            // Actions 2, 6, 7, 8 and 10 only scroll their input within scrollView.
            2 -> scrollToViewInParent(page.binding.monitoringEdit, page.binding.scrollView)
            3 -> {
                CommonUtils.trackFragmentEvent(
                    page,
                    AnalyticsEvent.POST_PAGETWO_START_TIME_CLICKED,
                    mapOf(
                        Pair("job_id", "${page.jobPost.jobId}"),
                        Pair("job_edit", "${page.jobPost.hasJobId()}"),
                        Pair("is_first_job", "${page.isDraft}")
                    ),
                )
                // The picker opens preset to 09:00, and the chosen time goes to
                // TimeSelectionObserver with index 0, observed through the view lifecycle owner so
                // delivery is tied to the fragment's view.
                page.binding.tvStartTime.showTimePicker(
                    time = "09:00",
                    message = page.getString(R.string.job_timing_select_start)
                ).observe(page.viewLifecycleOwner, TimeSelectionObserver(page, 0))
            }

            4 -> {
                val binding = page.binding
                // All four inputs are checked the same way: "Night shift/2" passes, while "Café"
                // or "C++" fails the whole-string match and is dropped without any message.
                if (binding.codeEdit.text.trim().isNotEmpty() &&
                    Regex("^[A-Za-z0-9 /-]*").matches(binding.codeEdit.text.trim().toString())
                ) {
                    val text = binding.codeEdit.text.trim().toString()
                    // codeEdit text goes to the working-days chip method and emailEdit text to the
                    // industry chip method; a null jobPostField passes null options instead of
                    // skipping the call.
                    page.addCustomWorkingDaysChip(true, page.jobPostField?.workingDaysField?.options, text)
                }
                if (binding.emailEdit.text.trim().isNotEmpty() &&
                    Regex("^[A-Za-z0-9 /-]*").matches(binding.emailEdit.text.trim().toString())
                ) {
                    val text = binding.emailEdit.text.trim().toString()
                    page.addCustomIndustryChip(true, page.jobPostField?.priorExperienceTypeField?.options, text)
                }
                if (binding.etOtherJobSkills.text.trim().isNotEmpty() &&
                    Regex("^[A-Za-z0-9 /-]*").matches(binding.etOtherJobSkills.text.trim().toString())
                ) {
                    val text = binding.etOtherJobSkills.text.trim().toString()
                    page.addSkillChips(listOf(text), true)
                }
                if (binding.etOtherPerks1.text.trim().isNotEmpty() &&
                    Regex("^[A-Za-z0-9 /-]*").matches(binding.etOtherPerks1.text.trim().toString())
                ) {
                    val text = binding.etOtherPerks1.text.trim().toString()
                    page.addPerkChips(listOf(text), true)
                }
                // Saving runs only after all four inputs have been offered to their chip methods,
                // and navigation follows the save.
                page.jobPost.saveIncompleteJobPost(page.requireMoshi())
                I0.UiHelpers.navController(page).u()
            }

            5 -> {
                CommonUtils.trackFragmentEvent(
                    page,
                    AnalyticsEvent.POST_PAGETWO_END_TIME_CLICKED,
                    mapOf(
                        Pair("job_edit", "${page.jobPost.hasJobId()}"),
                        Pair("job_id", "${page.jobPost.jobId}"),
                        Pair("is_first_job", "${page.isDraft}")
                    ),
                )
                // Works like the start-time branch, preset to 18:00 and delivering to
                // TimeSelectionObserver with index 1.
                page.binding.tvEndTime.showTimePicker(
                    time = "18:00",
                    message = page.getString(R.string.job_timing_select_end)
                ).observe(page.viewLifecycleOwner, TimeSelectionObserver(page, 1))
            }

            6 -> scrollToViewInParent(page.binding.emailEdit, page.binding.scrollView)
            7 -> scrollToViewInParent(page.binding.codeEdit, page.binding.scrollView)
            8 -> scrollToViewInParent(page.binding.etOtherPerks1, page.binding.scrollView)
            9 -> {
                // hideLayout runs first on every path, including both early returns below.
                page.hideLayout()
                val binding = page.binding
                // Text already listed in errorFields is cleared without adding a chip or showing
                // the perks error.
                if (page.errorFields.contains(binding.etOtherPerks1.text.trim().toString())) {
                    EditTextUtils.clearInput(binding.etOtherPerks1)
                    return
                }
                if (binding.etOtherPerks1.text.trim().isNotEmpty() &&
                    Regex("^[A-Za-z0-9 /-]*").matches(binding.etOtherPerks1.text.trim().toString())
                ) {
                    page.addPerkChips(listOf(binding.etOtherPerks1.text.trim().toString()), true)
                    EditTextUtils.clearInput(binding.etOtherPerks1)
                    return
                }
                // Reached only when the text is empty or contains a character outside the allowed set.
                page.showPerksError()
            }

            10 -> scrollToViewInParent(page.binding.etOtherJobSkills, page.binding.scrollView)
            else -> {
                // An already selected skill only clears the input, so no duplicate chip is added;
                // empty text or text with disallowed characters rebinds the skills instead.
                page.hideLayout()
                val text = page.binding.etOtherJobSkills.text.trim().toString()
                when {
                    // A "Forklift" entry that is not yet selected adds a chip and clears the
                    // input, while an unselected "C++" fails the pattern and reaches
                    // bindSkills(true).
                    text.isNotEmpty() && !page.selectedSkills.contains(text) && Regex("^[A-Za-z0-9 /-]*").matches(text) -> {
                        page.addSkillChips(listOf(text), true)
                        EditTextUtils.clearInput(page.binding.etOtherJobSkills)
                    }
                    page.selectedSkills.contains(text) -> {
                        EditTextUtils.clearInput(page.binding.etOtherJobSkills)
                    }
                    else -> page.bindSkills(true)
                }
            }
        }
    }
}
