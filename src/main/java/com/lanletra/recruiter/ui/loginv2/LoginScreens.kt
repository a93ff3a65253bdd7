package com.lanletra.recruiter.ui.loginv2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.startup.CertificateAction
import app.ui.session.ClearLogOutMessage
import app.ui.session.LogOutMessage
import app.ui.session.ScreenState
import com.lanletra.base.utils.isValidMobile
import com.lanletra.recruiter.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment

/*
 * The login screens' Compose content, as OnBoardingFragmentv2, LoginFragmentv2 and VerifiedFragment
 * call it: each screen shows its title and offers the actions its caller passes in.
 */

/**
 * Google sign-in is not part of this build (no sign-in service): the request is refused, so
 * nothing happens and the user goes on with the phone number.
 */
fun Fragment.onLoginWithGoogle() {
}

@Composable
private fun LoginColumn(content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

/** The onboarding of OnBoardingFragmentv2: log in with Google or with the phone number. */
@Composable
fun OnBoardingScreen(onLoginWithGoogle: () -> Unit, onLoginWithPhone: () -> Unit) {
    LoginColumn {
        Text("Hire candidates faster", style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onLoginWithPhone, modifier = Modifier.fillMaxWidth()) { Text("Login with phone number") }
        OutlinedButton(onClick = onLoginWithGoogle, modifier = Modifier.fillMaxWidth()) { Text("Login with Google") }
    }
}

/** Step 0 of LoginFragmentv2's sign-up flow. */
@Composable
fun LoginOnboardingScreen(onLoginWithGoogle: () -> Unit, onContinueWithPhone: () -> Unit, onLoginWithWhatsApp: () -> Unit) {
    LoginColumn {
        Text("Welcome", style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onContinueWithPhone, modifier = Modifier.fillMaxWidth()) { Text("Continue with phone") }
        OutlinedButton(onClick = onLoginWithGoogle, modifier = Modifier.fillMaxWidth()) { Text("Login with Google") }
        OutlinedButton(onClick = onLoginWithWhatsApp, modifier = Modifier.fillMaxWidth()) { Text("Login with WhatsApp") }
    }
}

/** Step 1: the user's details. */
@Composable
fun LoginUserDetailsScreen(onSuccess: () -> Unit, onBackClick: () -> Unit) {
    LoginColumn {
        Text("Your details", style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onSuccess, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
        TextButton(onClick = onBackClick) { Text("Back") }
    }
}

/** Step 2: sign up, or log in to an existing account. */
@Composable
fun WelcomeToApplyFasterScreen(onSignUp: () -> Unit, onLogin: () -> Unit) {
    LoginColumn {
        Text("Welcome to Apply Faster", style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onSignUp, modifier = Modifier.fillMaxWidth()) { Text("Sign up") }
        TextButton(onClick = onLogin) { Text("Login") }
    }
}

/** Step 3: the company's details. */
@Composable
fun LoginCompanyDetailsScreen(onSuccess: () -> Unit) {
    LoginColumn {
        Text("Company details", style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onSuccess, modifier = Modifier.fillMaxWidth()) { Text("Continue") }
    }
}

/** Step 4: all set. */
@Composable
fun AllSetScreen(onStartPosting: () -> Unit) {
    LoginColumn {
        Text("You are all set", style = MaterialTheme.typography.headlineSmall)
        Button(onClick = onStartPosting, modifier = Modifier.fillMaxWidth()) { Text("Start posting") }
    }
}

/**
 * The phone/OTP login form: the phone number with its own validation, the OTP once it was sent,
 * the resend countdown and the terms links. The form validates the number on every change
 * (including a number pre-filled from the launch link) and reports the result through
 * onPhoneValidChange; LoginFragmentv2 keeps it in utils.phoneValid, which submitPhoneNumber reads.
 * The actions (get OTP, terms, privacy) go to onAction (LoginEventHandler kind 2).
 */
@Composable
fun LoginActivityAlternative(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    onLoginWithGoogle: () -> Unit,
    onLoginWithWhatsApp: () -> Unit,
    onPhoneValidChange: (Boolean) -> Unit = {},
    onAction: (CertificateAction) -> Unit = {},
) {
    val state: ScreenState = viewModel()
    val phoneInputEnabled by state.phoneInputEnabled.collectAsState()
    val isOtpSent by state.isOtpSent.collectAsState()
    val isLoading by state.isLoading.collectAsState()
    val resendTimer by state.resendTimer.collectAsState()
    val inputError by state.inputError.collectAsState()
    val phoneValid = phoneNumber.isValidPhoneInput()
    // The form's validation: every new value of the number (typed or pre-filled) is checked.
    LaunchedEffect(phoneNumber) { onPhoneValidChange(phoneValid) }
    var otp by rememberSaveable { mutableStateOf("") }
    // The message a forced log-out stored (log_out_message), shown under the form until
    // ClearLogOutMessage clears it.
    val logOutMessage = remember { mutableStateOf("") }
    LaunchedEffect(Unit) { ClearLogOutMessage(logOutMessage) }

    LoginColumn {
        Text("Login", style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = { value -> onPhoneNumberChange(value.filter { it.isDigit() }.take(10)) },
            label = { Text("Phone number") },
            prefix = { Text("+91 ") },
            enabled = phoneInputEnabled && !isOtpSent,
            isError = inputError != null || (phoneNumber.length == 10 && !phoneValid),
            supportingText = {
                val error = inputError ?: if (phoneNumber.length == 10 && !phoneValid) stringResource(R.string.invalid_phone_no) else null
                if (error != null) Text(error)
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        if (isOtpSent) {
            OutlinedTextField(
                value = otp,
                onValueChange = { value ->
                    otp = value.filter { it.isDigit() }.take(OTP_LENGTH)
                    // A complete OTP is handed to the view model, which verifies each value.
                    if (otp.length == OTP_LENGTH) state.uiState.value = otp
                },
                label = { Text("OTP") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            if (resendTimer > 0) {
                Text("Resend OTP in ${resendTimer}s", style = MaterialTheme.typography.bodySmall)
            } else {
                TextButton(onClick = { state.eventState.value = true }) { Text("Resend OTP") }
            }
        } else {
            Button(
                onClick = { onAction(CertificateAction.GetStarted) },
                enabled = !isLoading,
                modifier = Modifier.fillMaxWidth(),
            ) { Text("Get OTP") }
        }
        AnimatedVisibility(visible = logOutMessage.value.isNotEmpty()) { LogOutMessage(this, currentComposer, 0) }
        if (isLoading) CircularProgressIndicator()
        OutlinedButton(onClick = onLoginWithGoogle, modifier = Modifier.fillMaxWidth()) { Text("Login with Google") }
        OutlinedButton(onClick = onLoginWithWhatsApp, modifier = Modifier.fillMaxWidth()) { Text("Login with WhatsApp") }
        Text("I agree to", style = MaterialTheme.typography.bodySmall)
        TextButton(onClick = { onAction(CertificateAction.TnC) }) { Text("Terms of Use") }
        TextButton(onClick = { onAction(CertificateAction.PrivacyPolicy) }) { Text("Privacy Policy") }
    }
}

private const val OTP_LENGTH = 4

/** The phone number is valid when it is a full Indian mobile number (isValidMobile). */
private fun String.isValidPhoneInput(): Boolean = length == 10 && isValidMobile()

/** VerifiedFragment's content, shown until it moves on to home. */
@Composable
fun VerifiedScreen() {
    LoginColumn {
        Text("Verified", style = MaterialTheme.typography.headlineSmall)
        Text("Your phone number is verified", style = MaterialTheme.typography.bodyMedium)
    }
}
