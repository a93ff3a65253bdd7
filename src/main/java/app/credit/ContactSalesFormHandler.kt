/*
 * Routes events from the contact-sales form to its fragment, with the integer type choosing the
 * action. Types 0 to 2 copy text input into the fragment's company, phone or openings fields,
 * refresh the send button and log an input event. Type 3 checks the phone, logs the send, shows a
 * progress dialog and observes the request result, and any other type logs a dismissal and closes
 * the dialog. Sending reads the fields that the earlier types stored, so those callbacks must run
 * as the user types.
 */
package app.credit

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.dashboard3.UiCallbacks
import app.ui.credits.CommonUtils
import app.user.prefs.AnalyticsEvent
import com.lanletra.base.utils.isValidMobile
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.common2.WidgetHelper as SnackbarUtils
import com.lanletra.recruiter.R
import java.lang.ref.WeakReference

public class ContactSalesFormHandler(
    val target: ContactSalesFeedbackFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (type) {
            0 -> {
                // Casts without a check, so a non-String input throws here; the same holds for
                // types 1 and 2.
                target.companyName = input as String
                target.updateSendButtonState()
                CommonUtils.trackFragmentEvent(
                    fragment = target,
                    event = AnalyticsEvent.SALES_POP_UP_COMPANY_NAME_INPUT,
                )
                return
            }
            1 -> {
                target.phoneNumber = input as String
                target.updateSendButtonState()
                CommonUtils.trackFragmentEvent(
                    fragment = target,
                    event = AnalyticsEvent.SALES_POP_UP_PHONE_NUMBER_INPUT,
                )
                return
            }
            2 -> {
                val text = input as String
                // Text that is empty or not an integer counts as zero, e.g. "12" gives 12 and "1a"
                // gives 0.
                target.openingsCount = text.toIntOrNull() ?: 0
                target.updateSendButtonState()
                CommonUtils.trackFragmentEvent(
                    fragment = target,
                    event = AnalyticsEvent.SALES_POP_UP_NUMBER_OF_OPENINGS_INPUT,
                )
                return
            }
            3 -> {
                // Checks the live text of the phone field rather than the stored phoneNumber; if
                // that check fails, a snackbar is shown and nothing is logged or sent.
                val isValid = target.binding.etPhoneNumber
                    .text
                    .toString()
                    .isValidMobile()
                if (!isValid) {
                    val viewById = target.binding.root
                    SnackbarUtils.showErrorSnackbarInView(
                        view = viewById,
                        message = target.getString(R.string.enter_valid_phone_number),
                    )
                    return
                }
                CommonUtils.trackFragmentEvent(
                    fragment = target,
                    event = AnalyticsEvent.SALES_POP_UP_SEND_CLICKED,
                    params = mapOf(
                        Pair("phone_no", target.phoneNumber.toString()),
                        Pair("company_name", target.companyName.toString()),
                        Pair("no_of_opening", target.openingsCount.toString()),
                    ),
                )
                val contactSalesFeedbackCredit = ContactSalesFeedbackCredit(
                    phoneNo = target.phoneNumber,
                    companyName = target.companyName,
                    noOfOpening = target.openingsCount,
                    source = target.source.name,
                )
                val fragmentManager = target.parentFragmentManager
                // The dialog is shown before the request starts and is handed on only through a
                // weak reference, so the callback does not keep it reachable.
                val progressDialog: DialogFragment = ProgressDialogFragment()
                if (fragmentManager != null) {
                    progressDialog.show(
                        fragmentManager,
                        "ProgressDialogFragment",
                    )
                }
                val dialogRef = WeakReference(progressDialog)
                val feedbackData = target.jobPostVM.contactSalesFeedback(
                    contactSalesFeedbackCredit,
                )
                val viewLifecycleOwner = target.viewLifecycleOwner
                // The result handler is given the weak dialog reference and the fragment to use
                // with each emitted value.
                val callbacks = UiCallbacks(
                    kind = 9,
                    target = dialogRef,
                    extra = target,
                )
                // Observation is bound to the view lifecycle owner, so results stop arriving once
                // the fragment's view is destroyed.
                feedbackData.observe(
                    viewLifecycleOwner,
                    Observer<Any> { callbacks(it) },
                )
                return
            }
        }
        CommonUtils.trackFragmentEvent(
            fragment = target,
            event = AnalyticsEvent.SALES_POP_UP_DISMISS_CLICKED,
        )
        // Dismissal still works when it is called after the fragment's state has been saved.
        target.dismissAllowingStateLoss()
    }
}
