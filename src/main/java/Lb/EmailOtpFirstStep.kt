/*
 * Renders an e-mail input and a Next button as AnimatedVisibility content, driven by three flows
 * on the view model: email, errorMessage and isLoading. Typing writes the new value into
 * viewModel.email first and then hands it to onInputChange. The field therefore shows whatever
 * that flow holds, not a local copy. The button only calls onPrimaryClick, leaving the request
 * itself to that callback.
 */
package Lb

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.auth2.ResendTimerViewModel
import V.ComposeCalls
import theme.ColorToken

/**
 * The e-mail OTP screen's first step (kind 4): the e-mail field, kept in the view model's email
 * and reported to onInputChange as typed, its error, and the button that sends the OTP
 * (onPrimaryClick) while no request is running.
 */
@Suppress("ClassName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class EmailOtpFirstStep(
    private val viewModel: ResendTimerViewModel,
    private val context: Context,
    private val onResult: Function1<*, *>,
    private val onPrimaryClick: Function0<*>,
    private val onInputChange: Function1<*, *>,
    private val kind: Int
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Kind 4 is the only case; any other kind throws.
        when (kind) {
            4 -> ComposeCalls.run(composer) {
                // collectAsState subscribes during composition, so each new email, error or
                // loading value recomposes this step. The code below treats all three as possibly
                // null.
                val email by viewModel.email.collectAsState()
                val error by viewModel.errorMessage.collectAsState()
                val loading by viewModel.isLoading.collectAsState()
                Column(Modifier.fillMaxWidth().padding(20.dp)) {
                    // A null email shows as an empty field. One error value both marks the field
                    // as in error and fills its supporting line, and a null or empty message
                    // counts as no error.
                    OutlinedTextField(
                        value = email ?: "",
                        onValueChange = { value ->
                            viewModel.email.value = value
                            (onInputChange as (Any?) -> Any?).invoke(value)
                        },
                        label = { Text("Email") },
                        isError = !error.isNullOrEmpty(),
                        supportingText = { if (!error.isNullOrEmpty()) Text(error.orEmpty()) },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    Button(
                        onClick = { onPrimaryClick.invoke() },
                        enabled = !(loading ?: false) && !email.isNullOrBlank(),
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorToken.PRIMARY.color)
                    ) { Text("Next") }
                }
            }
            else -> throw IllegalArgumentException("Lb.EmailOtpFirstStep: no case $kind")
        }
    }
}
