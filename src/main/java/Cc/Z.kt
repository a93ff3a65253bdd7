/*
 * Draws the phone entry step of the login screen inside an animated visibility block. Four values
 * are collected from the screen state, so a change to any of them recomposes the column. Typed
 * text goes back through state.updatePhone, and the button reports GetStarted through onAction, so
 * the field keeps no copy of the number.
 */
package Cc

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
import app.startup.CertificateAction
import app.ui.session.ScreenState
import V.ComposeCalls
import theme.ColorToken

/**
 * The login screen's first step (kind 13): the phone number field (digits only, ten at most,
 * kept by the screen state), its error, and "Get OTP", which sends GetStarted to the screen's
 * action callback while no request is running.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
class Z(private val kind: Int, private val state: ScreenState, private val onAction: Function1<*, *>) :
    (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // Only kind 13 has a body; any other kind throws IllegalArgumentException when invoked.
        when (kind) {
            13 -> ComposeCalls.run(composer) {
                // Each collectAsState subscribes while this block is in composition, and each
                // delegate reads the latest value on every recomposition.
                val phoneNumber by state.phoneNumber.collectAsState()
                val enabled by state.phoneInputEnabled.collectAsState()
                val loading by state.isLoading.collectAsState()
                val inputError by state.inputError.collectAsState()
                Column(Modifier.fillMaxWidth().padding(20.dp)) {
                    // The field shows phoneNumber from the state. onValueChange keeps only digits,
                    // and only the first ten of them, so pasting "98-765 43210 99" stores
                    // "9876543210". A non-null inputError both marks the field as an error and
                    // supplies its supporting text.
                    OutlinedTextField(
                        value = phoneNumber,
                        onValueChange = { value -> state.updatePhone(value.filter { it.isDigit() }.take(10)) },
                        label = { Text("Phone number") },
                        prefix = { Text("+91 ") },
                        enabled = enabled,
                        isError = inputError != null,
                        supportingText = { inputError?.let { Text(it) } },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                        singleLine = true,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // The button is disabled while isLoading is true, so a second GetStarted
                    // cannot be sent until the running request ends.
                    Button(
                        onClick = { (onAction as (Any?) -> Any?).invoke(CertificateAction.GetStarted) },
                        enabled = !loading,
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = ColorToken.PRIMARY.color)
                    ) { Text("Get OTP") }
                }
            }
            else -> throw IllegalArgumentException("Cc.Z: no case $kind")
        }
    }
}
