/*
 * Confirms account deactivation with a one-time code. On view creation it starts SMS retrieval and
 * asks the view model to send a code to the phone number stored in preferences. The deactivate
 * button stays disabled until the pin view holds exactly pinLength characters. While the dialog is
 * resumed, a local broadcast receiver copies the first six-digit run of an incoming message into
 * the pin view. Pressing deactivate runs the logout callback, shows a progress sheet and submits
 * the phone, code and argument strings for verification, then closes on success or shows the
 * error.
 */
package app.profile

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import bindings.FragmentDeactivateOtpBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastSender
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.ProfileVM
import app.credits.sheets.HiltBottomSheetFragment as ProgressDialogFragment
import app.eventlog.ComponentRegistry as EventLogConfig
import app.ui.text.trackScreen as logScreen
import app.ui.text.setGone
import app.ui.text.setThrottledClickListener
import app.ui.text.showContextSnackbar
import app.ui.text.showToast
import app.ui.credits.getErrorMessage
import app.ui.credits.trackFragmentEvent
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import app.user.prefs.AnalyticsEvent
import app.user.prefs.AppPrefs
import Bb.ApiResult.ErrorResult
import Bb.ApiResult.Success
import app.dialog.BaseDialogFragment

class DeactivateOtpDialogFragment : BaseDialogFragment() {

    lateinit var binding: FragmentDeactivateOtpBinding

    private lateinit var phoneNumber: String
    /**
     * Both default to empty strings, so verification still receives a value when the arguments
     * omit these keys.
     */
    private var extraData = ""
    private var parcelableData = ""

    var pinLength: Int = 0

    lateinit var profileVM: ProfileVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen("Deactivate Screen")
        val prefs = AppPrefs.preferences
        // The string template turns a null preference into the text "null" rather than failing.
        phoneNumber = "${prefs.getString("phone", "")}"
        arguments?.run {
            if (containsKey("EXTRA_DATA")) {
                // The !! throws if the key is present but holds null or a non-string value.
                extraData = getString("EXTRA_DATA")!!
            }
            if (containsKey("Parcelable_Data")) {
                parcelableData = getString("Parcelable_Data")!!
            }
        }
        // Read once here; switchTextView compares every typed length against this value.
        pinLength = (resources.getInteger(R.integer.code_pin_length))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = FragmentDeactivateOtpBinding.inflate(inflater, container, false)
        binding = view
        return view.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resizing lets the keyboard push the dialog content up instead of covering the pin field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        val prefs = AppPrefs.preferences
        binding.tvDescription.text = getString(R.string.deactivate_otp_desc, prefs.getString("phone", ""))
        binding.buttonDeactivate.setEnabled(false)
        binding.tvChange.setGone()
        // Each 1000 ms throttle drops repeated taps that arrive within a second of the previous
        // one.
        binding.tvChange.setThrottledClickListener(1000) {
            dismiss()
        }

        binding.buttonCancel.setThrottledClickListener(1000) { dismiss() }

        binding.imageClose.setThrottledClickListener(1000) {
            dismiss()
        }

        binding.buttonDeactivate.setThrottledClickListener(1000) {
            trackFragmentEvent(AnalyticsEvent.ACTION_DEACTIVATE)
            val eventLogConfig = EventLogConfig.instance
                ?: throw RuntimeException("Please initialize the EventLogConfig first")
            eventLogConfig.onLogout.invoke()

            val fm = parentFragmentManager
            val progress = ProgressDialogFragment()
            fm?.let {
                progress.show(fm, "ProgressDialogFragment")
            }
            // The weak reference lets the result callback dismiss the progress sheet without
            // itself keeping the sheet alive.
            val ref = WeakReference(progress)
            // Observing with the view lifecycle owner stops delivery once the dialog's view is
            // destroyed.
            profileVM.verifyDeactivateOTP(
                phoneNumber, binding.pinView.text.toString(),
                extraData, parcelableData
            ).observe(viewLifecycleOwner) { result ->

                ref.get()?.dismiss()

                when (result) {
                    is Success -> {
                        // The success payload is cast to String, so any other type throws
                        // ClassCastException.
                        requireContext().showToast(result.value as String)
                        dismiss()
                    }
                    is ErrorResult -> {
                        requireContext().showContextSnackbar(getErrorMessage(result.throwable))
                    }
                }
            }
        }

        // Starting the retriever lets matching SMS messages reach the app; the outcome is only
        // logged and never blocks the dialog.
        SmsRetriever.getClient(requireContext()).startSmsRetriever()
            .addOnSuccessListener {
                Log.d("DeactivateOtpDialog", "successfully start sms listening")
            }.addOnFailureListener {
                Log.d("DeactivateOtpDialog", "failed to start sms listening")
            }
        binding.pinView.addTextChangedListener(SwitchingTextWatcher(this))
        requireContext().showToast(getString(R.string.otp_resend))
        // The send request runs on every view creation, so a recreated view requests another code.
        profileVM.sendDeactivateOTP(phoneNumber).observe(viewLifecycleOwner) { result ->
            when (result) {
                is Success -> {
                    requireContext().showToast(result.value as String)
                }
                is ErrorResult -> {
                    requireContext().showContextSnackbar(getErrorMessage(result.throwable))
                }
            }
        }
    }

    /**
     * Example: if pinLength is 6, typing the sixth digit enables the button and colours the lines
     * mint, and deleting one digit disables the button again.
     */
    private fun switchTextView(textLength: Int) {
        if (textLength == pinLength) {
            binding.buttonDeactivate.setEnabled(true)
            binding.pinView.setLineColor(R.color.mint)
        } else {
            binding.buttonDeactivate.setEnabled(false)
            binding.pinView.setLineColor(R.color.root_background)
        }
    }

    private val otpReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val message = intent.getStringExtra("message")
            // Only the first run of six digits is taken, so "ref 12345678" yields 123456, while a
            // message with no such run clears the pin view to an empty string.
            val pattern = Pattern.compile("(\\d{6})")
            val matcher = pattern.matcher(message)
            val code = if (matcher.find()) matcher.group(0) else ""

            binding.pinView.setText("$code")
        }
    }

    /**
     * The receiver is registered only between onResume and onPause, so codes that arrive while the
     * dialog is paused are ignored.
     */
    override fun onPause() {
        super.onPause()
        BroadcastSender.getInstance(requireContext()).unregisterReceiver(otpReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter("com.lanletra.recruiter.ACTION_OTP_RECEIVED")
        BroadcastSender.getInstance(requireContext()).registerReceiver(otpReceiver, intentFilter)
    }

    /**
     * Forwards every pin text change to switchTextView, so the button state follows each edit,
     * including codes filled in by the receiver.
     */
    inner class SwitchingTextWatcher(val fragment: DeactivateOtpDialogFragment) : TargetingTextWatcher {

        override fun onLengthChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            fragment.switchTextView(s.length)
        }
    }
}
