package app.events.internal

import androidx.compose.runtime.MutableState
import com.lanletra.recruiter.data.entities.verification.Certificate

/**
 * Checks of the document number typed on the document-upload sheet against the chosen
 * certificate's validation patterns, which the server sends as "/pattern/flags".
 */
fun String.isValidEntry(options: List<*>): Boolean =
    options.any { rule ->
        val pattern = rule.toString().removePrefix("/").substringBeforeLast("/")
        Regex(pattern).matches(this)
    }

/** The typed number (valueState) is not empty and fits the certificate's patterns, if it has any. */
fun String?.isFormValid(
    valueState: MutableState<String>,
    errorState: MutableState<Boolean>,
    certificate: Certificate?,
): Boolean {
    val number = valueState.value.uppercase()
    val valid = number.isNotEmpty() &&
        (certificate?.validation.isNullOrEmpty() || number.isValidEntry(certificate!!.validation))
    errorState.value = !valid
    return valid
}

fun MutableState<Boolean>.setErrorState(isError: Boolean) {
    value = isError
}

fun MutableState<Boolean>.setValidState(isValid: Boolean) {
    value = isValid
}
