/*
 * Runs the phone OTP step of login. When the view is created it asks the view model to send a code
 * to the stored number, starts the SMS Retriever, styles and focuses the pin view and opens the
 * keyboard. The next chip is enabled only while the text length equals the configured pin length.
 * A click checks connectivity and non-empty input, then observes verifyOtp. An inner receiver,
 * live between onResume and onPause, fills the pin view from a local broadcast and clicks next, so
 * auto-filled codes take the same verify path as typed ones.
 */
package com.lanletra.recruiter.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.lanletra.recruiter.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import javax.inject.Inject
import jf.ResultObserver
import di.Injector
import com.lanletra.recruiter.data.viewModels.OtpViewModel
import app.user.prefs.AppPrefs as UserSession
import databinding.FragmentOtpBinding
import app.user.prefs.AppPrefs
import app.ui.text.Utils as NetworkUtils
import app.ui.text.setGone as beGone
import app.ui.text.show as beVisible
import pf.setClickListener
import app.common2.setOnSafeClickListener as setDebouncedClickListener
import app.ui.text.showToast as showInfoToast
import app.ui.text.showToast
import pf.trackFragment
import app.ui.text.trackScreen
import ue.BackNavigationListener
import app.session.BaseFragment
import app.session.BaseActivity
class OtpFragment : BaseFragment() {

    /**
     * BroadcastReceiver that fills in and submits a received OTP
     */
    private inner class OtpReceiver : BroadcastReceiver() {
        /**
         * Only the action used in onResume's filter is handled. The extra is cast with `as
         * String`, so a broadcast without the OTP extra throws instead of being ignored.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.lanletra.recruiter.ACTION_OTP_RECEIVED" == intent.action) {
                val otp: String = intent.getStringExtra("com.lanletra.recruiter.EXTRA_OTP_VALUE") as String
                binding.otpView.setText(otp)
                // performClick runs the same listener that onViewCreated sets on nextChip, so the
                // online and empty checks still apply to auto-filled codes.
                binding.nextChip.performClick()
            }
        }
    }

    /**
     * A single instance is kept so the object unregistered in onPause is the same one registered
     * in onResume.
     */
    private val otpReceiver: OtpReceiver = OtpReceiver()

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var otpViewModel: OtpViewModel

    @Inject
    lateinit var utils: NetworkUtils

    var stopped: Boolean = false

    private lateinit var binding: FragmentOtpBinding

    // Timer to manage the counter
    private var timer: CountDownTimer? = null
    private var phoneNumber: String = ""

    /**
     * Read from resources in onCreate, before the text watcher in onViewCreated compares against
     * it. It stays 0 until then.
     */
    private var pinLength = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        trackScreen(this, "OTP Screen")
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        trackFragment(this, "OtpFragment")
        pinLength = resources.getInteger(R.integer.otp_pin_length)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The `!!` throws if no phone number is stored, so this screen needs an earlier step to
        // have saved one.
        phoneNumber = AppPrefs.phoneNumber!!
        binding = FragmentOtpBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The flag is set and the timer cancelled before super.onDestroy, so a pending countdown
        // stops with the fragment.
        stopped = true
        // stop the timer
        timer?.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so OTP broadcasts fill the
        // view only while the fragment is resumed and registrations do not pile up across resumes.
        super.onPause()
        // Unregister the OTP receiver
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(otpReceiver)
    }

