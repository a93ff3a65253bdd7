/*
 * Draws the two-step e-mail check from the view model's state flows, and it writes to them as well
 * as reading them. Typing writes email and clears emailError, while the send and resend taps only
 * call back to the host. Once isOtpSent is true, the e-mail field locks and the code field appears
 * in place of the send button. Verify only writes the code into otp, so the check itself happens
 * wherever otp is observed.
 */
package com.lanletra.recruiter.ui.postjob

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.auth2.ResendTimerViewModel
import theme.ColorToken
import theme.SecondaryTextColor

/**
 * The work e-mail verification screen of [EmailOTPVerificationFragment]: the e-mail field and its
 * send button ([onEmailSubmitClicked]); once the code mail went out (isOtpSent), the code field,
 * whose submitted code goes to the view model's otp (the fragment verifies it), and the resend
 * action after the countdown.
 */
@Composable
fun EmailOTPVerificationScreen(viewModel: ResendTimerViewModel, onEmailSubmitClicked: () -> Unit) {
    // Each flow is read as nullable: a null email is drawn as empty, and the boolean flags count
    // only when they are exactly true.
    val email by viewModel.email.collectAsState()
    val isOtpSent by viewModel.isOtpSent.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    val emailError by viewModel.emailError.collectAsState()
    val countdown by viewModel.resendCountdown.collectAsState()
    // The typed code lives only in this composition, not in the view model, and is lost when the
    // screen leaves composition; it reaches the view model only through the Verify tap.
    var code by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = "Verify your work email ID", style = MaterialTheme.typography.titleMedium)
        // The field is editable while isOtpSent is false or null, and it locks as soon as the flow
        // turns true.
        OutlinedTextField(
            value = email ?: "",
            onValueChange = { typed ->
                // Spaces are dropped as typed; an edited address clears the server's refusal.
                viewModel.email.value = typed.replace(" ", "")
                viewModel.emailError.value = false
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Email ID") },
            isError = emailError == true,
            enabled = isOtpSent != true,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email)
        )
        if (emailError == true) {
            Text(text = "Please enter your work email ID", color = ColorToken.DESTRUCTIVE.color)
        }
        if (isOtpSent != true) {
            // Disabled while isLoading is true (null counts as not loading) and while the address
            // is null or blank.
            Button(
                onClick = onEmailSubmitClicked,
                enabled = isLoading != true && !email.isNullOrBlank(),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Send OTP")
            }
        } else {
            // Only digits are kept, so typing "12a4" leaves "124"; the length is not capped here.
            OutlinedTextField(
                value = code,
                onValueChange = { typed -> code = typed.filter { it.isDigit() } },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Enter OTP") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )
            // Writing otp is the whole verify action here, and the button stays off until at least
            // one digit is entered.
            Button(
                onClick = { viewModel.otp.value = code },
                enabled = code.isNotBlank(),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(text = "Verify")
            }
            // A null countdown counts as 0, so resend is offered; a countdown of 5 shows "Resend
            // OTP in 5s" in place of the button.
            if ((countdown ?: 0) > 0) {
                Text(text = "Resend OTP in ${countdown}s", color = SecondaryTextColor)
            } else {
                // Resend calls the same callback as the first send, so both take the same path in
                // the host.
                TextButton(onClick = onEmailSubmitClicked) { Text(text = "Resend OTP") }
            }
        }
    }
}
