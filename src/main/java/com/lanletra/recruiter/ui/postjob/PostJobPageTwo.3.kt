package com.lanletra.recruiter.ui.postjob

import app.common.isEmptyValue
import app.common2.inputText
import app.common2.setInputText
import app.companysearch.ChoiceAdapter
import app.inapp.view.FormLayoutBinding
import app.postjob.ui.ChipActionHandler
import app.postjob.ui.ClearFilterClickListener
import app.postjob.ui.PostJobPageTwoBase
import app.postjob.ui.PostJobPageTwoCallback
import app.postjob.ui.PostJobPageTwoClickListener
import app.postjob.ui.PostJobPageTwoKeyListener
import app.postjob.ui.PostJobTextWatcher2
import app.ui.text.addAfterTextChangedListener
import app.ui.text.addRegexFilter
import app.ui.text.applyForegroundColor
import app.ui.text.scrollToViewInParent
import app.ui.text.setGone
import app.ui.text.setVisible
import app.ui.text.shake
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entitiesv2.AdditionalFeeApplicableField
import com.lanletra.recruiter.base.entitiesv2.AmountField
import com.lanletra.recruiter.base.entitiesv2.CompanyPerksField
import com.lanletra.recruiter.base.entitiesv2.CompanyPerksTextField
import com.lanletra.recruiter.base.entitiesv2.EnglishField
import com.lanletra.recruiter.base.entitiesv2.IdLabelObject
import com.lanletra.recruiter.base.entitiesv2.ReasonField
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONArray

// Renders the other-perks, fee, English, experience and
// error-highlight sections of the post-job form.
class PostJobPageTwo : PostJobPageTwoBase() {

    lateinit var jobPost: JobPost

    var autoSaveJob: Job? = null

    var chipsJob: Job? = null

    var isEdit: Boolean = false

    var pendingJobId: Int? = null

    lateinit var binding: FormLayoutBinding

    var benefitsArray: JSONArray? = null

    var questionsJson: JSONArray? = null

    fun renderOtherPerks(
        companyPerks: CompanyPerksField?,
        perksText: CompanyPerksTextField?,
    ) {

        // If neither perks field is visible, the label and the custom-perk button are hidden. If
        // only the text field is visible, the chip group is hidden.
        val isVisible =
            (companyPerks?.visible == true || perksText?.visible == true)

        if (isVisible) {

            if (companyPerks?.visible == true) {

                if (perksText?.visible != true) {
                    binding.addCustomOtherPerks.setGone()
                }

            } else {

                binding.OtherPerksChipGroup.setGone()
            }

        } else {

            binding.tvPerkLabel.setGone()
            binding.addCustomOtherPerks.setGone()

        }

        // Whenever the options field is visible, the custom-perk button is hidden, whatever the
        // text field's visibility.
        if (companyPerks?.visible == true) {

            binding.addCustomOtherPerks.setGone()

            binding.etOtherPerks1.setOnKeyListener(
                PostJobPageTwoKeyListener(this, 0)
            )

            binding.etOtherPerks1.addTextChangedListener(
                PostJobTextWatcher2(this, 4)
            )

            binding.etOtherPerks1.setOnClickListener(
                PostJobPageTwoClickListener(this, 8)
            )

            binding.descriptionText.setOnClickListener(
                PostJobPageTwoClickListener(this, 9)
            )

            // Android's setOnClickListener marks the view clickable, so this must come after the
            // listener is set or it would be undone.
            binding.descriptionText.isClickable = false

            val chips = companyPerks.options
            val selected = jobPost.jobPerks

            binding.OtherPerksChipGroup.removeAllViews()

            // Cancel any earlier chip build first; otherwise two coroutines could add chips to the
            // group that was just cleared, leaving duplicates.
            autoSaveJob?.cancel()

            // Launched in lifecycleScope, so chip building stops when the lifecycle ends.
            autoSaveJob =
                lifecycleScope.launch {

                    chips?.forEach { perk ->

                        val newChip =
                            Chip(requireContext())

                        newChip.text =
                            perk.label

                        newChip.isCheckable =
                            true

                        // A chip starts checked only if its id is in jobPost.jobPerks. A null
                        // selection leaves every chip unchecked.
                        newChip.isChecked =
                            selected?.contains(perk.id) == true

                        binding.OtherPerksChipGroup.addView(newChip)
                    }
                }

            // Input is limited to letters, digits, spaces, commas, slashes and hyphens.
            binding.etOtherPerks1
                .addRegexFilter(Regex("^[A-Za-z0-9 ,/-]*"))
        }
    }

    fun renderFeeFields(
        feeApplicable: AdditionalFeeApplicableField?,
        amount: AmountField?,
        reason: ReasonField?,
    ) {

        if (feeApplicable?.visible == true) {

            binding.line.setVisible()

            with(binding.tvLabelFee) {

                // The label always ends in " * ". For a label "Fee" the text is "Fee * ", the star
                // is at index 4, and the span covers [4, 5).
                val original = "${feeApplicable.label} * "
                val spannable =
                    SpannableStringBuilder(original)
                val starIndex = original.indexOf('*')
                if (starIndex > -1) {
                    // SPAN_INCLUSIVE_INCLUSIVE lets text inserted at either edge of the star take
                    // the same color.
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.primary
                            )
                        ),
                        starIndex,
                        starIndex + 1,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }

                text = spannable
                setVisible()
            }

