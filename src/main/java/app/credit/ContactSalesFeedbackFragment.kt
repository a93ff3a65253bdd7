/*
 * Shows a contact-sales form whose send button turns on only when the company name, phone number
 * and openings count pass their checks. onCreate reads the support phone, email and working-time
 * text from a remote-config JSON string. onCreateView inflates the layout and builds the binding
 * by hand. onViewCreated attaches ContactSalesFormHandler instances to the three inputs and the
 * two buttons, prefills from app preferences and builds the clickable contact line.
 * updateSendButtonState reads the public fields companyName, phoneNumber and openingsCount rather
 * than the EditTexts, so whatever changes the inputs must also update those fields before calling
 * it.
 */
package app.credit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common2.RestrictedInputFilter
import app.database.RecruiterTypeConverters
import com.lanletra.recruiter.databinding.ContactSalesFeedbackSheetBinding
import androidx.core.content.ContextCompat
import app.ui.text.addAfterTextChangedListener
import app.ui.text.setThrottledClickListener
import app.user.prefs.AppPrefs
import app.user.prefs.RemoteConfigPrefs
import com.lanletra.recruiter.R
import com.lanletra.recruiter.base.entities.RCCreditContactSalesFeedback
import com.lanletra.recruiter.data.viewModels.JobPostVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

// Contact sales feedback form: company name, phone number and number of openings.
@AndroidEntryPoint
class ContactSalesFeedbackFragment : BaseFeedbackFragment() {
    /**
     * Supplies the Moshi instance used in onCreate; Hilt injects it in onAttach, so it is ready
     * before onCreate runs.
     */
    @Inject lateinit var converters: RecruiterTypeConverters

    lateinit var binding: ContactSalesFeedbackSheetBinding

    /**
     * Filled from remote config in onCreate and used for the contact line and description; each
     * stays null when the JSON lacks the value.
     */
    var supportPhone: String? = null
    var supportEmail: String? = null
    private var description: String? = null
    /**
     * Form state checked by updateSendButtonState; an openingsCount above zero when the view is
     * created is also prefilled into the openings field.
     */
    var companyName = ""
    var phoneNumber = ""
    var openingsCount = 0
    var source: ContactSalesSource = ContactSalesSource.Widget
    lateinit var jobPostVM: JobPostVM

