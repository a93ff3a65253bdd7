/*
 * Builds the phone-number login step and sends the user on to the OTP screen. onCreateView binds
 * every required child view by hand and stops with an exception if any is absent. onViewCreated
 * then wires the back button, a re-focus after layout animations, live checks while the number is
 * typed, and the Next chip. Next validates the number and checks connectivity, then stores the
 * number in AppPrefs, reports it to Firebase Analytics and WebEngage, saves the session and
 * navigates. Last, it asks Firebase Messaging for the device token.
 */
package com.lanletra.recruiter.ui.login

import android.animation.LayoutTransition
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.lanletra.recruiter.R
import app.user.prefs.AnalyticsEvent
import com.webengage.sdk.android.WebEngage
import jf.PhoneFocusListener
import c5.TokenCompleteListener
import a3.PhoneValidator
import databinding.FragmentLoginBinding
import app.user.prefs.AppPrefs
import pf.AppLogger
import app.ui.text.Utils
import di.Injector
import ue.ThemeUtils
import unnamed.Analytics
import app.session.BaseFragment
class LoginFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, so any use before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLoginBinding
    /**
     * Toast text that the Next chip shows when the stored-token check fails.
     */
    var errorMessage = "Error : check & update your google play services"
    /**
     * Not assigned in this class but must be set before Next is tapped, because the click calls
     * isOnline and saveSession on it.
     */
    lateinit var utils: Utils
    /**
     * Set only by a successful Next tap; if this fragment instance builds its view again, a
     * non-null value hides binding.group.
     */
    var phoneNumber: String? = null

    companion object {
        const val INITIAL_STATE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // The screen is logged before super.onCreate, so it is recorded before the injection and
        // init logging below.
        AppLogger.logScreen(this, "Login Screen")
        super.onCreate(savedInstanceState)
        Injector.inject(this)
        AppLogger.logFragmentInit(this, "LoginFragment")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The status bar colour is set before the layout is inflated.
        ThemeUtils.setStatusBar(this, Color.WHITE)

        val view = inflater.inflate(R.layout.fragment_login, container, false)
        // Bind the views, failing on the first one that is missing
        var id = R.id.backButton
        val backButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backButton)
        if (backButton != null) {
            // id is updated before each lookup, so when one returns null the exception at the end
            // names exactly that view.
            id = R.id.constraintLayout
            val constraintLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.constraintLayout)
            if (constraintLayout != null) {
                id = R.id.etPhoneNo
                val etPhoneNo = ViewBindings.findChildViewById<TextInputEditText>(view, R.id.etPhoneNo)
                if (etPhoneNo != null) {
                    id = R.id.group
                    val group = ViewBindings.findChildViewById<Group>(view, R.id.group)
                    if (group != null) {
                        id = R.id.label
                        val label = ViewBindings.findChildViewById<TextView>(view, R.id.label)
                        if (label != null) {
                            id = R.id.layoutOr
                            val layoutOr = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutOr)
                            if (layoutOr != null) {
                                id = R.id.nextChip
                                val nextChip = ViewBindings.findChildViewById<Chip>(view, R.id.nextChip)
                                if (nextChip != null) {
                                    id = R.id.tILPhoneNo
                                    val tILPhoneNo = ViewBindings.findChildViewById<TextInputLayout>(view, R.id.tILPhoneNo)
                                    if (tILPhoneNo != null) {
                                        id = R.id.tvActionLabel
                                        val tvActionLabel = ViewBindings.findChildViewById<TextView>(view, R.id.tvActionLabel)
                                        if (tvActionLabel != null) {
                                            id = R.id.tvTrueCaller
                                            val tvTrueCaller = ViewBindings.findChildViewById<TextView>(view, R.id.tvTrueCaller)
                                            if (tvTrueCaller != null) {
                                                // The root of fragment_login must be a LinearLayout,
                                                // or this cast throws ClassCastException.
                                                binding = FragmentLoginBinding(
                                                    view as LinearLayout,
                                                    backButton,
                                                    constraintLayout,
                                                    etPhoneNo,
                                                    group,
                                                    label,
                                                    layoutOr,
                                                    nextChip,
                                                    tILPhoneNo,
                                                    tvActionLabel,
                                                    tvTrueCaller)
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName gives the full resource
        // name of the last id tried.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The typeface is null when the fragment has no context.
        binding.tILPhoneNo.typeface = context?.let { AppLogger.typeface(it) }
        // The debounced listener limits rapid repeat taps to a single navigateUp.
        AppLogger.setOnDebouncedClick(binding.backButton) {
            findNavController().navigateUp()
        }
        val transition = binding.constraintLayout.layoutTransition
        // When any animated layout change in the container ends, focus goes back to the phone
        // field.
        transition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
                binding.etPhoneNo.requestFocus()
            }
        })

        binding.etPhoneNo.onFocusChangeListener = PhoneFocusListener(this)
        AppLogger.onTextChanged(binding.etPhoneNo) {
            // Null text counts as length 0; the condition reads as (length ?: 0) >= 10. With 10 or
            // more characters, the country code is prefixed, e.g. 9876543210 becomes 919876543210.
            if (binding.etPhoneNo.text?.length ?: 0 >= 10) {
                val phone = "91" + "${binding.etPhoneNo.text}"
                WebEngage.get().user().setPhoneNumber(phone)
                AppLogger.logEvent(this, AnalyticsEvent.LOGIN_PHONE_NUMBER_ENTERED, mapOf("phone_no" to  phone))
                binding.tILPhoneNo.error = null
            }
            // Next is enabled only at exactly 10 characters, so an 11-character entry still fires
            // the event above but leaves Next disabled.
            binding.nextChip.isEnabled = it.isNotEmpty() && it.length == 10
        }

        // The checks run in order (PhoneValidator, empty text, fewer than 10 characters, stored
        // token), and each failure sets its own error text or toast. Navigation happens only when
        // the device is online and no check cleared valid.
        AppLogger.setOnClick(binding.nextChip) {
            AppLogger.logEvent(this, AnalyticsEvent.LOGIN_NEXT_CLICKED)
            if (utils.isOnline()) {
                var valid = true
                if (!PhoneValidator.isValid(binding.etPhoneNo.text.toString())) {
                    binding.tILPhoneNo.error = getString(R.string.valid_phone_number)
                    valid = false
                } else {
                    binding.tILPhoneNo.error = null
                    val text = (binding.etPhoneNo.text)
                    if (text.isNullOrEmpty()) {
                        binding.tILPhoneNo.error = getString(R.string.please_provide_valid_phone_number)
                        valid = false
                    } else {
                        binding.tILPhoneNo.error = null
                        // The !! is backed by the branch above, which has already ruled out null
                        // or empty text.
                        if (binding.etPhoneNo.text?.length!! < 10) {
                            binding.tILPhoneNo.error = getString(R.string.please_provide_valid_phone_number)
                            valid = false
                        } else {
                            binding.tILPhoneNo.error = null
                            if (AppLogger.isValid(AppPrefs.getToken())) {
                                AppLogger.showToast(requireActivity(), errorMessage)
                                valid = false
                            }
                        }
                    }
                }
                if (valid) {
                    // On success it logs OTP as the login method, sets the raw number as the
                    // Firebase user id and the Phone property, and keeps it in phoneNumber.
                    Analytics.logEvent(AppPrefs, "editor", "login_method", "OTP")
                    val firebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
                    firebaseAnalytics.setUserId(binding.etPhoneNo.text.toString())
                    firebaseAnalytics.setUserProperty("Phone", binding.etPhoneNo.text.toString())
                    phoneNumber = binding.etPhoneNo.text.toString()
                    // The number must be stored here, because WebEngage reads it back from
                    // AppPrefs on the next line.
                    AppPrefs.setPhone(phoneNumber)

                    // The same country-code prefix is used as in the text-change handler.
                    WebEngage.get().user().setPhoneNumber("91" + AppPrefs.getPhone())
                    utils.saveSession(requireContext())
                    // The current destination, loginFragment, is passed along with the action to
                    // the OTP screen.
                    AppLogger.navigateSafe(findNavController(), R.id.loginFragment, R.id.action_loginFragment_to_otpFragment)

                }
            } else {
                // If the fragment has no context, the offline toast is skipped silently.
                context?.let {
                    AppLogger.showToast(it, getString(R.string.you_seem_to_be_offline))
                }
            }
        }
        // Hides the group only when an earlier successful Next on this instance has set
        // phoneNumber.
        if (phoneNumber != null) {
            AppLogger.hideView(binding.group)
        }

        // The Task for the token finishes asynchronously, and TokenCompleteListener receives it
        // together with this fragment.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenCompleteListener(this))
    }
}