    override fun onResume() {
        super.onResume()
        val filter = IntentFilter("com.lanletra.recruiter.ACTION_OTP_RECEIVED")
        // Register OTP receiver
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(otpReceiver, filter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // to allow OTP auto read support
        val client: SmsRetrieverClient = SmsRetriever.getClient(requireContext())

        // Starts SmsRetriever, which waits for a matching SMS message
        val task: Task<Void?> = client.startSmsRetriever()
        // Both listeners are empty, so whether the retriever starts or fails changes nothing on
        // this screen.
        task.addOnSuccessListener(
            TaskExecutors.MAIN_THREAD,
            OnSuccessListener { aVoid: Void? -> })
        task.addOnFailureListener(
            TaskExecutors.MAIN_THREAD,
            OnFailureListener { e: Exception? -> })

        // The country prefix is fixed in code and joined to the stored number. The number is read
        // from AppPrefs here, the same source as the phoneNumber field.
        binding.tvSmsSent.text = getString(R.string.we_have_sent_a_sms_on_s, "+91" + AppPrefs.phoneNumber)

        // on edit button clicked
        binding.tvEditNo.setDebouncedClickListener {
            findNavController().navigateUp()
        }
        // on toolbar navigation clicked
        binding.toolbar.setNavigationOnClickListener(BackNavigationListener(this))

        // on next button clicked
        binding.nextChip.setClickListener {
            // Connectivity is checked before input, so an offline user sees the offline toast even
            // when the field is empty.
            if(utils.isOnline()) {
                // check that the OTP is not empty
                if (binding.otpView.text.toString().isNotEmpty()) {
                    binding.progressBar.beVisible()
                    // Disabling the chip blocks repeat submissions while verification is pending.
                    // Only the error branch re-enables it; on success the chip stays disabled.
                    binding.nextChip.isEnabled = false

                    binding.progressBar.beVisible()
                    otpViewModel.verifyOtp(phoneNumber, binding.otpView.text.toString())
                        .observe(
                            viewLifecycleOwner,
                            ResultObserver({ success ->
                                binding.progressBar.beGone()
                            }, { msg ->
                                binding.progressBar.beGone()
                                binding.nextChip.isEnabled = true
                                // The shared unknown-error marker is swapped for a localized
                                // generic message; any other message is shown as received.
                                if(msg == BaseActivity.UNKNOWN_ERROR) {
                                    requireContext().showToast(getString(R.string.something_went_wrong))
                                } else {
                                    requireContext().showToast(msg)
                                }
                            })
                        )
                } else {
                    requireContext().showToast(getString(R.string.otp_can_not_be_empty))
                }
            }else {
                requireContext().showToast(getString(R.string.you_seem_to_be_offline))
            }
        }

        // if user needs resend OTP
        binding.tvReSendOTP.setDebouncedClickListener {
            // The view model decides whether a resend is allowed, and a refused resend only shows
            // a toast.
            if(otpViewModel.canResend) {
                requireContext().showInfoToast(getString(R.string.resending_OTP))
                requestOtp()
            } else {
                requireContext().showToast(getString(R.string.please_try_again_later))
            }
        }
        // call request OTP
        requireContext().showInfoToast(getString(R.string.sending_otp))
        // This runs on every onViewCreated, so a recreated view, for example after returning from
        // the back stack, sends another code.
        requestOtp()
        // setup the PinView
        binding.otpView.setTextColor(
            ResourcesCompat.getColorStateList(
                resources,
                R.color.otp_text_colors,
                requireActivity().theme
            )
        )
        binding.otpView.setLineColor(
            ResourcesCompat.getColorStateList(
                resources,
                R.color.otp_line_colors,
                requireActivity().theme
            )
        )
        // The pin view is styled from theme-aware color state lists, a cursor color and width, and
        // an item background drawable.
        binding.otpView.setAnimationEnable(true) // start animation when adding text
        binding.otpView.isCursorVisible = true
        binding.otpView.setCursorColor(
            ResourcesCompat.getColor(
                resources,
                R.color.otp_line_selected,
                requireActivity().theme
            )
        )
        binding.otpView.setCursorWidth(resources.getDimensionPixelSize(R.dimen.pv_pin_view_cursor_width))
        binding.otpView.setItemBackgroundResources(R.drawable.otp_item_background)

        // listen to text changes
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // do nothing
            }
            override fun afterTextChanged(s: Editable) {
                // Only an exact length match enables the chip. With a pin length of 6, five
                // characters disable it and six enable it.
                binding.nextChip.isEnabled = s.length == pinLength // enable disable chip
            }
        })
        // request focus for the otpview
        binding.otpView.apply {
            // Focusability is set before requestFocus so the request can take effect, and the
            // keyboard is then shown on the focused pin view.
            isFocusableInTouchMode = true
            isFocusable = true
            isEnabled = true
            requestFocus()
        }
        // show the software keyboard
        val inputMethodManager: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard without forcing it, so the system may still decline
        // to show it.
        inputMethodManager.showSoftInput(binding.otpView, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Shows the progress bar, then observes sendOtp with viewLifecycleOwner so callbacks stop once
     * the view is destroyed. Errors are mapped the same way as in verification. Each call adds a
     * new observer to the LiveData that sendOtp returns.
     */
    private fun requestOtp() {
        // show the progress bar
        binding.progressBar.visibility = View.VISIBLE

        otpViewModel.sendOtp(phoneNumber).observe(
            viewLifecycleOwner, ResultObserver({ success ->
                binding.progressBar.beGone()
            }, { msg ->
                binding.progressBar.beGone()
                if(msg == BaseActivity.UNKNOWN_ERROR) {
                    requireContext().showToast(getString(R.string.something_went_wrong))
                } else {
                    requireContext().showToast(msg)
                }
            })
        )
    }
}
