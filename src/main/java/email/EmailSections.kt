package email

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import android.util.Patterns

/**
 * The e-mail field and its submit button. Spaces (spaceRegex) are removed as the user types; the
 * error flag is set while the text is not an e-mail address. The button, labelled buttonTextRes,
 * is enabled when not loading, the field is not empty and there is no error.
 */
@Composable
fun EmailInputSection(
    context: Context,
    onEdit: () -> Unit,
    focusManager: FocusManager,
    keyboardController: SoftwareKeyboardController?,
    focusRequester: FocusRequester,
    onChange: (String) -> Unit,
    emailViewModel: EmailViewModel,
    spaceRegex: Regex,
    buttonTextRes: Int,
    onSubmit: () -> Unit,
    verified: MutableState<Boolean>,
    emailError: MutableState<Boolean>,
    email: MutableState<String>,
) {
    val isLoading by emailViewModel.isLoading.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        OutlinedTextField(
            value = email.value,
            onValueChange = { typed ->
                val text = typed.replace(spaceRegex, "")
                email.value = text
                emailViewModel.email.value = text
                emailError.value = text.isNotEmpty() && !Patterns.EMAIL_ADDRESS.matcher(text).matches()
                // An edited address is no longer the verified one.
                if (verified.value) {
                    verified.value = false
                    onEdit()
                }
                onChange(text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = { Text("Email ID") },
            isError = emailError.value,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                keyboardController?.hide()
            })
        )
        if (emailError.value) {
            Text(text = "Please enter a valid email ID", color = Color.Red)
        }
        Button(
            onClick = onSubmit,
            enabled = !isLoading && email.value.isNotEmpty() && !emailError.value,
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp)
        ) {
            Text(text = stringResource(buttonTextRes))
        }
    }
}

/**
 * Shown once the OTP mail has been sent: the address it went to and a resend action that is
 * offered when the view model's countdown has reached 0.
 */
@Composable
fun OtpSentSection(emailViewModel: EmailViewModel, onResend: () -> Unit, context: Context) {
    val address by emailViewModel.email.collectAsState()
    val countdown by emailViewModel.resendCountdown.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(text = "We have sent a verification link to $address")
        if ((countdown ?: 0) > 0) {
            Text(text = "Resend in ${countdown}s")
        } else {
            TextButton(onClick = onResend) { Text(text = "Resend") }
        }
    }
}

/**
 * The hook the sheet runs once when it first shows. The sheet's state lives in its view model,
 * so nothing needs preparing here yet.
 */
suspend fun prepareEmailVerification(context: Context) {
}
