package com.lanletra.recruiter.ui.loginv2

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
import androidx.compose.runtime.Composable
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
fun App2(onLoginWithGoogle: () -> Unit, onLoginWithPhone: () -> Unit) {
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

/** The other way in: the phone number, or Google or WhatsApp. */
@Composable
fun LoginActivityAlternative(
    phoneNumber: String,
    onPhoneNumberChange: (String) -> Unit,
    onLoginWithGoogle: () -> Unit,
    onLoginWithWhatsApp: () -> Unit,
) {
    LoginColumn {
        Text("Login", style = MaterialTheme.typography.headlineSmall)
        OutlinedTextField(
            value = phoneNumber,
            onValueChange = onPhoneNumberChange,
            label = { Text("Phone number") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedButton(onClick = onLoginWithGoogle, modifier = Modifier.fillMaxWidth()) { Text("Login with Google") }
        OutlinedButton(onClick = onLoginWithWhatsApp, modifier = Modifier.fillMaxWidth()) { Text("Login with WhatsApp") }
    }
}

/** VerifiedFragment's content, shown until it moves on to home. */
@Composable
fun VerifiedScreen() {
    LoginColumn {
        Text("Verified", style = MaterialTheme.typography.headlineSmall)
        Text("Your phone number is verified", style = MaterialTheme.typography.bodyMedium)
    }
}
