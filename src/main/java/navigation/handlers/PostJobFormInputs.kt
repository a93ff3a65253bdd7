package navigation.handlers

import android.widget.EditText
import app.inapp.view.FormLayoutBinding
import com.lanletra.recruiter.ui.postjob.PostJobPageTwo
import com.squareup.moshi.Moshi

// The "other" text inputs of the post-job form (FormLayoutBinding) under the names the back
// handler reads them by: text still typed there becomes a chip before leaving the page.

/** The custom working-days input. */
val FormLayoutBinding.workingDaysInput: EditText
    get() = etWorkingDays

/** The custom industry input. */
val FormLayoutBinding.industryInput: EditText
    get() = etIndustry

/** The other-skills input. */
val FormLayoutBinding.skillsInput: EditText
    get() = etOtherJobSkills

/** The other-perks input. */
val FormLayoutBinding.perksInput: EditText
    get() = etOtherPerks1

/** The serializer the page's draft is written with (JobPostHelpers.applyChanges). */
fun PostJobPageTwo.collectInput(): Moshi = requireMoshi()
