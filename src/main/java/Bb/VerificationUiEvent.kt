package Bb

/**
 * What the document-verification screen is told about the chosen document's upload: it is being
 * sent, it arrived, it failed with [Error.message], or the screen should close.
 */
sealed class VerificationUiEvent {
    object Uploading : VerificationUiEvent()

    object Uploaded : VerificationUiEvent()

    data class Error(val message: String) : VerificationUiEvent()

    object Close : VerificationUiEvent()
}
