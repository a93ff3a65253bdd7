/*
 * Fills one applicant row of a RecyclerView list from an Applicant, and routes taps on its chips,
 * resume link, experience link and info-tag icon to SolroBexCallback as CandidateActionType
 * values. bindApplicant is the only method. It resets each section and shows or hides it. For
 * address, languages, salary, skills, experience and industry, it splits the text into a plain
 * part and a detail part, and draws the detail through the shared blurFilter on a software layer.
 * A holder is rebound to different applicants, so most sections set visibility on both branches
 * and clear the mask filter when hidden. Two local flags from the asset and resume sections pick
 * the education label's start margin at the end.
 */
package app.ui.fragments

import android.content.Context
import android.graphics.BlurMaskFilter
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.solrobex.CandidateActionHandler
import app.solrobex.CandidateActionType
import app.solrobex.SolroBexCallback
import app.inapp.view.ApplicantItemBinding
import androidx.recyclerview.widget.RecyclerView.ViewHolder as RecyclerViewHolder
import app.ui.text.loadImageWithDefault
import app.ui.text.pxToDp
import app.ui.text.setGone
import app.ui.text.setInvisible
import app.ui.text.setThrottledClickListener
import app.ui.text.show
import app.utils.isBlankOrNotApplicable
import com.lanletra.base.utils.toHtmlSpan
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.entities.responsemanager.Applicant
import java.util.Locale
import kotlin.text.Regex

/**
 * Holds the views of one applicant row. clickListener receives every user action raised here, and
 * context supplies the strings and dimensions.
 */
