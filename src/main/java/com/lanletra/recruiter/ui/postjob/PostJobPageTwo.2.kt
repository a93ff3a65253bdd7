package com.lanletra.recruiter.ui.postjob

import app.companysearch.ChoiceAdapter
import app.companysearch.MultiChoiceAdapter
import app.inapp.view.FormLayoutBinding
import app.postjob.ui.PostJobPageTwoBase
import app.ui.text.StyledTypefaceSpan
import app.ui.text.getTypefaceRegular
import app.ui.text.getTypefaceSemiBold
import app.ui.text.clearFieldStyle
import app.ui.text.data
import app.ui.text.pricingOptions
import app.ui.text.setGone
import app.ui.text.show
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import com.google.android.flexbox.FlexboxLayoutManager
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.JobPost
import com.lanletra.recruiter.base.entities.User
import com.lanletra.recruiter.base.entitiesv2.AssetsField
import app.user.prefs.AppPrefs
import androidx.core.content.ContextCompat as ContextColors
class PostJobPageTwo : PostJobPageTwoBase() {

    lateinit var jobPost: JobPost

    lateinit var user: User
    var isEditMode = false
    var allowDuplicate: Boolean? = null

    lateinit var binding: FormLayoutBinding

    val fieldErrors = HashMap<String, String?>()
    val errorFields = HashSet<String>()
    val fieldValues = HashMap<String, Any?>()
    val editedFields = HashSet<String>()

    var importantNote: String? = null
    var draftDescription: String? = null

    var categoryName: String? = null
    var pendingValue: String? = null

    var jobPostId: Int? = null
    var isDraft = false

    fun bindSalary() {
        val salaryError = jobPost.minSal.isNullOrEmpty() || jobPost.maxSal.isNullOrEmpty()
        binding.inputLayoutThree.error = null
        binding.inputLayoutFour.error = null
        // The label gets data only when both salary bounds are non-empty.
        binding.tvSalaryLabel.data = if (salaryError) null else "data"
        binding.tvSalaryError.setGone()
        binding.etMinSalary.clearFieldStyle()
        binding.etMaxSalary.clearFieldStyle()
    }

    fun bindSkills() {
        binding.tvSkillError.setText(R.string.hint_tag_skills)
        // A null or empty skills list leaves the label without data.
        binding.tvSkillLabel.data = jobPost.jobSkills?.takeIf { it.isNotEmpty() }?.let { "data" }
        binding.tvSkillError.setGone()
    }

    fun bindPerks() {
        // Elvis binds tighter than &&, so this is (perks null-or-empty, or perks null) and
        // jobPerks null-or-empty. The label gets data when either list has entries.
        val perksError = jobPost.perks?.isNullOrEmpty() ?: true && jobPost.jobPerks.isNullOrEmpty()
        binding.tvPerkLabel.data = if (perksError) null else "data"
    }

    fun bindJobShift() {
        binding.tvJobShiftLabel.data = jobPost.jobShift
        binding.tvJobShiftError.setGone()
    }

    fun bindSalesType() {
        binding.tvTypeSalesLabel.data = "data"
        binding.tvTypeSalesError.text = getString(R.string.hint_companies)
        binding.tvTypeSalesError.setGone()
    }