            with(binding.cgFee) {

                setVisible()

                // True checks chip_two and false checks chip_one. Null leaves the group with no
                // chip checked.
                when (jobPost.is_additional_fee_applicable) {
                    true ->
                        check(R.id.chip_two)

                    false ->
                        check(R.id.chip_one)

                    else -> {}
                }
            }

        } else {

            binding.line.setGone()
            binding.tvLabelFee.setGone()
            binding.cgFee.setGone()

        }

        if (amount?.visible == true) {

            jobPost.amount
                ?.let {

                    // Keeps at most the first five characters of the stored amount, e.g. 1234567
                    // becomes "12345".
                    val asteriskStr =
                        it
                            .toString()
                            .let { asteriskStr ->

                                if (
                                    asteriskStr.length >
                                    5
                                ) {

                                    asteriskStr
                                        .subSequence(
                                            0,
                                            5
                                        )
                                        .toString()

                                } else {
                                    asteriskStr
                                }
                            }

                    binding.etAmount.setInputText(asteriskStr)

                    // Reads the field back and stores the parsed value, so jobPost.amount matches
                    // what is shown. If the text is null, the amount becomes null.
                    binding.etAmount.text
                        ?.inputText()
                        ?.toInt()
                        .also { modifiedAmount ->
                            jobPost.amount = modifiedAmount
                        }

                }

            // The watcher is attached only after the stored amount is written into the field, so
            // filling the field does not trigger it.
            binding.etAmount.addTextChangedListener(
                PostJobTextWatcher2(this, 5)
            )

        } else {

            binding.etAmount.setGone()

        }

        if (reason?.visible == true) {

            jobPost.reason
                ?.let {
                    binding.etReason.setText(it)
                }

            // Like the amount watcher, this is added after the stored reason is filled in.
            binding.etReason.addAfterTextChangedListener(
                PostJobPageTwoCallback(this, 12)
            )

        } else {

            binding.etReason.setGone()

        }
    }

    fun renderEnglish(english: EnglishField?) {

        if (english?.visible == true) {

            // A visible English field always marks English as required. A hidden one clears both
            // the requirement and the fluency.
            jobPost.isEnglishRequired =
                true

            binding.tvEnglishLabel.setVisible()

            binding.rvEnglish.setVisible()

            english.options?.let { options ->

                val adapter =
                    ChoiceAdapter(
                        requireContext(),
                        options
                            .map { it.label }
                    )

                binding.chipEnglish.setOnCloseIconClickListener(
                    ClearFilterClickListener(this, adapter, 1)
                )

                adapter.onChipClick =
                    ChipActionHandler(this, options, 2)

                if (
                    !jobPost.englishFluency
                        .isEmptyValue()
                ) {

                    val fluency = jobPost.englishFluency

                    // Fluency must parse as an integer, because it is matched against option ids.
                    // If no option matches, the chip is still shown but with null text.
                    if (fluency != null && fluency.toIntOrNull() != null) {

                        val filterId =
                            jobPost.englishFluency?.toInt()

                        val filterVal =
                            options.find {
                                it.id == filterId
                            }

                        adapter.setSelectedValue(
                            filterVal?.label
                        )

                        with(binding.chipEnglish) {

                            setVisible()

                            // The chosen value is shown as a closable chip in place of the option
                            // list.
                            binding.rvEnglish.setGone()

                            text =
                                filterVal?.label
                        }
                    }
                }

                // The adapter is attached only after any saved selection has been set on it.
                binding.rvEnglish.adapter =
                    adapter
            }

        } else {

            jobPost.englishFluency = null
            jobPost.isEnglishRequired = null

            binding.tvEnglishLabel.setGone()
            binding.rvEnglish.setGone()

        }
    }

    fun highlightError(
        containerInfo: View?,
        labelInfo: TextView?,
        valueInfo: TextView?,
        edit: EditText?
    ) {

        // Scrolls the container into view first, so the shake and recolor happen where the user
        // can see them.
        containerInfo.scrollToViewInParent(binding.scrollView)

        shake(containerInfo)

        shake(labelInfo)

        labelInfo.applyForegroundColor()

        shake(valueInfo)

        valueInfo.applyForegroundColor()

        // Only a supplied EditText gets the shake and the dashed error border.
        if (edit != null) {

            shake(edit)

            edit.setBackgroundResource(R.drawable.bg_edit_stroke_dashed)

        }
    }

    /**
     * Marks both experience spinners, since the error covers the pair.
     */
    fun showExperienceError() {

        binding.tvRequiredLabel
            .scrollToViewInParent(binding.scrollView)

        shake(binding.layoutExp)

        shake(binding.tvRequiredLabel)

        binding.tvRequiredLabel.applyForegroundColor()

        shake(binding.tvExpError)

        binding.tvExpError.applyForegroundColor()

        binding.spinnerTwo
            .setBackgroundResource(R.drawable.bg_field_error)

        binding.spinnerOne
            .setBackgroundResource(R.drawable.bg_field_error)
    }

    /**
     * Only IdLabelObject items become chips, and the one whose id equals isIdentity starts
     * checked. A null list leaves the group empty.
     */
    fun renderChips(list: List<*>?, chips: ChipGroup, isIdentity: Int?) {

        chips.removeAllViews()

        // Uses its own job, separate from the perks chip job, so the two builds never cancel each
        // other.
        chipsJob?.cancel()

        chipsJob =
            lifecycleScope.launch {

                list
                    ?.filterIsInstance<IdLabelObject>()
                    ?.forEach { item ->

                        val newChip =
                            Chip(requireContext())

                        newChip.text =
                            item.label

                        newChip.isCheckable =
                            true

                        newChip.isChecked =
                            item.id == isIdentity

                        chips.addView(newChip)
                    }
            }
    }
}