    /**
     * Appends " * " and colours the first star in the result, e.g. "Phone" becomes "Phone * " with
     * the span on index 6 to 7; a star is always appended, so the index check always passes.
     */
    private fun applyRequiredMarker(view: TextView) {
        val text = "${view.text} * "
        val starIndex = text.indexOf("*")
        val spannable = SpannableStringBuilder(text)
        if (starIndex > -1) {
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.orange_light)),
                starIndex, starIndex + 1,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        view.text = spannable
    }

    /**
     * Disables first and re-enables only after every check passes, so any early return leaves the
     * button off. Example: openingsCount 3, phoneNumber "9876543210" (10 chars) and companyName "
     * " fail the trimmed blank check, and the button stays disabled.
     */
    fun updateSendButtonState() {
        binding.sendButton.isEnabled = false
        if (openingsCount == 0) return
        if (phoneNumber.isBlank() || phoneNumber.length != 10) return
        if (companyName.trim().isBlank()) return

        binding.sendButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "{}" when the key is absent; feedback is nullable, so each read below uses
        // a safe call.
        val raw = RemoteConfigPrefs.preferences
            .getString("remote_contact_sales_feedback_metadata", "{}") as String
        val feedback = converters.moshi
            .adapter(RCCreditContactSalesFeedback::class.java)
            .fromJson(raw)
        supportPhone = feedback?.contactNumber
        supportEmail = feedback?.email
        description = feedback?.workingTime
    }

    @SuppressLint("SetTextI18n", "UseKtx")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val rootView = inflater.inflate(R.layout.contact_sales_feedback_sheet, container, false)

        // Every view of the layout must be present; a missing one fails with its resource name.
        fun <T : View> requireChildView(id: Int): T =
            rootView.findViewById<T>(id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + rootView.resources.getResourceName(id)
                )

        // This lookup, like those for info_icon and phone_dialer_icon, only checks that the view
        // exists; none of the three results is passed to the binding.
        requireChildView<TextView>(R.id.tvModernCard)
        val closeIcon = requireChildView<ImageView>(R.id.close_icon)
        val companyNameLabel = requireChildView<TextView>(R.id.company_name_label)
        val contactDetailsText = requireChildView<TextView>(R.id.contact_details_text)
        val etCompanyName = requireChildView<EditText>(R.id.et_company_name)
        val etPhoneNumber = requireChildView<EditText>(R.id.et_phone_number)
        val etNoOfOpening = requireChildView<EditText>(R.id.et_no_of_opening)
        requireChildView<ImageView>(R.id.info_icon)
        val noOfOpeningLabel = requireChildView<TextView>(R.id.no_of_opening_label)
        val phoneNumberLabel = requireChildView<TextView>(R.id.phone_number_label)
        val descriptionText = requireChildView<TextView>(R.id.description_text)
        requireChildView<TextView>(R.id.phone_dialer_icon)
        val sendButton = requireChildView<TextView>(R.id.send_button)

        // Arguments are positional and must follow ContactSalesFeedbackSheetBinding's constructor order. The cast
        // requires the layout root to be a ConstraintLayout.
        binding = ContactSalesFeedbackSheetBinding(
            rootView as ConstraintLayout,
            closeIcon,
            companyNameLabel,
            contactDetailsText,
            etCompanyName,
            etPhoneNumber,
            etNoOfOpening,
            noOfOpeningLabel,
            phoneNumberLabel,
            descriptionText,
            sendButton
        )
        return rootView
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Append the openings input filter to whatever filters the field already has.
        val openingsField = binding.etNoOfOpening
        // The new filter is added after the existing ones, and TextView applies filters in array
        // order, so the field's own filters run first.
        val currentFilters = openingsField.filters
        val filterList = currentFilters?.toMutableList() ?: ArrayList<InputFilter>()
        filterList.add(RestrictedInputFilter(5))
        openingsField.filters = filterList.toTypedArray()

        // These are attached before the prefill setText calls below, so prefilled text reaches the
        // same listeners as typed text.
        binding.etCompanyName.addAfterTextChangedListener(ContactSalesFormHandler(this, 0))
        binding.etPhoneNumber.addAfterTextChangedListener(ContactSalesFormHandler(this, 1))
        binding.etNoOfOpening.addAfterTextChangedListener(ContactSalesFormHandler(this, 2))

        // Prefills from saved preferences; an absent key leaves the field empty.
        binding.etCompanyName.setText(AppPrefs.preferences.getString("company_name", "") ?: "")
        binding.etPhoneNumber.setText(AppPrefs.preferences.getString("phone", "") ?: "")
        // Puts the cursor after the prefilled number, so typing continues at its end.
        if (binding.etPhoneNumber.text.toString().isNotEmpty()) {
            binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text.toString().length)
        }

        binding.contactDetailsText.setText(supportPhone)
        binding.descriptionText.setText(description)

        // Starts disabled; in this method only the openingsCount prefill at the end calls
        // updateSendButtonState.
        binding.sendButton.isEnabled = false

        // Send and close use the same handler type and are told apart by codes 3 and 4, as the
        // fields are by 0 to 2.
        binding.sendButton.setThrottledClickListener(1000L, ContactSalesFormHandler(this, 3))

        binding.closeIcon.setThrottledClickListener(1000L, ContactSalesFormHandler(this, 4))

        val contactDetailsText = binding.contactDetailsText

        // The contact line is built as this 14-char prefix, then a space and the phone, then " or
        // email at ", then the email. With a 10-digit phone, the icon covers indices 12 to 14 and
        // the digits 15 to 25.
        val text = SpannableStringBuilder("Call us on    ")
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_calling)
        // If the drawable is missing, the two trailing spaces stay as plain text.
        drawable?.let {
            it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
            text.setSpan(
                ImageSpan(it, ImageSpan.ALIGN_BASELINE),
                text.length - 2,
                text.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        text.append(" ${supportPhone ?: ""}")

        // Only the phone digits become clickable; the LinkMovementMethod set below routes taps to
        // this span.
        text.setSpan(
            SalesPopUpLinkSpan(this, 0),
            text.length - (supportPhone?.length ?: 0),
            text.length,
            0
        )

        val callsColor = android.graphics.Color.parseColor("#2A89F6")
        val phoneEndPos = text.length
        // Starts one before the digits, so the colour also covers the separating space: 14 to 25
        // in the example.
        val phoneStartPos = phoneEndPos - (supportPhone?.length ?: 0) - 1
        text.setSpan(
            ForegroundColorSpan(callsColor),
            phoneStartPos,
            phoneEndPos,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        text.append(" or email at ")
        val callSpan = ForegroundColorSpan(android.graphics.Color.parseColor("#414B5D"))
        // " or email at " has 13 chars, so the span starts at "or" and leaves the leading space
        // uncoloured: 26 to 38 in the example.
        text.setSpan(callSpan, text.length - 12, text.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        val emailStartPos = text.length
        text.append(supportEmail ?: "")

        // The email gets the same link-then-colour pairing as the phone; a null or empty email
        // gives zero-length spans at the end.
        text.setSpan(
            SalesPopUpLinkSpan(this, 1),
            text.length - (supportEmail?.length ?: 0),
            text.length,
            0
        )

        val emailSpan = ForegroundColorSpan(android.graphics.Color.parseColor("#2A89F6"))
        text.setSpan(
            emailSpan,
            text.length - (supportEmail?.length ?: 0),
            text.length,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // The clickable spans receive taps only with LinkMovementMethod set.
        contactDetailsText.movementMethod = LinkMovementMethod.getInstance()
        // This replaces the plain supportPhone text set earlier.
        contactDetailsText.setText(text, TextView.BufferType.SPANNABLE)

        applyRequiredMarker(binding.phoneNumberLabel)
        applyRequiredMarker(binding.companyNameLabel)
        applyRequiredMarker(binding.noOfOpeningLabel)

        // The button was just disabled above, so the check is rerun here whenever openings were
        // preset.
        if (openingsCount > 0) {
            binding.etNoOfOpening.setText("$openingsCount")
            updateSendButtonState()
        }
    }
}
