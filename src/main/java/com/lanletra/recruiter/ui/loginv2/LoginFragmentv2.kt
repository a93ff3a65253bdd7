/*
 * Runs phone-number login on a Compose screen inside the inflated onboarding layout. The phone
 * number lives in the ScreenState view model. submitPhoneNumber checks the Utils validity flag,
 * stores OTP as the login method and observes the OTP view model's verification result through
 * LoginEventHandler. A local receiver for the received-OTP action is registered only while the
 * fragment is resumed. The composed content shows either an alternative phone-entry screen or a
 * step-by-step onboarding sequence, and three coroutines tied to the view lifecycle collect the
 * phone, UI state and event flows.
 */
package com.lanletra.recruiter.ui.loginv2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.lanletra.recruiter.R
import com.lanletra.recruiter.data.viewModels.JobPostVM
import com.lanletra.recruiter.data.viewModels.OtpViewModel
import app.user.prefs.AppPrefs
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentOnboardingv2Binding
import app.common.observeOnce
import javax.inject.Inject
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.login.HiltLoginFragmentBase
import app.login.LoginEventHandler
import app.login.LifecycleStartedLauncher
import app.login.LoginLifecycleCollector
import app.login.ResendStartedLauncher
import app.receiver.MultiEventReceiver
import storage.putString
import app.ui.text.Utils
import app.ui.session.ScreenState
import app.common2.WidgetHelper
import app.ui.theme.AppTheme

@AndroidEntryPoint
class LoginFragmentv2 : HiltLoginFragmentBase() {

    @Inject
    lateinit var jobPostVM: JobPostVM

    @Inject
    lateinit var utils: Utils

    @Inject
    lateinit var otpViewModel: OtpViewModel

    /**
     * JvmName names the getter screenState, so it does not clash with the explicit getViewModel
     * below, which returns the same instance.
     */
    @get:JvmName("screenState")
    val viewModel: ScreenState by viewModels()

    fun getViewModel(): ScreenState = viewModel

    /**
     * Set in onCreateView; any use before that throws.
     */
    lateinit var binding: FragmentOnboardingv2Binding

    fun submitPhoneNumber() {
        // The flag is written by the alternative screen's onPhoneValidChange callback. An invalid
        // number shows a snackbar, while a valid flag with an empty number does nothing.
        if (utils.phoneValid) {
            val phone = viewModel.phoneNumber.value
            if (phone.isNotEmpty()) {
                // Stored before the request, so the method is already recorded when the result
                // arrives.
                putString(AppPrefs.preferences, "login_method", "OTP")
                observeOnce(otpViewModel.verifyPhoneNumber(phone), LoginEventHandler(this, 1))
            }
        } else {
            WidgetHelper.showSnackbarInView(binding.root, getString(R.string.invalid_phone_no))
        }
    }

    companion object {
        /** The static form the compiled-form handlers call (LoginEventHandler, ResendOtpSuspend). */
        @JvmStatic
        fun submitPhoneNumber(fragment: LoginFragmentv2) = fragment.submitPhoneNumber()
    }

    /**
     * A single instance is kept for the fragment's life, so onPause unregisters the same object
     * that onResume registered.
     */
    private val smsReceiver: BroadcastReceiver = MultiEventReceiver(this, 5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnboardingv2Binding.inflate(inflater, container, false)

        return binding.getRoot()
    }

    /**
     * Paired with onResume: OTP broadcasts reach the receiver only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(
            requireContext()
        ).unregisterReceiver(smsReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Through LocalBroadcastManager, only broadcasts with this action sent within this app's
        // process are delivered.
        val intentFilter = IntentFilter("com.lanletra.recruiter.ACTION_OTP_RECEIVED")
        LocalBroadcastManager.getInstance(
            requireContext()
        ).registerReceiver(smsReceiver, intentFilter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val color = Color.parseColor("#F2F7FF")
        requireActivity().window.statusBarColor = color

        // SMS retrieval is started on every view creation; the task's outcome is not used.
        val task = SmsRetriever.getClient(requireContext()).startSmsRetriever()
        task.addOnSuccessListener { }
        task.addOnFailureListener { }

        // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it to
        // the fragment view.
        binding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

        binding.composeView.setContent {
            AppTheme {
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(color = ComposeColor(0xFFF6F8FE))
                ) {
                    // rememberSaveable keeps the step across configuration changes; 0 or any
                    // unlisted value shows LoginOnboardingScreen.
                    var screenIndex by rememberSaveable { mutableStateOf(0) }
                    // While this flow is true the steps are hidden, and screenIndex keeps its
                    // value for when the flow turns false.
                    if (viewModel.getLoginAlternative().collectAsState().value) {
                        val phoneValue by viewModel.phoneNumber.collectAsState()

                        LoginActivityAlternative(
                            phoneNumber = phoneValue,
                            onPhoneNumberChange = { viewModel.updatePhone(it) },
                            onLoginWithGoogle = { },
                            onLoginWithWhatsApp = { },
                            onPhoneValidChange = { utils.phoneValid = it },
                            onAction = { LoginEventHandler(this@LoginFragmentv2, 2).invoke(it) }
                        )
                    }
                    else  {
                        // Steps move from 0 to 1 on continue with phone, from 1 to 2 on success
                        // (back returns to 0), from 2 to 3 on sign up and from 3 to 4 on success.
                        // Step 4 offers no move.
                        when (screenIndex) {

                            1 -> LoginUserDetailsScreen(
                                onSuccess = { screenIndex = 2 },
                                onBackClick = { screenIndex = 0 }
                            )

                            2 -> WelcomeToApplyFasterScreen(
                                onSignUp = { screenIndex = 3 },
                                onLogin = { }
                            )

                            3 -> LoginCompanyDetailsScreen(
                                onSuccess = { screenIndex = 4 }
                            )

                            4 -> AllSetScreen(
                                onStartPosting = { }
                            )

                            else -> LoginOnboardingScreen(
                                onLoginWithGoogle = { onLoginWithGoogle() },
                                onContinueWithPhone = { screenIndex = 1 },
                                onLoginWithWhatsApp = { },
                            )

                        }
                    }
                }
            }
        }

        // All three collectors run in the view lifecycle's scope. They are cancelled with the view
        // and launched again on the next onViewCreated.
        val phoneFlow = viewModel.phoneNumber
        viewLifecycleOwner.lifecycleScope.launch {
            LoginLifecycleCollector(this@LoginFragmentv2, phoneFlow, this@LoginFragmentv2).collect()
        }
        val uiStateFlow = viewModel.uiState
        viewLifecycleOwner.lifecycleScope.launch {
            LifecycleStartedLauncher(this@LoginFragmentv2, uiStateFlow, this@LoginFragmentv2).launch()
        }
        val eventFlow = viewModel.eventState
        viewLifecycleOwner.lifecycleScope.launch {
            ResendStartedLauncher(this@LoginFragmentv2, eventFlow, this@LoginFragmentv2).launch()
        }

        // A phone number passed in the launch link pre-fills the input
        requireActivity().intent.data?.getQueryParameter("phone")?.let { phone ->
            if (phone.isNotBlank()) {
                // A non-blank phone disables input and sets the number; a missing or blank one
                // leaves both unchanged.
                viewModel.phoneInputEnabled.update { false }
                viewModel.phoneNumber.value = phone
            }
        }

    }
}