    fun bindContact(updateFlow: Boolean = true) {
        // An unchecked box hides the contact input and verification.
        if (!binding.checkBoxOne.isChecked) {
            binding.tilJobContact.setGone()
            binding.verifyMobile.setGone()
            binding.detailTwo.text = getString(R.string.hint_institute_contact)
        }
        // Fall back to the phone number saved in preferences
        var phone = jobPost.jobContact
        // An empty contact falls back to the phone saved in preferences. If that is absent too,
        // the text shows just "+91".
        if (phone.isNullOrEmpty()) {
            phone = AppPrefs.preferences.getString("phone", "")
        }
        val callMessage = if (updateFlow) {
            getString(R.string.message_apply_using_phone, "+91$phone")
        } else {
            getString(R.string.message_apply_without_phone)
        }
        val destination = "+91$phone"
        // Finds the prefixed number inside the formatted message. When the message does not
        // contain it, start is -1 and no typeface span is set.
        val start = callMessage.indexOf(destination)
        val styledSpannable = SpannableStringBuilder(callMessage).apply {
            if (start > -1) {
                binding.checkBoxOne.isChecked
                // The regular typeface runs from the number to the end of the message, not just
                // over the number.
                setSpan(StyledTypefaceSpan(requireContext().getTypefaceRegular()), start, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            // The colour span covers the whole message: black while the checkbox is checked, gray
            // otherwise.
            setSpan(ForegroundColorSpan(ContextColors.getColor(requireContext(), if (binding.checkBoxOne.isChecked) R.color.black else R.color.gray)), 0, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.detailOne.movementMethod = LinkMovementMethod.getInstance()
        binding.detailOne.text = styledSpannable
    }

    fun highlightImportantText(text: String) {
        val textHighlight = "Important:"
        val start = text.indexOf(textHighlight)
        val styledSpannable = SpannableStringBuilder(text)
        if (start > -1) {
            // The span covers only the marker, for example indices 6 to 16 in "Note. Important:
            // x". Text without the marker leaves the footer unchanged.
            styledSpannable.setSpan(StyledTypefaceSpan(requireContext().getTypefaceRegular()), start, start + textHighlight.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            binding.compatFooter.text = styledSpannable
        }
    }

    fun setupOptionsList() {
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext())
        binding.mainList.layoutManager = flexBoxLayoutManager

        // Only the first two options become chips.
        val items = pricingOptions.take(2).map { it.first }

        val adapter = ChoiceAdapter(requireContext(), items)

        binding.mainList.adapter = adapter

        // Incentives turn on only when the clicked label matches an option whose second value is
        // true.
        adapter.onChipClick = { item ->
            setIncentivesState(pricingOptions.any { it.first == item && it.second == true })
        }

        // Set default incentives state based on existing job post data
        adapter.selectedValue = if (jobPost.isIncentives == true) pricingOptions[1].first else pricingOptions[0].first
        setIncentivesState(jobPost.isIncentives == true)

    }

    fun bindPhoneNumber() {
        val whatsappLabel = getString(R.string.label_whatsapp)
        val whatsappSpannable = SpannableStringBuilder(whatsappLabel.plus(" ").plus(getString(R.string.utils_timeline_suffix))).apply {
            // The ImageSpan covers exactly one character, the space after the label. For a label
            // of length 8 it spans index 8 to 9, so the icon sits between the label and the
            // suffix.
            setSpan(ImageSpan(requireContext(), R.drawable.ic_whatsapp_icon), whatsappLabel.length, whatsappLabel.length + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.checkBoxSeven.text = whatsappSpannable

        var contact = user.whatsappContact
        // Only a stored WhatsApp contact pre-fills the input. The preferences phone is used just
        // for the displayed number.
        if (!contact.isNullOrEmpty()) {
            binding.detailsInput.setText(contact)
        } else {
            contact = AppPrefs.preferences.getString("phone", "")
        }
        clearContactError()
        val callMessage = "+91$contact"
        val styledSpannable = SpannableStringBuilder(callMessage).apply {
            binding.checkBoxSeven.isChecked
            setSpan(StyledTypefaceSpan(requireContext().getTypefaceSemiBold()), 0, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(ContextColors.getColor(requireContext(), if (binding.checkBoxSeven.isChecked) R.color.black else R.color.gray)), 0, callMessage.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.tvWhatsappNumber.movementMethod = LinkMovementMethod.getInstance()
        binding.tvWhatsappNumber.text = styledSpannable
    }

    fun bindAssets(assetsField: AssetsField?) {
        // A missing or hidden field clears jobPost.assets, so no earlier selection is kept, and
        // hides both sections.
        if (assetsField == null || !assetsField.visible) {
            jobPost.assets = null
            binding.tvAssetsLabel.setGone()
            binding.rvAssets.setGone()
            binding.tvDocLabel.setGone()
            binding.rvDoc.setGone()
            return
        }

        // Separate options by type
        val optionsByType = assetsField.options
            ?.groupBy { it.assetType }
            ?: emptyMap()

        // Assets
        val assetsList = optionsByType["Asset"] ?: emptyList()

        // Documents
        val documentsList = optionsByType["Document"] ?: emptyList()

        // Show/hide Assets section
        if (assetsList.isNotEmpty()) {
            binding.tvAssetsLabel.show()
            binding.rvAssets.show()
        } else {
            binding.tvAssetsLabel.setGone()
            binding.rvAssets.setGone()
        }

        // Show/hide Documents section
        if (documentsList.isNotEmpty()) {
            binding.tvDocLabel.show()
            binding.rvDoc.show()
        } else {
            binding.tvDocLabel.setGone()
            binding.rvDoc.setGone()
        }

        // ------------------ ASSETS LIST ------------------
        val assetAdapter = MultiChoiceAdapter(requireContext(), assetsList)

        // Each change replaces jobPost.assets with the ids of the selected items of that type.
        // Items without an id are skipped, and an empty selection stores null.
        assetAdapter.onSelectionChanged = { type, items ->
            // Map selected items to IDs and assign to jobPost
            if (type == "Asset") jobPost.assets = assetsList.filter { it in items }
                .mapNotNull { it.id }.toMutableList().takeIf { it.isNotEmpty() }
            else if (type == "Document") jobPost.assets = documentsList.filter { it in items }
                .mapNotNull { it.id }.toMutableList().takeIf { it.isNotEmpty() }
            jobPost.updatedField = "assets"
            jobPost.updatedValue = jobPost.assets
            updateAssetsError()
        }

        // Preselects options whose id is already in jobPost.assets.
        assetAdapter.selected =
            assetsList.filter { it.id in (jobPost.assets ?: emptyList()) }.toHashSet()
        updateAssetsError()

        binding.rvAssets.adapter = assetAdapter

        // ------------------ DOCUMENT LIST ------------------
        val documentAdapter = MultiChoiceAdapter(requireContext(), documentsList)

        documentAdapter.onSelectionChanged = { type, items ->
            // Map selected items to IDs and assign to jobPost
            if (type == "Asset") jobPost.assets = assetsList.filter { it in items }
                .mapNotNull { it.id }.toMutableList().takeIf { it.isNotEmpty() }
            else if (type == "Document") jobPost.assets = documentsList.filter { it in items }
                .mapNotNull { it.id }.toMutableList().takeIf { it.isNotEmpty() }
            jobPost.updatedField = "assets"
            jobPost.updatedValue = jobPost.assets
            updateAssetsError()
        }

        documentAdapter.selected =
            documentsList.filter { it.id in (jobPost.assets ?: emptyList()) }.toHashSet()
        updateAssetsError()

        binding.rvDoc.adapter = documentAdapter
    }

}