class ApplicantViewHolder(
    val context: Context,
    val clickListener: SolroBexCallback?,
    val actionHandler: CandidateActionHandler?,
    itemView: View
) : RecyclerViewHolder(itemView) {

    /**
     * Bound once per holder and reused by every bindApplicant call on this row.
     */
    val binding = ApplicantItemBinding.bind(itemView)

    // Blur used for the masked profile details
    val blurFilter = BlurMaskFilter(28f, BlurMaskFilter.Blur.NORMAL)

    /**
     * Rebinds the row for the given applicant and must run on each bind, since every listener
     * captures this applicant. When applicantProfile is null, the profile sections are skipped.
     * The info text, invite chip, experience toggle and education margin are still set, and both
     * flags stay false, so the margin falls back to 15sdp.
     */
    fun bindApplicant(applicant: Applicant) {
        binding.apply {
            // Passes a copy whose status is "r_rejected". The bound applicant object keeps its own
            // status.
            chipRemove.setThrottledClickListener {
                clickListener?.onAction(
                    applicant.copy(status = "r_rejected"),
                    CandidateActionType.MOVE_TO_DISCARDED
                )
            }


            chipCall.setThrottledClickListener {
                clickListener?.onAction(applicant, CandidateActionType.CALL)
            }

            chipInvite.setThrottledClickListener {
                clickListener?.onAction(
                    applicant,
                    CandidateActionType.MOVE_TO_INTERVIEW
                )
            }

            // Drive the start offset of the education label below
            var isAssetShown = false
            // Both flags stay false unless their section is shown. They are read only at the end,
            // to pick tvEdu's start margin.
            var isResumeShown = false

            applicant.applicantProfile?.let { applicantProfile ->
                ivProfile.loadImageWithDefault(
                    fallbackResId = if (applicantProfile.gender?.contains("Female") == true) {
                        R.drawable.ic_female_lanletra
                    } else {
                        R.drawable.ic_male_lanletra
                    },
                    url = applicantProfile.profilePicture
                )

                val applicantName = applicantProfile.fullName?.let {
                    it.replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                    }
                }

                // Address
                tvAddressPrimary.text = ""
                // Text and blur are reset first, because a reused holder may still carry the
                // previous applicant's blurred address. Only a two-part split sets them again.
                tvAddressPrimary.paint.maskFilter = null
                tvAddressSecondary.text = ""
                applicantProfile.address?.let { fullAddress ->
                    val splitAddress = fullAddress.split(",", limit = 2) // Split into 2 parts
                    // Splits at the first comma only. For example, "Sector 5, Noida, UP" gives
                    // "Sector 5" (blurred) and ", Noida, UP" (plain). An address with no comma
                    // leaves both views empty.
                    if (splitAddress.size == 2) {
                        tvAddressPrimary.apply {
                            text = splitAddress[0]

                            // Apply blur effect
                            setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                            // BlurMaskFilter is not drawn on hardware-accelerated canvases, so the
                            // software layer set just before is needed for the blur to appear. The
                            // same pair is repeated in every blurred section below.
                            paint.setMaskFilter(blurFilter)
                        }
                        tvAddressSecondary.text = ", ${splitAddress[1]}" // Remaining part
                    }
                }


                // Qualification
                applicantProfile.qualification.let {
                    if (it.isBlankOrNotApplicable()) {
                        tvEdu.setGone()
                    } else {
                        tvEdu.show()
                        tvEdu.text = it
                    }
                }

                // Asset
                applicantProfile.assets.let {
                    if (it.isBlankOrNotApplicable()) {
                        tvAssest.setGone()
                        isAssetShown = false
                    } else {
                        tvAssest.show()
                        tvAssest.text = it
                        // Sets the flag that widens or narrows tvEdu's margin at the end of the
                        // bind.
                        isAssetShown = true
                    }
                }

                // Language Section
                applicantProfile.languages.let { language ->
                    if (language.isBlankOrNotApplicable()) {
                        tvLanguageDetail.paint.maskFilter = null
                        // The blur is cleared only on this hidden branch. The shown branches below
                        // set it again when a split succeeds.
                        llLanguage.setGone()
                    } else {
                        llLanguage.show()

                        tvLanguageTitle.apply {
                            language?.let {
                                when {
                                    // "Understands" is checked before "Speaks", so text containing
                                    // both splits at "Understands". Example: "Hindi Understands
                                    // English" gives the title "Hindi  Understands " and the
                                    // blurred detail " English". Text with neither word leaves the
                                    // title and detail unchanged.
                                    it.contains("Understands") -> {
                                        val splitLanguage = it.split("Understands", limit = 2)
                                        if (splitLanguage.size == 2) {
                                            text = "${splitLanguage[0]} Understands "
                                            tvLanguageDetail.apply {
                                                text = splitLanguage[1]

                                                // Apply blur effect
                                                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                                paint.setMaskFilter(blurFilter)
                                            }
                                        }
                                    }

                                    it.contains("Speaks") -> {
                                        val splitLanguage = it.split("Speaks", limit = 2)
                                        if (splitLanguage.size == 2) {
                                            text = "${splitLanguage[0]} Speaks "
                                            tvLanguageDetail.apply {
                                                text = splitLanguage[1]

                                                // Apply blur effect
                                                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                                paint.setMaskFilter(blurFilter)
                                            }
                                        }
                                    }
                                }
                            }
                        }


                    }
                }

                // Salary Section
                applicantProfile.salaryText.let { salary ->
                    if (salary.isBlankOrNotApplicable()) {
                        llSalary.setGone()
                        tvSalaryValue.paint.maskFilter = null
                    } else {
                        llSalary.show()

                        if (salary != null) {
                            // Split around the first amount written with a comma
                            val salaryPattern =
                                Regex("\\d+,\\d+") // Matches numbers with commas (e.g., 15,000)
                            // Splits at the first comma-grouped number and drops that number.
                            // Example: "Expected 15,000 monthly" gives "Expected " and " monthly".
                            // Text with no such number, such as "15000", yields one part and
                            // leaves all three views unchanged.
                            val splitSalary = salaryPattern.split(salary, 2)

                            if (splitSalary.size == 2) {
                                // Text before the amount
                                tvSalaryPrefix.text = splitSalary[0]

                                // Blurred placeholder amount
                                tvSalaryValue.apply {
                                    // The amount taken from the salary text is never shown. This
                                    // view always gets the same fixed text, drawn under blur.
                                    text = "25,000"

                                    // Apply blur effect
                                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                    paint.setMaskFilter(blurFilter)
                                }

                                // Text after the amount
                                tvSalarySuffix.text = " ${splitSalary[1]}"
                            }
                        }
                    }
                }


                // Skills Section
                val skillPattern = Regex("\\bin\\b")
                // skillPattern matches "in" only as a whole word, so "Skilled in Kotlin" splits
                // but "Training" does not. The same pattern is reused for experience and industry.
                applicantProfile.skills.let { skill ->
                    if (skill.isBlankOrNotApplicable()) {
                        llSkills.setGone()
                        tvSkills.paint.maskFilter = null
                    } else {
                        llSkills.show()

                        applicantProfile.skills?.let {

                            // Splits at the first "in" that stands as a whole word. A string
                            // without one leaves both views untouched.
                            val splitSkill = skillPattern.split(it, limit = 2)
                            if (splitSkill.size == 2) {
                                // Example: "Expert in Excel" splits into "Expert " and " Excel",
                                // so the label reads "Expert  in " and the blurred detail reads "
                                // Excel".
                                tvSkillsLabel.text = splitSkill[0] + " in "
                                tvSkills.apply {
                                    text = splitSkill[1]

                                    // Apply blur effect
                                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                    paint.setMaskFilter(blurFilter)
                                }
                            }
                        }


                    }
                }


                // Experience Section
                applicantProfile.experience.let { experiences ->
                    if (experiences.isNullOrEmpty()) {
                        llExp.setGone()
                        flExperience.setGone()
                        tvExpDetail.paint.maskFilter = null
                    } else {
                        llExp.show()

                        // A single entry fills the first-line views and keeps the extra-experience
                        // frame hidden. Two or more entries show the frame and the more-count
                        // link.
                        if (experiences.size == 1) {
                            experiences[0]?.let {

                                val splitSkill = skillPattern.split(it, limit = 2)
                                if (splitSkill.size == 2) {
                                    tvExpLabel.text = (splitSkill[0] + " in ").toHtmlSpan()
                                    tvExpDetail.apply {
                                        text = splitSkill[1]

                                        // Apply blur effect
                                        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                        paint.setMaskFilter(blurFilter)
                                    }
                                }

                            }
                            flExperience.setGone()
                        } else {
                            flExperience.show()
                            tvAdditionalExp.show()

                            // Index 0 fills the blurred first line. Every later index writes the
                            // same count text and list text again, so the result matches a single
                            // write.
                            experiences.forEachIndexed { index, experience ->
                                if (index == 0) {
                                    experience?.let {
                                        val splitSkill = skillPattern.split(it, limit = 2)
                                        if (splitSkill.size == 2) {
                                            tvExpLabel.text = (splitSkill[0] + " in ").toHtmlSpan()
                                            tvExpDetail.apply {
                                                text = splitSkill[1]

                                                // Apply blur effect
                                                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                                paint.setMaskFilter(blurFilter)
                                            }
                                        }


                                    }
                                } else {
                                    // The count argument is experienceFormatted's size minus one.
                                    // With three entries there, it passes 2.
                                    val additionalText =
                                        context.getString(R.string._n_more, applicantProfile.experienceFormatted?.size?.minus(1))
                                    tvAdditionalExp.text =
                                        additionalText.toHtmlSpan()
                                    // Entries after the first are joined one per line, with null
                                    // entries as empty lines, and rendered as HTML.
                                    tvExtraExp.text =
                                        experiences.subList(1, experiences.size)
                                            .joinToString("\n") { it.orEmpty() }.toHtmlSpan()
                                }
                            }
                        }
                    }
                }

                // Industry Section
                applicantProfile.industries.let { industry ->
                    if (industry.isNullOrEmpty()) {
                        tvIndustryDetail.paint.maskFilter = null
                        llIndustry.setGone()
                    } else {
                        llIndustry.show()


                        // Uses the same whole-word split as skills. An industry string without a
                        // standalone "in" leaves the label and detail unchanged.
                        applicantProfile.industries?.let {
                            val splitSkill = skillPattern.split(it, limit = 2)
                            if (splitSkill.size == 2) {
                                tvIndustryLabel.text = splitSkill[0] + " in "
                                tvIndustryDetail.apply {
                                    text = splitSkill[1]

                                    // Apply blur effect
                                    setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                                    paint.setMaskFilter(blurFilter)
                                }
                            }
                        }
                    }
                }


                // Resume Section
                applicantProfile.resumeUrl.let {
                    if (it.isBlankOrNotApplicable()) {
                        tvViewResume.setGone()
                        isResumeShown = false
                    } else {
                        tvViewResume.show()
                        // Resume taps pass a 2000 ms delayMillis to the throttled listener. The
                        // other listeners use its default.
                        tvViewResume.setThrottledClickListener(delayMillis = 2000) {
                            clickListener?.onAction(applicant, CandidateActionType.VIEW_RESUME)
                        }
                        isResumeShown = true
                    }
                }

                // Active Time
                applicantProfile.lastActive.let {
                    if (it.isBlankOrNotApplicable()) {
                        // Uses setInvisible, as tvInfoText does below, while the other empty
                        // sections use setGone.
                        tvLastActive.setInvisible()
                    } else {
                        tvLastActive.show()
                        tvLastActive.text = it
                    }
                }
            }

            applicant.infoText.let {
                if (it.isBlankOrNotApplicable()) {
                    tvInfoText.setInvisible()
                } else {
                    tvInfoText.show()

                    // Only the exact text "Database Match" gets the end icon and touch listener.
                    // Any other text clears both.
                    if (applicant.infoText == "Database Match") {
                        tvInfoText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            R.drawable.ic_account_details, 0
                        )
                        tvInfoText.compoundDrawablePadding = 20.pxToDp().toInt()

                        // Only ACTION_UP is checked, and it counts as a hit when its x is at or
                        // past the width minus totalPaddingEnd.
                        tvInfoText.setOnTouchListener { v, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                // Get the touch X-coordinate where the icon area starts
                                val drawableStart = tvInfoText.width - tvInfoText.totalPaddingEnd

                                // Check if the touch event is on the drawable
                                if (event.x >= drawableStart ) {
                                    // Handle drawable click
                                    clickListener?.onAction(applicant, CandidateActionType.TAP_ON_DATABASE_TAG_ICON)
                                    // Worked numbers: a width of 300 and a totalPaddingEnd of 60
                                    // put the icon edge at 240. An up event at x 250 fires
                                    // TAP_ON_DATABASE_TAG_ICON and consumes the event. Returning
                                    // false in every other case lets the TextView handle the touch
                                    // as usual.
                                    true
                                } else {
                                    false
                                }
                            } else {
                                false
                            }
                        }
                    } else {
                        tvInfoText.setCompoundDrawablesWithIntrinsicBounds(
                            0, 0,
                            0, 0
                        )
                        tvInfoText.compoundDrawablePadding = 0.pxToDp().toInt()
                        // Removes any icon listener left on a reused row by an earlier "Database
                        // Match" bind.
                        tvInfoText.setOnTouchListener(null)
                    }

                    tvInfoText.text = applicant.infoText

                }
            }
            (applicant.status in listOf(
                "reco_r_invited", "r_shortlisted"
            )).also { isInvited ->
                if (isInvited) {
                    // The statuses "reco_r_invited" and "r_shortlisted" show the chip as checked
                    // and disabled, so it cannot be pressed again. Any other status restores the
                    // enabled, unchecked contact chip.
                    chipInvite.text = context.getString(R.string.contacted)
                    chipInvite.setCheckedIconVisible(true)
                    chipInvite.setTextStartPaddingResource(R.dimen._17sdp)
                    chipInvite.isCheckable = true
                    chipInvite.isChecked = true
                    chipInvite.isEnabled = false
                } else {
                    chipInvite.apply {
                        setCheckedIconVisible(false)
                        isCheckable = false
                        isChecked = false
                        setTextStartPaddingResource(R.dimen._10sdp)
                        text = context.getString(R.string.contact)
                        isEnabled = true
                    }
                }
            }


            tvAdditionalExp.setThrottledClickListener {
                clickListener?.onAction(applicant, CandidateActionType.VIEW_EXPERIENCE)
            }

            // isExpVisible picks the collapsed count link or the expanded list. This runs after
            // the experience section, so it overrides the tvAdditionalExp.show() done there.
            if (applicant.isExpVisible) {
                tvAdditionalExp.setGone()
                tvExtraExp.show()
            } else {
                tvAdditionalExp.show()
                tvExtraExp.setGone()
            }

            (tvEdu.layoutParams as ConstraintLayout.LayoutParams).apply {

                // Example: an applicant with a resume but no assets gets the 10sdp start margin,
                // and one with neither gets 15sdp.
                if (isResumeShown || isAssetShown) {
                    marginStart = context.resources.getDimensionPixelSize(R.dimen._10sdp).toInt()
                } else {
                    marginStart = context.resources.getDimensionPixelSize(R.dimen._15sdp).toInt()
                }
            }

        }
    }
}
