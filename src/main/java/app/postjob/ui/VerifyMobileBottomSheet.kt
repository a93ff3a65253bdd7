/*
 * Sends a one-time code to a phone number passed in the fragment arguments, then lets the user
 * type it into a pin view and checks it through JobPostVM. onCreate must find the number under
 * "EXTRA_DATA" before onViewCreated sends the first code and wires the buttons. Success is
 * reported only through onVerified, and close or cancel go through onClosed. A broadcast receiver
 * is registered in onResume and removed in onPause, and an SMS retriever is started once the view
 * exists.
 */
package app.postjob.ui

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import app.databinding.OtpBinding
import app.brinodor.FunctionObserver
import app.media.BroadcastSender
import app.receiver.MultiEventReceiver
import app.ui.text.Utils
import app.ui.text.setThrottledClickListener
import app.ui.text.showCustomToast
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.JobPostVM
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class VerifyMobileBottomSheet : HiltBaseFragmentInjected() {
    lateinit var binding: OtpBinding
    /**
     * Registered in onResume and unregistered in onPause, so it listens only while the fragment is
     * resumed.
     */
    private val otpReceiver = MultiEventReceiver(this, 6)
    /**
     * Stays empty until onCreate reads it from the arguments.
     */
    var phoneNumber:String = ""
    var otpLength: Int = 0
    @Inject
    lateinit var jobPostVM: JobPostVM
    @Inject
    lateinit var otpHelper: Utils
    /**
     * Invoked in onCreate after super.onCreate and before the arguments are read, so it must be
     * assigned before the fragment is created to take effect.
     */
    var onCreateCallback: (() -> Unit)? = null
    var resendCount = 0
    private var viewStore : ResultHandler? = null
    var sendingOtp :Boolean = false

    /** Called with the verified number once the typed code is accepted. */
    var onVerified: ((String) -> Unit)? = null

    /** Called when the sheet is closed or cancelled without verifying. */
    var onClosed: (() -> Unit)? = null

    /**
     * Checks [code] against the OTP sent to [phoneNumber]: on success [onVerified] gets the number
     * and [onDone] runs; a refusal is shown as a toast. Without a network nothing is sent.
     */
    fun Utils.verifyOtp(code: CharSequence?, onDone: () -> Unit) {
        // Without a network, a toast is shown and no request is made, so neither onVerified nor
        // onDone runs.
        if (!isNetworkAvailable()) {
            requireContext().showCustomToast(0, getString(R.string.network_error_message))
            return
        }
        // Observing with viewLifecycleOwner requires the view to exist, and each call adds another
        // observer. Results other than Success and ErrorResult are ignored.
        jobPostVM.verifyOtpPhone(phoneNumber, code.toString()).observe(viewLifecycleOwner) { result ->
            if (result is Bb.ApiResult.Success) {
                onVerified?.invoke(phoneNumber)
                onDone()
            } else if (result is Bb.ApiResult.ErrorResult) {
                // The toast text comes from the failing throwable.
                requireContext().showCustomToast(0, app.ui.credits.CommonUtils.getErrorMessage(result.throwable))
            }
        }
    }

    /** Leaves the sheet without verifying: [onClosed] runs when set, else the sheet just closes. */
    fun Utils.switchToSmsVerificationActivity() {
        // The callback is read once into a local so that the null check and the call use the same
        // value.
        val closed = onClosed
        if (closed != null) closed() else dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCreateCallback?.invoke()
        // The non-null assertion throws if the arguments lack "EXTRA_DATA", so callers must always
        // supply the number.
        phoneNumber = arguments?.getString("EXTRA_DATA")!!
        otpLength = resources.getInteger(R.integer.otp_length)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This pairs with the registration in onResume, so the receiver is never left registered
        // while the fragment is paused.
        BroadcastSender.getInstance(requireContext()).unregister(otpReceiver)
    }

    override fun onResume() {
        super.onResume()
        val intentFilter = IntentFilter("com.lanletra.recruiter.ACTION_OTP_RECEIVED")
        BroadcastSender.getInstance(requireContext()).register(otpReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resizes the window for the keyboard and keeps the keyboard shown while the sheet is
        // open.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        binding.messageText.text = getString(R.string.enter_the_otp_sent_to, this.phoneNumber)
        // The toast appears before the request is made, whatever its outcome.
        requireContext().showCustomToast(0, message = getString(R.string.sending_otp))
        // The send result is observed with an empty FunctionObserver, so it never changes the
        // screen.
        jobPostVM.sendOtpToPhone(phoneNumber).observe(viewLifecycleOwner, FunctionObserver { })
        var textStateList = ResourcesCompat.getColorStateList(resources,
            R.color.text_color,
            activity?.theme
        )
        binding.pinView.setTextColor(textStateList)
        var colorStates = ResourcesCompat.getColorStateList(resources,
            R.color.background_color,
            activity?.theme
        )
        binding.pinView.setLineColor(colorStates)
        binding.pinView.setAnimationEnable(true)
        binding.pinView.isCursorVisible = true
        val color: Int = resources.getColor(R.color.primary_purple, activity?.theme)
        binding.pinView.setCursorColor(color)
        val width: Int = resources.getDimensionPixelSize(R.dimen.pin_cursor_width)
        binding.pinView.setCursorWidth(width)
        binding.pinView.setItemBackgroundResources(R.drawable.bg_transparent_hank_black_cornered)
        binding.pinView.addTextChangedListener(SwitchingTextWatcher(this, 3))
        // Clicks within 1000 ms are throttled. The empty onDone means a correct code reports only
        // through onVerified, and this sheet does not close itself.
        binding.buttonVerify.setThrottledClickListener(1000L) { otpHelper.verifyOtp(binding.pinView.text) { } }
        // Close and cancel take the same path, so both prefer onClosed over dismissing.
        binding.imageClose.setThrottledClickListener(1000L) { otpHelper.switchToSmsVerificationActivity() }
        binding.buttonCancel.setThrottledClickListener(1000L) { otpHelper.switchToSmsVerificationActivity() }
        // Resend repeats the same send request made in onViewCreated, with its result likewise
        // ignored.
        binding.tvReSendOTP.setThrottledClickListener(1000L) { jobPostVM.sendOtpToPhone(phoneNumber).observe(viewLifecycleOwner, FunctionObserver { }) }
        // Listen for the incoming OTP SMS
        val client = SmsRetriever.getClient(requireContext())
        // Starts the Play services SMS Retriever. Both outcome listeners are empty, so a failure
        // to start has no visible effect.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }
        // Focus goes to the pin view so typing starts there, matching the always-visible keyboard
        // mode set above.
        binding.pinView.requestFocus()
    }

}
